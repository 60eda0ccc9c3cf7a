/*
 * Holds a repository and a LiveData of every recipe, made once per ViewModel and refreshed by Room
 * when recipe_table changes.
 */
package app.recipe.details.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.recipe.details.data.repository.RecipeRepository

class SearchViewModel(application: Application) : AndroidViewModel(application) {
    val repository = RecipeRepository(application)
    val lists = repository.database?.getDao()?.getAllRecipes()
}
