/*
 * Drives the recipe details screen as a user would: it reaches a recipe through the list of a
 * type, then reads the screen's list, whose rows are its sections, and the horizontal lists inside
 * them. One test checks what each section shows for Butter Chicken. The other uses each button in
 * turn and checks the database, the share intent, the reminder dialogs and the screens the buttons
 * lead to, each step starting where the last one left off.
 */
package com.norrotra.chickenrecipesfree

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.norrotra.chickenrecipesfree.fragments.SearchFragment
import com.norrotra.chickenrecipesfree.fragments.ShoppingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class RecipeDetailsTest : AppTest() {
    /**
     * Sections are rows of the screen's main list: 0 is the header, 1 the nutrition and reminder
     * part, and from 2 on come labelled horizontal lists.
     */
    private fun section(index: Int) = rows()[index]

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * The items of a section's horizontal list, read by their row text.
     */
    private fun texts(section: Int) = rows(R.id.rvHorizontal, section(section)).map { text(it, R.id.rowText) }

    /** Opens the recipe from the recipe list of its type, as the user does. */
    private fun open(type: String, row: Int) {
        navController.navigate(R.id.resultFragment, android.os.Bundle().apply { putString("recipeType", type) })
        idle()
        click(rows()[row])
    }

    @Test
    fun showsEverySectionOfTheRecipe() {
        start()
        // Two recipes are opened in turn; the assertions below see only the second, Butter
        // Chicken.
        open("Soup", 0)
        open("Curry", 0)
        val header = section(0)
        assertEquals(listOf("Butter Chicken", "Curry", "50 min", "4", "600 Kcal"),
            listOf(R.id.recipeName, R.id.recipeType, R.id.recipeTime, R.id.recipeServe, R.id.recipeCalories).map { text(header, it) })
        val nutrition = section(1)
        assertEquals("20", text(nutrition, R.id.carbsPercent))
        assertEquals(View.VISIBLE, nutrition.findViewById<View>(R.id.addReminderBtn).visibility)
        assertEquals(View.GONE, nutrition.findViewById<View>(R.id.reminderLayout).visibility)
        // The last labelled section is titled with the recipe's type, here Curry.
        assertEquals(listOf("Ingredients", "Instructions", "Similar Ingredients", "# Tags", "Curry"), (2..6).map { text(section(it), R.id.rvLabel) })
        assertEquals(listOf("500 g chicken thighs", "50 g butter", "400 g tomato puree"), texts(2))
        assertEquals(listOf("Brown the chicken in the butter.", "Add the tomato puree and simmer for 30 minutes."), texts(3))
        assertEquals(listOf("Chicken Noodle Soup", "Butter Chicken"), texts(4))
        assertEquals(listOf("#Indian", "#Dinner"), texts(5))
        assertEquals(listOf("Chicken Tikka Masala", "Butter Chicken"), texts(6))
    }

    @Test
    fun eachActionOfTheScreenDoesItsJob() {
        start()
        open("Curry", 0)
        click(section(0).findViewById(R.id.favBtn))
        assertEquals(1, database.getDao().getRecipe(1)!!.favorite)

        click(section(0).findViewById(R.id.shareBtn))
        // The started intent wraps the share intent under EXTRA_INTENT, as a chooser does, so the
        // text is read from the inner one.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Butter Chicken\n\n500 g chicken thighs\n50 g butter\n400 g tomato puree", share.getStringExtra(Intent.EXTRA_TEXT))

        click(section(1).findViewById(R.id.addReminderBtn))
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2027, 0, 15) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(18, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Both choices are stored as one string on the recipe: 15 January 2027 at 18:30 becomes
        // "2027-01-15 18:30".
        assertEquals("2027-01-15 18:30", database.getDao().getRecipe(1)!!.reminderDate)
        assertEquals(View.VISIBLE, section(1).findViewById<View>(R.id.reminderLayout).visibility)
        assertEquals("Fri, 15 Jan 2027", text(section(1), R.id.reminderDate))
        click(section(1).findViewById(R.id.viewAllBtn))
        // The reminder row shows only the date; the view-all dialog adds the recipe name and the
        // time in 12-hour form.
        assertEquals("Butter Chicken\nFri, 15 Jan 2027 6:30 PM", (ShadowDialog.getLatestDialog() as AlertDialog).listView.adapter.getItem(0))

        click(rows(R.id.rvHorizontal, section(2))[0].findViewById<Button>(R.id.rowAction))
        // Tapping the first ingredient's action marks it shopped, which the shopping list at the
        // end shows.
        assertEquals(true, database.getIngredientsDao().getIngredients(1)[0].shopped)

        click(rows(R.id.rvHorizontal, section(6))[0])
        // Tapping the first recipe of the type section opens recipe 2 in place of recipe 1.
        assertEquals(2, screen.requireArguments().getInt("recipeID"))
        click(section(6).findViewById(R.id.btnMore))
        // More on the type section opens the recipe list titled with the type.
        assertEquals("Curry", activity.supportActionBar!!.title)
        activity.onBackPressed()
        idle()
        click(rows(R.id.rvHorizontal, section(5))[0])
        // Tapping #Indian opens a list titled Indian, and the DAO gives recipes 1 and 2 for that
        // name.
        assertEquals(listOf(1, 2), database.getDao().getRecipesByType("Indian").map { it.id })
        assertEquals("Indian", activity.supportActionBar!!.title)
        activity.onBackPressed()
        idle()
        click(section(5).findViewById(R.id.btnMore))
        assertTrue(screen is SearchFragment)
        activity.onBackPressed()
        idle()
        // The home button leads to the shopping list, which now holds the one ingredient marked
        // shopped earlier.
        click(section(0).findViewById(R.id.homeBtn))
        assertTrue(screen is ShoppingFragment)
        assertEquals(listOf("500 g chicken thighs"), rows(R.id.shoppingRecyclerview).map { text(it, R.id.shopText) })
    }
}
