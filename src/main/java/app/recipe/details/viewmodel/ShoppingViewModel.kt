/*
 * Holds a repository and the shopping list as LiveData, which Room refreshes whenever
 * recipeIngredients changes.
 */
package app.recipe.details.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.recipe.details.data.repository.RecipeRepository

class ShoppingViewModel(application: Application) : AndroidViewModel(application) {
    val repository = RecipeRepository(application)
    val lists = repository.database?.getIngredientsDao()?.getShoppingList()
}
