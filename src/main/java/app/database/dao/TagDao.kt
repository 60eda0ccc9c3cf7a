/*
 * Reads the tags attached to one recipe, by recipe id.
 */
package app.database.dao

import app.recipe.details.data.entity.RecipeTagTable

interface TagDao {
    fun getTags(recipeId: Int): List<RecipeTagTable>
}
