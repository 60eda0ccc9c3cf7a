package app.recipe.details.adapter

import android.content.Context

/** The search screen's recipes, shown as in the recipe list. */
class SearchResultAdapter(val context: Context, listener: SearchClickListener) : RecipeResultAdapter(listener) {
    /**
     * The same callbacks as RecipeClickListener under another type.
     */
    interface SearchClickListener : RecipeClickListener
}
