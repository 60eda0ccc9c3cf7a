package app.recipe.details.adapter

import android.content.Context
import android.view.View
import app.recipe.details.data.entity.IngredientsTable
import com.norrotra.chickenrecipesfree.R
import kotlinx.android.synthetic.main.detail_row.view.*

/** A recipe's ingredients, each with the button that puts it on the shopping list or takes it off. */
class IngredientsAdapter(val context: Context, private val listener: RecipeActionListener) :
    RowAdapter<IngredientsTable>(R.layout.detail_row) {
    interface RecipeActionListener {
        fun toggleShoppingList(ingredientsTable: IngredientsTable)
    }

    override fun bind(view: View, item: IngredientsTable) {
        view.rowText.text = item.ingredients
        view.rowAction.visibility = View.VISIBLE
        // The label names the action: Remove when the item is already shopped.
        view.rowAction.text = if (item.shopped) "Remove" else "Add"
        view.rowAction.setOnClickListener {
            listener.toggleShoppingList(item)
            // Redraws every row so the label follows the flag. The listener must flip shopped on
            // this same item.
            notifyDataSetChanged()
        }
    }
}
