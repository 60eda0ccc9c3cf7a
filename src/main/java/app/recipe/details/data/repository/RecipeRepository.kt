package app.recipe.details.data.repository

import android.app.Application
import android.os.AsyncTask
import app.recipe.details.data.entity.IngredientsTable
import app.recipe.details.data.entity.RecipeTable
import com.norrotra.chickenrecipesfree.RecipeApplication
import com.norrotra.chickenrecipesfree.database_files.database.RecipeDatabase

class RecipeRepository(application: Application) {
    /**
     * Null when the application's database is null. Every call below then returns null and touches
     * nothing.
     */
    val database: RecipeDatabase? = (application as RecipeApplication).database

    fun getRecipesByType(type: String) = database?.getDao()?.getRecipesByType(type)

    fun updateRecipe(recipe: RecipeTable) = database?.getDao()?.updateRecipe(recipe)

    fun updateIngredient(ingredient: IngredientsTable) = database?.getIngredientsDao()?.updateIngredient(ingredient)

    /** Takes the recipe's checked items off the shopping list; the result is how many. */
    class UpdateIngredientsByRecipeTask(private val database: RecipeDatabase, private val recipeId: Int) :
        AsyncTask<Void, Void, Int>() {
        // Runs on the AsyncTask background thread, and the count goes to onPostExecute.
        override fun doInBackground(vararg params: Void?) = database.getIngredientsDao().removeCheckedItems(recipeId)
    }

    /** Takes all the recipe's items off the shopping list; the result is how many. */
    class UpdateAllIngredientsByRecipeTask(private val database: RecipeDatabase, private val recipeId: Int) :
        AsyncTask<Void, Void, Int>() {
        /**
         * Counts only the items still shopped when it runs.
         */
        override fun doInBackground(vararg params: Void?) = database.getIngredientsDao().removeAllItems(recipeId)
    }
}
