/*
 * Creates and checks the SQLite schema behind the recipe database, and hands out one data-access
 * object of each kind. The open helper built by createOpenHelper calls back into the delegate:
 * createAllTables on a fresh file, onValidateSchema to compare the four tables with the expected
 * layout, and onOpen to keep the handle and start the invalidation tracker, which watches the same
 * four tables. clearAllTables and the DAOs all work through that helper. Each DAO getter builds
 * its object lazily and at most once per database instance.
 */
package com.norrotra.chickenrecipesfree.database_files.database;

import android.content.Context;

import app.database.dao.IngredientsDao;
import app.database.dao.IngredientsDao_Impl;
import app.database.dao.InstructionsDao_Impl;
import app.database.dao.RecipeDao;
import app.database.dao.RecipeDao_Impl;
import app.database.dao.TagDao;
import app.database.dao.TagDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The four volatile DAO fields start null and are filled on first use by their getters.
 */
public final class RecipeDatabase_Impl extends RecipeDatabase {
    /**
     * volatile makes a DAO written inside the lock fully visible to threads that read it in the
     * getter's first, unlocked check.
     */
    public volatile TagDao tagDao;

    public volatile RecipeDao recipeDao;

    public volatile IngredientsDao ingredientsDao;

    public volatile InstructionsDao_Impl instructionsDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no full-text shadow tables and no views. The
        // tracker therefore watches only the four table names given, and a write to any of them
        // notifies observers of that table.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recipe_table","recipeIngredients","instructionsTable","recipeTagTable");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version. The two strings after the delegate are the identity hashes
        // that RoomOpenHelper checks against the row stored in room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Statements run on the handle, which wraps the framework's SQLiteDatabase.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipe_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `image_url` TEXT NOT NULL, `total_time` TEXT NOT NULL, `serve` TEXT NOT NULL, `servingSize` TEXT NOT NULL, `title` TEXT NOT NULL, `carbs` REAL NOT NULL, `fiber` REAL NOT NULL, `fat` REAL NOT NULL, `protein` REAL NOT NULL, `kcal` REAL NOT NULL, `recent_view` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `time_and_date` TEXT NOT NULL, `notify` INTEGER NOT NULL, `remindMe` INTEGER NOT NULL)");
                // recipe_id here and in the other tables is only a NOT NULL integer with no
                // foreign key or index, so SQLite does not check it against recipe_table. Each
                // table also has its own AUTOINCREMENT _id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recipeIngredients` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipe_id` INTEGER NOT NULL, `recipeName` TEXT NOT NULL, `recipeType` TEXT NOT NULL, `ingredientsSection` TEXT NOT NULL, `ingredients` TEXT NOT NULL, `image_url` TEXT NOT NULL, `checked` INTEGER NOT NULL, `shopped` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `instructionsTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipe_id` INTEGER NOT NULL, `recipeName` TEXT NOT NULL, `recipeType` TEXT NOT NULL, `instructionsSection` TEXT NOT NULL, `instructions` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recipeTagTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipe_id` INTEGER NOT NULL, `recipeName` TEXT NOT NULL, `tag_name` TEXT NOT NULL)");
                // room_master_table keeps a single row under a fixed id, and INSERT OR REPLACE
                // overwrites that row on each create rather than adding a second one. The stored
                // hash must equal the first hash passed to RoomOpenHelper, or opening the file
                // fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0fcf8158339fcad2351873b1e96fc2d3')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the four data tables are dropped. room_master_table stays, and a following
                // createAllTables replaces its row.
                _db.execSQL("DROP TABLE IF EXISTS `recipe_table`");
                _db.execSQL("DROP TABLE IF EXISTS `recipeIngredients`");
                _db.execSQL("DROP TABLE IF EXISTS `instructionsTable`");
                _db.execSQL("DROP TABLE IF EXISTS `recipeTagTable`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // No callbacks are registered; the recipes are added by RecipeDatabase.create.
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open handle lets the invalidation tracker install its triggers, so observed
                // lists load again after a write.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity 19 matches the column count of recipe_table. Each Column gives the
                // name, SQLite type, NOT NULL flag and primary-key position, which is 1 for _id
                // and 0 for every other column. Any edit to the CREATE statement must be mirrored
                // here, or validation fails.
                final HashMap<String, TableInfo.Column> _columnsRecipeTable = new HashMap<String, TableInfo.Column>(19);
                _columnsRecipeTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsRecipeTable.put("recipe_id", new TableInfo.Column("recipe_id", "INTEGER", true, 0, null, 1));
                _columnsRecipeTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsRecipeTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsRecipeTable.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
                _columnsRecipeTable.put("total_time", new TableInfo.Column("total_time", "TEXT", true, 0, null, 1));
                _columnsRecipeTable.put("serve", new TableInfo.Column("serve", "TEXT", true, 0, null, 1));
                _columnsRecipeTable.put("servingSize", new TableInfo.Column("servingSize", "TEXT", true, 0, null, 1));
                _columnsRecipeTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsRecipeTable.put("carbs", new TableInfo.Column("carbs", "REAL", true, 0, null, 1));
                _columnsRecipeTable.put("fiber", new TableInfo.Column("fiber", "REAL", true, 0, null, 1));
                _columnsRecipeTable.put("fat", new TableInfo.Column("fat", "REAL", true, 0, null, 1));
                _columnsRecipeTable.put("protein", new TableInfo.Column("protein", "REAL", true, 0, null, 1));
                _columnsRecipeTable.put("kcal", new TableInfo.Column("kcal", "REAL", true, 0, null, 1));
                _columnsRecipeTable.put("recent_view", new TableInfo.Column("recent_view", "INTEGER", true, 0, null, 1));
                _columnsRecipeTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
                _columnsRecipeTable.put("time_and_date", new TableInfo.Column("time_and_date", "TEXT", true, 0, null, 1));
                _columnsRecipeTable.put("notify", new TableInfo.Column("notify", "INTEGER", true, 0, null, 1));
                _columnsRecipeTable.put("remindMe", new TableInfo.Column("remindMe", "INTEGER", true, 0, null, 1));
                // No foreign keys or indices are expected, which matches the DDL. Adding either to
                // the table without adding it here makes the comparison fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecipeTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecipeTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecipeTable = new TableInfo("recipe_table", _columnsRecipeTable, _foreignKeysRecipeTable, _indicesRecipeTable);
                // TableInfo.read takes the table's actual columns from the open database. A
                // missing table comes back with no columns and so never equals the expected info.
                final TableInfo _existingRecipeTable = TableInfo.read(_db, "recipe_table");
                // The first mismatch returns at once, so later tables are not checked. The message
                // names the table and entity class and prints both layouts. For example, a column
                // typed TEXT here but REAL on disk shows up in the Expected and Found parts, and
                // RoomOpenHelper treats the false result as an error.
                if (! _infoRecipeTable.equals(_existingRecipeTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipe_table(com.norrotra.chickenrecipesfree.database_files.entity.RecipeTable).\n"
                            + " Expected:\n" + _infoRecipeTable + "\n"
                            + " Found:\n" + _existingRecipeTable);
                }
                // Same check for the ingredients table: 9 columns, with _id as the key and NOT
                // NULL on every column, including the checked and shopped integers.
                final HashMap<String, TableInfo.Column> _columnsRecipeIngredients = new HashMap<String, TableInfo.Column>(9);
                _columnsRecipeIngredients.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsRecipeIngredients.put("recipe_id", new TableInfo.Column("recipe_id", "INTEGER", true, 0, null, 1));
                _columnsRecipeIngredients.put("recipeName", new TableInfo.Column("recipeName", "TEXT", true, 0, null, 1));
                _columnsRecipeIngredients.put("recipeType", new TableInfo.Column("recipeType", "TEXT", true, 0, null, 1));
                _columnsRecipeIngredients.put("ingredientsSection", new TableInfo.Column("ingredientsSection", "TEXT", true, 0, null, 1));
                _columnsRecipeIngredients.put("ingredients", new TableInfo.Column("ingredients", "TEXT", true, 0, null, 1));
                _columnsRecipeIngredients.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
                _columnsRecipeIngredients.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, 1));
                _columnsRecipeIngredients.put("shopped", new TableInfo.Column("shopped", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecipeIngredients = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecipeIngredients = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecipeIngredients = new TableInfo("recipeIngredients", _columnsRecipeIngredients, _foreignKeysRecipeIngredients, _indicesRecipeIngredients);
                final TableInfo _existingRecipeIngredients = TableInfo.read(_db, "recipeIngredients");
                if (! _infoRecipeIngredients.equals(_existingRecipeIngredients)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipeIngredients(com.norrotra.chickenrecipesfree.database_files.entity.IngredientsTable).\n"
                            + " Expected:\n" + _infoRecipeIngredients + "\n"
                            + " Found:\n" + _existingRecipeIngredients);
                }
                // Instructions table, 6 columns, checked the same way.
                final HashMap<String, TableInfo.Column> _columnsInstructionsTable = new HashMap<String, TableInfo.Column>(6);
                _columnsInstructionsTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsInstructionsTable.put("recipe_id", new TableInfo.Column("recipe_id", "INTEGER", true, 0, null, 1));
                _columnsInstructionsTable.put("recipeName", new TableInfo.Column("recipeName", "TEXT", true, 0, null, 1));
                _columnsInstructionsTable.put("recipeType", new TableInfo.Column("recipeType", "TEXT", true, 0, null, 1));
                _columnsInstructionsTable.put("instructionsSection", new TableInfo.Column("instructionsSection", "TEXT", true, 0, null, 1));
                _columnsInstructionsTable.put("instructions", new TableInfo.Column("instructions", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInstructionsTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInstructionsTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInstructionsTable = new TableInfo("instructionsTable", _columnsInstructionsTable, _foreignKeysInstructionsTable, _indicesInstructionsTable);
                final TableInfo _existingInstructionsTable = TableInfo.read(_db, "instructionsTable");
                if (! _infoInstructionsTable.equals(_existingInstructionsTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "instructionsTable(com.norrotra.chickenrecipesfree.database_files.entity.InstructionsTable).\n"
                            + " Expected:\n" + _infoInstructionsTable + "\n"
                            + " Found:\n" + _existingInstructionsTable);
                }
                // Tag table, 4 columns. It is the last table checked.
                final HashMap<String, TableInfo.Column> _columnsRecipeTagTable = new HashMap<String, TableInfo.Column>(4);
                _columnsRecipeTagTable.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsRecipeTagTable.put("recipe_id", new TableInfo.Column("recipe_id", "INTEGER", true, 0, null, 1));
                _columnsRecipeTagTable.put("recipeName", new TableInfo.Column("recipeName", "TEXT", true, 0, null, 1));
                _columnsRecipeTagTable.put("tag_name", new TableInfo.Column("tag_name", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecipeTagTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecipeTagTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecipeTagTable = new TableInfo("recipeTagTable", _columnsRecipeTagTable, _foreignKeysRecipeTagTable, _indicesRecipeTagTable);
                final TableInfo _existingRecipeTagTable = TableInfo.read(_db, "recipeTagTable");
                if (! _infoRecipeTagTable.equals(_existingRecipeTagTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "recipeTagTable(com.norrotra.chickenrecipesfree.database_files.entity.RecipeTagTable).\n"
                            + " Expected:\n" + _infoRecipeTagTable + "\n"
                            + " Found:\n" + _existingRecipeTagTable);
                }
                // Reached only when all four tables matched. A valid result carries no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0fcf8158339fcad2351873b1e96fc2d3", "fafff2d6e603bf50b7188f64b84d9407");
        // Context and file name come from the builder configuration. A null name, as used for an
        // in-memory database, passes through unchanged.
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // Fails early with a clear message rather than handing a null context to the helper
        // factory.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
        // The factory builds the real SQLite helper. That helper calls _openCallback on create,
        // upgrade and open, which is how the delegate methods above get run.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed on the builder,
        // because the deletes below run synchronously.
        super.assertNotMainThread();
        // The deletes run on this writable handle. beginTransaction and endTransaction go through
        // the RoomDatabase wrappers, so the invalidation tracker can notify observers once the
        // outer transaction ends.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction in finally rolls every table
            // back.
            super.beginTransaction();
            // DELETE removes the rows, but AUTOINCREMENT keeps its counter in sqlite_sequence. New
            // _id values therefore continue after the highest ever used, e.g. 501 after clearing
            // rows 1 to 500.
            _db.execSQL("DELETE FROM `recipe_table`");
            _db.execSQL("DELETE FROM `recipeIngredients`");
            _db.execSQL("DELETE FROM `instructionsTable`");
            _db.execSQL("DELETE FROM `recipeTagTable`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public RecipeDao getDao() {
        if (recipeDao != null) {
            return recipeDao;
        } else {
            synchronized(this) {
                if(recipeDao == null) {
                    recipeDao = new RecipeDao_Impl(this);
                }
                return recipeDao;
            }
        }
    }

    @Override
    public IngredientsDao getIngredientsDao() {
        if (ingredientsDao != null) {
            return ingredientsDao;
        } else {
            synchronized(this) {
                if(ingredientsDao == null) {
                    ingredientsDao = new IngredientsDao_Impl(this);
                }
                return ingredientsDao;
            }
        }
    }

    @Override
    public InstructionsDao_Impl getInstructionsDao() {
        if (instructionsDao != null) {
            return instructionsDao;
        } else {
            synchronized(this) {
                if(instructionsDao == null) {
                    instructionsDao = new InstructionsDao_Impl(this);
                }
                return instructionsDao;
            }
        }
    }

    @Override
    public TagDao getTagDao() {
        if (tagDao != null) {
            return tagDao;
        } else {
            synchronized(this) {
                if(tagDao == null) {
                    tagDao = new TagDao_Impl(this);
                }
                return tagDao;
            }
        }
    }
}
