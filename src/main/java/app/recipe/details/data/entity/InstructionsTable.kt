package app.recipe.details.data.entity

/** A row of instructionsTable: one step of a recipe. */
data class InstructionsTable(
    val uid: Int,
    val recipeId: Int,
    val recipeName: String,
    val recipeType: String,
    val instructionsSection: String,
    val instructions: String
)
