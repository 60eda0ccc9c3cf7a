package app.recipe.details.data.entity

/** A row of recipe_table, one property per column in the table's column order. */
data class RecipeTable(
    val uid: Int,
    val id: Int,
    val name: String,
    val type: String,
    val imageUrl: String,
    val time: String,
    val servings: String,
    val servingSize: String,
    var reminderTitle: String,
    val carbs: Double,
    val fibers: Double,
    val fats: Double,
    val proteins: Double,
    val calories: Double,
    var recentView: Int,
    var favorite: Int,
    var reminderDate: String,
    var reminderSet: Int,
    var remindMe: Boolean
)
