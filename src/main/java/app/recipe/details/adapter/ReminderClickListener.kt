package app.recipe.details.adapter

import android.view.View
import app.recipe.details.data.entity.RecipeTable

/** Opens the reminder of the recipe; which is 0 for the add button and 1 for the reminder card. */
class ReminderClickListener(
    val which: Int,
    private val listener: RecipeDetailsAdapter.RecipeActionsListener,
    private val recipe: RecipeTable
) : View.OnClickListener {
    /**
     * Passes on the recipe given when the listener was built.
     */
    override fun onClick(v: View) = listener.onReminderClick(recipe)
}
