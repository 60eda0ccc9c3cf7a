package app.database.dao

import androidx.lifecycle.LiveData
import app.recipe.details.data.entity.IngredientsTable

interface IngredientsDao {
    /**
     * The recipe's ingredients, in no set order. An unknown recipe gives an empty list.
     */
    fun getIngredients(recipeId: Int): List<IngredientsTable>

    /**
     * Every shopped ingredient of every recipe, read again whenever recipeIngredients changes.
     */
    fun getShoppingList(): LiveData<List<IngredientsTable>>

    /**
     * Writes only checked and shopped, matched by uid.
     */
    fun updateIngredient(ingredient: IngredientsTable)

    /** Takes the recipe's checked items off the shopping list; returns how many. */
    fun removeCheckedItems(recipeId: Int): Int

    /** Takes all the recipe's items off the shopping list; returns how many. */
    fun removeAllItems(recipeId: Int): Int
}
