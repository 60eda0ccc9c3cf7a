package app.recipe.details.data.entity

/** A row of recipeIngredients; shopped puts the ingredient on the shopping list. */
data class IngredientsTable(
    val uid: Int,
    val recipeId: Int,
    val recipeName: String,
    val recipeType: String,
    val ingredientsSection: String,
    val ingredients: String,
    val imageUrl: String,
    var isChecked: Boolean,
    var shopped: Boolean
)
