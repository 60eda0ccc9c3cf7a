/*
 * Checks the Room database the app opens: the recipes a fresh install holds, the refusal of an
 * existing database file whose schema or identity hash differs, and that writes through the
 * repository are read back and reach an observed shopping list. Each refusal test writes a raw
 * SQLite file at the database's path, so the app's first query finds that file instead of creating
 * its own.
 */
package com.norrotra.chickenrecipesfree

import android.database.sqlite.SQLiteDatabase
import app.recipe.details.data.repository.RecipeRepository
import com.norrotra.chickenrecipesfree.database_files.database.RecipeDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class DatabaseTest : AppTest() {
    private val application get() = RuntimeEnvironment.getApplication()

    @Test
    fun freshInstallHoldsTheShippedRecipesOfEachType() {
        val dao = database.getDao()
        // A recipe can be listed under more than one type: recipe 1 comes back for both Curry and
        // Dinner.
        assertEquals(listOf(1, 2), dao.getRecipesByType("Curry").map { it.id })
        assertEquals(listOf(3), dao.getRecipesByType("Soup").map { it.id })
        assertEquals(listOf(1, 4), dao.getRecipesByType("Dinner").map { it.id })
    }

    /** Writes the database file that the app finds; without an identity hash it has no room_master_table. */
    private fun writeDatabase(identityHash: String?, vararg statements: String) {
        val file = application.getDatabasePath(RecipeDatabase.NAME)
        file.parentFile!!.mkdirs()
        // Written with plain SQLite at the path Room opens, before any query reaches the database.
        val db = SQLiteDatabase.openOrCreateDatabase(file, null)
        statements.forEach { db.execSQL(it) }
        if (identityHash != null) {
            db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY, identity_hash TEXT)")
            db.execSQL("INSERT INTO room_master_table VALUES (42, ?)", arrayOf(identityHash))
        }
        // The user version is set because a file at version 0 would count as new and be created,
        // not checked.
        db.version = 1
        db.close()
    }

    @Test
    fun aDatabaseWithAnotherRecipeTableIsRefused() {
        writeDatabase(null,
            "CREATE TABLE recipe_table (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, recipe_id INTEGER NOT NULL)")
        // The refusal comes on the first query, not when the database object is fetched; the
        // message lists the expected table and, after "Found:", the table in the file.
        val message = assertThrows(IllegalStateException::class.java) { database.getDao().getRecipe(1) }.message!!
        val (expected, found) = message.split("Found:")
        assertTrue(message, expected.contains("recipe_table(") && expected.contains("name='kcal'"))
        assertTrue(message, found.contains("name='recipe_id'") && !found.contains("name='kcal'"))
    }

    @Test
    fun aDatabaseWithAnotherIdentityHashIsRefused() {
        writeDatabase("another hash")
        val message = assertThrows(IllegalStateException::class.java) { database.getDao().getRecipe(1) }.message!!
        // The message names the hash found in the file, so the written one must appear in it.
        assertTrue(message, message.contains("another hash"))
    }

    @Test
    fun writesReadBackAndReloadTheObservedShoppingList() {
        val repository = RecipeRepository(application)
        // The assertion follows without idling, so the favorite must already be stored when
        // updateRecipe returns.
        repository.updateRecipe(database.getDao().getRecipe(3)!!.apply { favorite = 1 })
        assertEquals(1, database.getDao().getRecipe(3)!!.favorite)

        val seen = mutableListOf<List<String>>()
        val shoppingList = database.getIngredientsDao().getShoppingList()
        // observeForever keeps the LiveData active without a lifecycle owner; each value it sends
        // is recorded as its ingredient texts.
        shoppingList.observeForever { list -> seen.add(list.map { it.ingredients }) }
        idle()
        repository.updateIngredient(database.getIngredientsDao().getIngredients(3)[0].apply { shopped = true })
        idle()
        // Two values arrive: the empty list sent once observation starts, then the list reloaded
        // after recipe 3's first ingredient is marked shopped.
        assertEquals(listOf(emptyList(), listOf("1 l chicken stock")), seen)
        assertEquals(1, shoppingList.value!!.size)
    }
}
