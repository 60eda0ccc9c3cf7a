package app.recipe.details.adapter

import android.content.Context

/** Cards of the recipes opened before. */
class RecentRecipesAdapter(context: Context, listener: RecentRecipeAdapter) : HorizontalRecipeAdapter(context, listener) {
    /**
     * Adds nothing to IngredientClickListener, so implementers get only onRecipeClick.
     */
    interface RecentRecipeAdapter : IngredientClickListener
}
