/*
 * Room database that gives access to four DAOs and opens recipes.db, filling it on first run.
 */
package com.norrotra.chickenrecipesfree.database_files.database

import android.content.Context
import app.database.dao.IngredientsDao
import app.database.dao.InstructionsDao_Impl
import app.database.dao.RecipeDao
import app.database.dao.TagDao
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class RecipeDatabase : RoomDatabase() {
    abstract fun getDao(): RecipeDao

    abstract fun getIngredientsDao(): IngredientsDao

    abstract fun getInstructionsDao(): InstructionsDao_Impl

    abstract fun getTagDao(): TagDao

    companion object {
        const val NAME = "recipes.db"

        /** Opens the app's database; a new one is filled with the recipes of assets/recipes.sql. */
        fun create(context: Context): RecipeDatabase {
            // Checked before anything opens the database, since opening it creates the file; a
            // missing file means a first run.
            val fresh = !context.getDatabasePath(NAME).exists()
            // The screens read the database on the main thread.
            val database = Room.databaseBuilder(context, RecipeDatabase::class.java, NAME).allowMainThreadQueries().build()
            if (fresh) {
                val db = database.openHelper.writableDatabase
                // One transaction: if any statement throws, endTransaction runs without
                // setTransactionSuccessful and every statement is rolled back.
                db.beginTransaction()
                try {
                    // Statements are split at a semicolon followed by a newline, so each must end
                    // its line that way; blank pieces, such as the text after the last one, are
                    // skipped.
                    context.assets.open("recipes.sql").bufferedReader().readText()
                        .split(";\n").filter { it.isNotBlank() }.forEach { db.execSQL(it) }
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
            return database
        }
    }
}
