package app.recipe.details.data.entity

/** A row of recipeTagTable. */
data class RecipeTagTable(val uid: Int, val recipeId: Int, val recipeName: String, val tagName: String)
