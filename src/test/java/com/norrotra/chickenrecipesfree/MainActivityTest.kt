/*
 * Checks the bottom navigation from the first screen. The app opens on the shopping list with the
 * bar shown, and the recipes tab shows the Curry list with its two recipes. Back returns to the
 * shopping list with the bar still shown.
 */
package com.norrotra.chickenrecipesfree

import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norrotra.chickenrecipesfree.fragments.ResultFragment
import com.norrotra.chickenrecipesfree.fragments.ShoppingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MainActivityTest : AppTest() {
    @Test
    fun startsOnShoppingAndReachesTheRecipeList() {
        start()
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertTrue(screen is ShoppingFragment)
        assertEquals(View.VISIBLE, nav.visibility)

        click(nav.findViewById(R.id.resultFragment))
        assertTrue(screen is ResultFragment)
        assertEquals("Curry", activity.supportActionBar!!.title)
        assertEquals(listOf("Butter Chicken", "Chicken Tikka Masala"), rows().map { it.findViewById<TextView>(R.id.rowName).text.toString() })

        activity.onBackPressed()
        idle()
        assertTrue(screen is ShoppingFragment)
        assertEquals(View.VISIBLE, nav.visibility)
    }
}
