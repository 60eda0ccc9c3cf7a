package com.norrotra.chickenrecipesfree

import android.app.Application
import com.norrotra.chickenrecipesfree.database_files.database.RecipeDatabase

/**
 * The database opens on first use of database, not when the process starts.
 */
class RecipeApplication : Application() {
    /** The one database of the process. */
    val database by lazy { RecipeDatabase.create(this) }
}
