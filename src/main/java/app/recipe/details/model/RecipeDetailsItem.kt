package app.recipe.details.model

import app.recipe.details.data.entity.IngredientsTable
import app.recipe.details.data.entity.InstructionsTable
import app.recipe.details.data.entity.RecipeTable
import app.recipe.details.data.entity.RecipeTagTable

/** A section of the recipe details screen; its title decides how RecipeDetailsAdapter shows it. */
data class RecipeDetailsItem(
    val title: String?,
    val recipeTable: RecipeTable? = null,
    val recentRecipes: List<RecipeTable>? = null,
    val ingredients: List<IngredientsTable>? = null,
    val similarRecipes: List<InstructionsTable>? = null,
    val tags: List<RecipeTagTable>? = null,
    val moreRecipes: List<RecipeTable>? = null
)
