/*
 * Checks the two recipe lists reached from the bottom bar, the list of one type and the search
 * screen, and the arguments of the type list. In each list the test taps a row's heart and checks
 * its icon, the snackbar text and the stored favorite. It then opens a row and checks the details
 * destination and the recipe id it received. The search list starts with all four recipes and
 * filters them by name as the query changes.
 */
package com.norrotra.chickenrecipesfree

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import app.recipe.details.ui.ResultFragmentArgs
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class RecipeListTest : AppTest() {
    private fun names() = rows().map { it.findViewById<TextView>(R.id.rowName).text.toString() }

    /** Taps the row's heart and checks its icon, the message and the stored value. */
    private fun toggleHeart(row: View, recipeId: Int, favorite: Int, message: String) {
        val heart = row.findViewById<FloatingActionButton>(R.id.rowFavorite)
        click(heart)
        // A favorite of 1 means the recipe is now a favorite, shown by the red heart; 0 gives the
        // plain heart.
        val icon = if (favorite == 1) R.drawable.ic_favorite_red else R.drawable.ic_favorite
        assertEquals(icon, shadowOf(heart.drawable).createdFromResId)
        // Reads the newest snackbar; AppTest clears the snackbar queue before each test, so no
        // snackbar is left from an earlier one.
        assertEquals(message, activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(favorite, database.getDao().getRecipe(recipeId)!!.favorite)
    }

    private fun assertOpened(recipeId: Int) {
        assertEquals(R.id.recipeDetailsFragment, navController.currentDestination!!.id)
        assertEquals(recipeId, screen.requireArguments().getInt("recipeID"))
    }

    @Test
    fun recipesTabListsItsTypeTogglesFavoritesAndOpensARecipe() {
        start()
        click(activity.findViewById(R.id.resultFragment))
        assertEquals("Curry", activity.supportActionBar!!.title)
        assertEquals(listOf("Butter Chicken", "Chicken Tikka Masala"), names())
        // Tapping the same heart twice on recipe 2 turns the favorite on and back off.
        toggleHeart(rows()[1], 2, 1, "Added In Favorite List")
        toggleHeart(rows()[1], 2, 0, "Removed From Favorite List")
        click(rows()[0])
        assertOpened(1)
    }

    @Test
    fun searchFiltersByNameTogglesFavoritesAndOpensARecipe() {
        start()
        click(activity.findViewById(R.id.searchFragment))
        assertEquals(listOf("Butter Chicken", "Chicken Tikka Masala", "Chicken Noodle Soup", "Grilled Lemon Chicken"), names())
        toggleHeart(rows()[2], 3, 1, "Added In Favorite List")
        val searchView = screen.requireView().findViewById<SearchView>(R.id.search_view)
        // The filter ignores case: "noodle" matches "Chicken Noodle Soup"; false sets the query
        // without submitting it.
        searchView.setQuery("noodle", false)
        idle()
        assertEquals(listOf("Chicken Noodle Soup"), names())
        searchView.setQuery("", false)
        idle()
        // Clearing the query brings back all four recipes.
        assertEquals(4, names().size)
        click(rows()[3])
        assertOpened(4)
    }

    @Test
    fun recipeListArgumentsNeedTheRecipeType() {
        assertEquals("Soup", ResultFragmentArgs.fromBundle(Bundle().apply { putString("recipeType", "Soup") }).recipeType)
        // fromBundle throws when recipeType is missing, so the type list cannot be built without a
        // type.
        assertThrows(IllegalArgumentException::class.java) { ResultFragmentArgs.fromBundle(Bundle()) }
    }
}
