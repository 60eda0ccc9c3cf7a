package app.database.dao

import androidx.lifecycle.LiveData
import app.recipe.details.data.entity.RecipeTable

interface RecipeDao {
    /** The recipes of the type, or carrying it as a tag. */
    fun getRecipesByType(type: String): List<RecipeTable>

    /**
     * Every recipe, read again whenever recipe_table changes.
     */
    fun getAllRecipes(): LiveData<List<RecipeTable>>

    /**
     * Matches recipe_id, not uid. Null when no row has that id.
     */
    fun getRecipe(recipeId: Int): RecipeTable?

    /** The recipes opened before. */
    fun getRecentRecipes(): List<RecipeTable>

    /**
     * The recipes whose notify column is 1.
     */
    fun getReminderRecipes(): List<RecipeTable>

    /**
     * Writes only the columns the user can change.
     */
    fun updateRecipe(recipe: RecipeTable)
}
