/*
 * Checks the shopping list screen. It is empty at first, then holds each ingredient of recipes 1
 * and 3, in recipe order, once they are marked shopped. The test ticks and unticks an item by its
 * box and its text, then removes items through the long-press dialog's options and opens the
 * recipe a remaining item came from.
 */
package com.norrotra.chickenrecipesfree

import android.content.DialogInterface
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.android.util.concurrent.PausedExecutorService
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask

class ShoppingTest : AppTest() {
    /** Runs the removal tasks when the test asks, instead of on a pool thread. */
    private val background = PausedExecutorService().also { ShadowPausedAsyncTask.overrideExecutor(it) }

    private fun items() = rows(R.id.shoppingRecyclerview).map { it.findViewById<TextView>(R.id.shopText).text.toString() }

    private fun removeDialog(row: Int): AlertDialog {
        rows(R.id.shoppingRecyclerview)[row].performLongClick()
        idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun choose(row: Int, option: Int) {
        val options = removeDialog(row).listView
        options.performItemClick(null, option, 0)
        // The removal is queued on the paused executor, so it is run here, then the looper idles
        // to deliver the result and reload the list.
        background.runAll()
        idle()
    }

    @Test
    fun shoppingListTicksItemsOpensTheirRecipeAndRemovesThem() {
        start()
        val view = screen.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.emptyLayout).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.shoppingRecyclerview).visibility)

        val dao = database.getIngredientsDao()
        // Written straight through the DAO, not the screen; the idle lets the observed list
        // deliver the change.
        for (recipeId in listOf(1, 3)) dao.getIngredients(recipeId).forEach { dao.updateIngredient(it.apply { shopped = true }) }
        idle()
        assertEquals(View.GONE, view.findViewById<View>(R.id.emptyLayout).visibility)
        assertEquals(listOf("500 g chicken thighs", "50 g butter", "400 g tomato puree", "1 l chicken stock", "200 g egg noodles"), items())

        val text = rows(R.id.shoppingRecyclerview)[1].findViewById<TextView>(R.id.shopText)
        // Row 1 is 50 g butter; ticking its box strikes its text through and stores isChecked on
        // the ingredient.
        click(rows(R.id.shoppingRecyclerview)[1].findViewById(R.id.shopCheck))
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, text.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
        assertEquals(true, dao.getIngredients(1)[1].isChecked)
        // Tapping the text toggles the same flag back; the second tap leaves butter ticked for the
        // removal below.
        click(text)
        assertEquals(0, text.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG)
        assertEquals(false, dao.getIngredients(1)[1].isChecked)
        click(text)

        // Cancelling the dialog leaves all five items.
        removeDialog(0).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(5, items().size)
        // Option 0 on row 0 removed butter, the ticked item, not the pressed row.
        choose(0, 0)
        assertEquals(listOf("500 g chicken thighs", "400 g tomato puree", "1 l chicken stock", "200 g egg noodles"), items())
        // Option 1 removed the rest of recipe 1's items, leaving recipe 3's two.
        choose(0, 1)
        assertEquals(listOf("1 l chicken stock", "200 g egg noodles"), items())

        // An item's recipe button opens the details of the recipe it came from: recipe 3 for
        // chicken stock.
        click(rows(R.id.shoppingRecyclerview)[0].findViewById(R.id.shopRecipe))
        assertEquals(R.id.recipeDetailsFragment, navController.currentDestination!!.id)
        assertEquals(3, screen.requireArguments().getInt("recipeID"))
    }
}
