/*
 * Binds a recipe's name, type and favourite state into a recipe_row.
 */
package app.recipe.details.adapter

import android.view.View
import app.recipe.details.data.entity.RecipeTable
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.norrotra.chickenrecipesfree.R
import kotlinx.android.synthetic.main.recipe_row.view.*

/** Recipes with their favourite button: the row opens the recipe, the button toggles it. */
open class RecipeResultAdapter(private val listener: RecipeClickListener) : RowAdapter<RecipeTable>(R.layout.recipe_row) {
    interface RecipeClickListener {
        fun openRecipeDetails(recipeTable: RecipeTable)
        fun toggleFavorite(recipeTable: RecipeTable, favBtn: FloatingActionButton)
    }

    override fun bind(view: View, item: RecipeTable) {
        view.rowName.text = item.name
        view.rowType.text = item.type
        // favorite acts as a flag: 0 shows the plain icon and any other value shows the red one.
        view.rowFavorite.setImageResource(if (item.favorite == 0) R.drawable.ic_favorite else R.drawable.ic_favorite_red)
        view.setOnClickListener { listener.openRecipeDetails(item) }
        // The button itself goes to toggleFavorite, so the caller can swap its icon without
        // rebinding the row.
        view.rowFavorite.setOnClickListener { listener.toggleFavorite(item, view.rowFavorite) }
    }
}
