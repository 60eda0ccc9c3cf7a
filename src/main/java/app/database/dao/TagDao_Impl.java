/*
 * Implements TagDao with one query on recipeTagTable, building a RecipeTagTable from each row's
 * four columns by position. The cursor closes through try-with-resources, and a recipe without
 * tags gives an empty list.
 */
package app.database.dao;

import android.database.Cursor;

import app.recipe.details.data.entity.RecipeTagTable;

import com.norrotra.chickenrecipesfree.database_files.database.RecipeDatabase;

import java.util.ArrayList;
import java.util.List;

public final class TagDao_Impl implements TagDao {
    private final RecipeDatabase __db;

    public TagDao_Impl(RecipeDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<RecipeTagTable> getTags(int recipeId) {
        List<RecipeTagTable> tags = new ArrayList<>();
        try (Cursor c = __db.query("SELECT _id, recipe_id, recipeName, tag_name "
                + "FROM recipeTagTable WHERE recipe_id = ?", new String[] {String.valueOf(recipeId)})) {
            while (c.moveToNext()) {
                // The query has no ORDER BY, so tags come in whatever order SQLite returns them.
                tags.add(new RecipeTagTable(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3)));
            }
        }
        return tags;
    }
}
