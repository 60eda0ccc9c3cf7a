/*
 * Holds a RecipeRepository that survives configuration changes along with this ViewModel.
 */
package app.recipe.details.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.recipe.details.data.repository.RecipeRepository

class ResultViewModel(application: Application) : AndroidViewModel(application) {
    val repository = RecipeRepository(application)
}
