/*
 * Binds an IngredientsTable into a shopping_row and wires three actions: toggling checked, opening
 * the recipe, and a long press to remove items.
 */
package app.recipe.details.adapter

import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.recipe.details.data.entity.IngredientsTable
import com.norrotra.chickenrecipesfree.R
import kotlinx.android.synthetic.main.shopping_row.view.*

/** The shopping list: an ingredient, struck through when checked, its checkbox and its recipe. */
class ShoppingListAdapter(private val listener: ShoppingItemListener) : RowAdapter<IngredientsTable>(R.layout.shopping_row) {
    interface ShoppingItemListener {
        fun toggleIngredientChecked(ingredientsTable: IngredientsTable, ingredientText: TextView, checkBox: CheckBox)
        fun openRecipeDetails(ingredientsTable: IngredientsTable)
        fun showRemoveItemsDialog(ingredientsTable: IngredientsTable)
    }

    override fun bind(view: View, item: IngredientsTable) {
        view.shopText.text = item.ingredients
        // Rows are recycled, so the strike-through bit is cleared as well as set; otherwise a row
        // reused for an unchecked item would stay struck through.
        view.shopText.paintFlags = if (item.isChecked) view.shopText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            else view.shopText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        // Unchecked items show in italic, and checked ones in normal style.
        view.shopText.setTypeface(Typeface.DEFAULT, if (item.isChecked) Typeface.NORMAL else Typeface.ITALIC)
        view.shopCheck.isChecked = item.isChecked
        view.shopRecipe.text = item.recipeName
        // One handler serves both the checkbox and the text and passes both views, so the listener
        // can restyle the row itself.
        val toggle = View.OnClickListener { listener.toggleIngredientChecked(item, view.shopText, view.shopCheck) }
        view.shopCheck.setOnClickListener(toggle)
        view.shopText.setOnClickListener(toggle)
        view.shopRecipe.setOnClickListener { listener.openRecipeDetails(item) }
        // Returning true marks the long press as handled.
        view.setOnLongClickListener { listener.showRemoveItemsDialog(item); true }
    }
}
