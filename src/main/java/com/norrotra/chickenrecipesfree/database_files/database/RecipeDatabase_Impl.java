package com.norrotra.chickenrecipesfree.database_files.database;

import android.content.Context;

import app.database.dao.IngredientsDao;
import app.database.dao.IngredientsDao_Impl;
import app.database.dao.InstructionsDao_Impl;
import app.database.dao.RecipeDao;
import app.database.dao.RecipeDao_Impl;
import app.database.dao.TagDao;
import app.database.dao.TagDao_Impl;

import j.v.f;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Every table shares one shape: an autoincrement `_id` key plus a NOT NULL `recipe_id`, with no
 * foreign keys or indices linking the tables.
 */
public final class RecipeDatabase_Impl extends RecipeDatabase {
    /**
     * Each DAO field is volatile so the double-checked getters below publish a fully built
     * instance to other threads.
     */
    public volatile TagDao tagDao;

    public volatile RecipeDao recipeDao;

    public volatile IngredientsDao ingredientsDao;

    public volatile InstructionsDao_Impl instructionsDao;

    @Override
    public f d() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // The four table names here must match the tables created in the open callback, or changes
        // to them will go unnoticed.
        return new f(this, _shadowTablesMap, _viewTables, "recipe_table","recipeIngredients","instructionsTable","recipeTagTable");
    }

    @Override
    public j.x.a.c e(j.v.a configuration) {
        // The argument 1 is the schema version, and the first hash passed with this callback must
        // equal the one written into room_master_table.
        final j.v.h _openCallback = new j.v.h(configuration, new j.v.h.a(1) {
            @Override
            public void a(j.x.a.b_2 _db) {
                // Statements run directly on the wrapped SQLiteDatabase.
                ((j.x.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `recipe_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipe_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `image_url` TEXT NOT NULL, `total_time` TEXT NOT NULL, `serve` TEXT NOT NULL, `servingSize` TEXT NOT NULL, `title` TEXT NOT NULL, `carbs` REAL NOT NULL, `fiber` REAL NOT NULL, `fat` REAL NOT NULL, `protein` REAL NOT NULL, `kcal` REAL NOT NULL, `recent_view` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `time_and_date` TEXT NOT NULL, `notify` INTEGER NOT NULL, `remindMe` INTEGER NOT NULL)");
                ((j.x.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `recipeIngredients` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipe_id` INTEGER NOT NULL, `recipeName` TEXT NOT NULL, `recipeType` TEXT NOT NULL, `ingredientsSection` TEXT NOT NULL, `ingredients` TEXT NOT NULL, `image_url` TEXT NOT NULL, `checked` INTEGER NOT NULL, `shopped` INTEGER NOT NULL)");
                ((j.x.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `instructionsTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipe_id` INTEGER NOT NULL, `recipeName` TEXT NOT NULL, `recipeType` TEXT NOT NULL, `instructionsSection` TEXT NOT NULL, `instructions` TEXT NOT NULL)");
                ((j.x.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `recipeTagTable` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipe_id` INTEGER NOT NULL, `recipeName` TEXT NOT NULL, `tag_name` TEXT NOT NULL)");
                ((j.x.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((j.x.a.f.a) _db).a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0fcf8158339fcad2351873b1e96fc2d3')");
            }

            @Override
            public j.v.h.b_2 b(j.x.a.b_2 _db) {
                // Validation compares this expected description with the live schema. Any column
                // name, type, NOT NULL flag or primary-key position that differs fails the open.
                final HashMap<String, j.v.p.c.a> _columnsRecipeTable = new HashMap<String, j.v.p.c.a>(19);
                // For `_id`, the 1 marks it as the first primary-key column; every other column
                // passes 0.
                _columnsRecipeTable.put("_id", new j.v.p.c.a("_id", "INTEGER", true, 1, null, 1));
                _columnsRecipeTable.put("recipe_id", new j.v.p.c.a("recipe_id", "INTEGER", true, 0, null, 1));
                _columnsRecipeTable.put("name", new j.v.p.c.a("name", "TEXT", true, 0, null, 1));
                _columnsRecipeTable.put("type", new j.v.p.c.a("type", "TEXT", true, 0, null, 1));
                _columnsRecipeTable.put("image_url", new j.v.p.c.a("image_url", "TEXT", true, 0, null, 1));
                _columnsRecipeTable.put("total_time", new j.v.p.c.a("total_time", "TEXT", true, 0, null, 1));
                _columnsRecipeTable.put("serve", new j.v.p.c.a("serve", "TEXT", true, 0, null, 1));
                _columnsRecipeTable.put("servingSize", new j.v.p.c.a("servingSize", "TEXT", true, 0, null, 1));
                _columnsRecipeTable.put("title", new j.v.p.c.a("title", "TEXT", true, 0, null, 1));
                _columnsRecipeTable.put("carbs", new j.v.p.c.a("carbs", "REAL", true, 0, null, 1));
                _columnsRecipeTable.put("fiber", new j.v.p.c.a("fiber", "REAL", true, 0, null, 1));
                _columnsRecipeTable.put("fat", new j.v.p.c.a("fat", "REAL", true, 0, null, 1));
                _columnsRecipeTable.put("protein", new j.v.p.c.a("protein", "REAL", true, 0, null, 1));
                _columnsRecipeTable.put("kcal", new j.v.p.c.a("kcal", "REAL", true, 0, null, 1));
                _columnsRecipeTable.put("recent_view", new j.v.p.c.a("recent_view", "INTEGER", true, 0, null, 1));
                _columnsRecipeTable.put("favorite", new j.v.p.c.a("favorite", "INTEGER", true, 0, null, 1));
                _columnsRecipeTable.put("time_and_date", new j.v.p.c.a("time_and_date", "TEXT", true, 0, null, 1));
                _columnsRecipeTable.put("notify", new j.v.p.c.a("notify", "INTEGER", true, 0, null, 1));
                _columnsRecipeTable.put("remindMe", new j.v.p.c.a("remindMe", "INTEGER", true, 0, null, 1));
                final HashSet<j.v.p.c.b_2> _foreignKeysRecipeTable = new HashSet<j.v.p.c.b_2>(0);
                final HashSet<j.v.p.c.d> _indicesRecipeTable = new HashSet<j.v.p.c.d>(0);
                final j.v.p.c _infoRecipeTable = new j.v.p.c("recipe_table", _columnsRecipeTable, _foreignKeysRecipeTable, _indicesRecipeTable);
                final j.v.p.c _existingRecipeTable = j.v.p.c.a(_db, "recipe_table");
                // Tables are checked in order and the first mismatch returns, so the message
                // reports only that table even if later ones also differ.
                if (! _infoRecipeTable.equals(_existingRecipeTable)) {
                    return new j.v.h.b_2(false, "recipe_table(com.norrotra.chickenrecipesfree.database_files.entity.RecipeTable).\n"
                            + " Expected:\n" + _infoRecipeTable + "\n"
                            + " Found:\n" + _existingRecipeTable);
                }
                // The capacity of 9 equals the number of columns put below. Keep both in step with
                // the CREATE statement.
                final HashMap<String, j.v.p.c.a> _columnsRecipeIngredients = new HashMap<String, j.v.p.c.a>(9);
                _columnsRecipeIngredients.put("_id", new j.v.p.c.a("_id", "INTEGER", true, 1, null, 1));
                _columnsRecipeIngredients.put("recipe_id", new j.v.p.c.a("recipe_id", "INTEGER", true, 0, null, 1));
                _columnsRecipeIngredients.put("recipeName", new j.v.p.c.a("recipeName", "TEXT", true, 0, null, 1));
                _columnsRecipeIngredients.put("recipeType", new j.v.p.c.a("recipeType", "TEXT", true, 0, null, 1));
                _columnsRecipeIngredients.put("ingredientsSection", new j.v.p.c.a("ingredientsSection", "TEXT", true, 0, null, 1));
                _columnsRecipeIngredients.put("ingredients", new j.v.p.c.a("ingredients", "TEXT", true, 0, null, 1));
                _columnsRecipeIngredients.put("image_url", new j.v.p.c.a("image_url", "TEXT", true, 0, null, 1));
                _columnsRecipeIngredients.put("checked", new j.v.p.c.a("checked", "INTEGER", true, 0, null, 1));
                _columnsRecipeIngredients.put("shopped", new j.v.p.c.a("shopped", "INTEGER", true, 0, null, 1));
                final HashSet<j.v.p.c.b_2> _foreignKeysRecipeIngredients = new HashSet<j.v.p.c.b_2>(0);
                final HashSet<j.v.p.c.d> _indicesRecipeIngredients = new HashSet<j.v.p.c.d>(0);
                final j.v.p.c _infoRecipeIngredients = new j.v.p.c("recipeIngredients", _columnsRecipeIngredients, _foreignKeysRecipeIngredients, _indicesRecipeIngredients);
                final j.v.p.c _existingRecipeIngredients = j.v.p.c.a(_db, "recipeIngredients");
                if (! _infoRecipeIngredients.equals(_existingRecipeIngredients)) {
                    return new j.v.h.b_2(false, "recipeIngredients(com.norrotra.chickenrecipesfree.database_files.entity.IngredientsTable).\n"
                            + " Expected:\n" + _infoRecipeIngredients + "\n"
                            + " Found:\n" + _existingRecipeIngredients);
                }
                // Six columns here, matching the instructionsTable CREATE statement.
                final HashMap<String, j.v.p.c.a> _columnsInstructionsTable = new HashMap<String, j.v.p.c.a>(6);
                _columnsInstructionsTable.put("_id", new j.v.p.c.a("_id", "INTEGER", true, 1, null, 1));
                _columnsInstructionsTable.put("recipe_id", new j.v.p.c.a("recipe_id", "INTEGER", true, 0, null, 1));
                _columnsInstructionsTable.put("recipeName", new j.v.p.c.a("recipeName", "TEXT", true, 0, null, 1));
                _columnsInstructionsTable.put("recipeType", new j.v.p.c.a("recipeType", "TEXT", true, 0, null, 1));
                _columnsInstructionsTable.put("instructionsSection", new j.v.p.c.a("instructionsSection", "TEXT", true, 0, null, 1));
                _columnsInstructionsTable.put("instructions", new j.v.p.c.a("instructions", "TEXT", true, 0, null, 1));
                final HashSet<j.v.p.c.b_2> _foreignKeysInstructionsTable = new HashSet<j.v.p.c.b_2>(0);
                final HashSet<j.v.p.c.d> _indicesInstructionsTable = new HashSet<j.v.p.c.d>(0);
                final j.v.p.c _infoInstructionsTable = new j.v.p.c("instructionsTable", _columnsInstructionsTable, _foreignKeysInstructionsTable, _indicesInstructionsTable);
                final j.v.p.c _existingInstructionsTable = j.v.p.c.a(_db, "instructionsTable");
                if (! _infoInstructionsTable.equals(_existingInstructionsTable)) {
                    return new j.v.h.b_2(false, "instructionsTable(com.norrotra.chickenrecipesfree.database_files.entity.InstructionsTable).\n"
                            + " Expected:\n" + _infoInstructionsTable + "\n"
                            + " Found:\n" + _existingInstructionsTable);
                }
                // Four columns here, matching the recipeTagTable CREATE statement.
                final HashMap<String, j.v.p.c.a> _columnsRecipeTagTable = new HashMap<String, j.v.p.c.a>(4);
                _columnsRecipeTagTable.put("_id", new j.v.p.c.a("_id", "INTEGER", true, 1, null, 1));
                _columnsRecipeTagTable.put("recipe_id", new j.v.p.c.a("recipe_id", "INTEGER", true, 0, null, 1));
                _columnsRecipeTagTable.put("recipeName", new j.v.p.c.a("recipeName", "TEXT", true, 0, null, 1));
                _columnsRecipeTagTable.put("tag_name", new j.v.p.c.a("tag_name", "TEXT", true, 0, null, 1));
                final HashSet<j.v.p.c.b_2> _foreignKeysRecipeTagTable = new HashSet<j.v.p.c.b_2>(0);
                final HashSet<j.v.p.c.d> _indicesRecipeTagTable = new HashSet<j.v.p.c.d>(0);
                final j.v.p.c _infoRecipeTagTable = new j.v.p.c("recipeTagTable", _columnsRecipeTagTable, _foreignKeysRecipeTagTable, _indicesRecipeTagTable);
                final j.v.p.c _existingRecipeTagTable = j.v.p.c.a(_db, "recipeTagTable");
                if (! _infoRecipeTagTable.equals(_existingRecipeTagTable)) {
                    return new j.v.h.b_2(false, "recipeTagTable(com.norrotra.chickenrecipesfree.database_files.entity.RecipeTagTable).\n"
                            + " Expected:\n" + _infoRecipeTagTable + "\n"
                            + " Found:\n" + _existingRecipeTagTable);
                }
                // Reaching here means all four tables matched, so the open goes ahead with no
                // message.
                return new j.v.h.b_2(true, null);
            }
        }, "0fcf8158339fcad2351873b1e96fc2d3", "fafff2d6e603bf50b7188f64b84d9407");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // A null context is rejected before the helper is built, so the failure shows as an
        // argument error here and not later inside the helper.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final j.x.a.c.b_2 _sqliteConfig = new j.x.a.c.b_2(_context, _name, _openCallback);
        // The factory from the configuration builds the helper, so the database is created or
        // opened only when that helper is used.
        final j.x.a.c _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public RecipeDao getDao() {
        // The first check skips the lock once the DAO exists. The second, inside the lock, keeps
        // two threads from each building one.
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
        // This follows the same double-checked pattern as getDao, so only one IngredientsDao_Impl
        // is ever created per database instance.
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
        // This follows the same double-checked pattern, but it returns the concrete
        // InstructionsDao_Impl type instead of an interface.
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
        // This follows the same double-checked pattern; all four getters lock on this same
        // instance.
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
