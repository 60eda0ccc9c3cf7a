/*
 * Binds each RecipeTable to a detail_row by showing its name, and sends a tap on the row to the
 * listener with that recipe; RecentRecipesAdapter reuses it with no overrides.
 */
package app.recipe.details.adapter

import android.content.Context
import android.view.View
import app.recipe.details.data.entity.RecipeTable
import com.norrotra.chickenrecipesfree.R
import kotlinx.android.synthetic.main.detail_row.view.*

/** Recipe cards; a card opens its recipe. */
open class HorizontalRecipeAdapter(val context: Context, private val listener: IngredientClickListener) :
    RowAdapter<RecipeTable>(R.layout.detail_row) {
    interface IngredientClickListener {
        fun onRecipeClick(recipeTable: RecipeTable)
    }

    override fun bind(view: View, item: RecipeTable) {
        view.rowText.text = item.name
        view.setOnClickListener { listener.onRecipeClick(item) }
    }
}
