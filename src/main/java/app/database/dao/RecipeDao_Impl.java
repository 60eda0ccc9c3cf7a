/*
 * Implements RecipeDao over recipe_table. Every read shares the SELECT column list and the query
 * helper, which builds a RecipeTable from each cursor row by position, so the two must change
 * together. getAllRecipes wraps a full scan in LiveData that Room refreshes when recipe_table
 * changes, and updateRecipe writes back only the reminder, recent-view and favourite columns.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.recipe.details.data.entity.RecipeTable;

import com.norrotra.chickenrecipesfree.database_files.database.RecipeDatabase;

import java.util.ArrayList;
import java.util.List;

public final class RecipeDao_Impl implements RecipeDao {
    private static final String SELECT = "SELECT _id, recipe_id, name, type, image_url, total_time, serve, servingSize, "
            + "title, carbs, fiber, fat, protein, kcal, recent_view, favorite, time_and_date, notify, remindMe FROM recipe_table";

    private final RecipeDatabase __db;

    public RecipeDao_Impl(RecipeDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<RecipeTable> getRecipesByType(String type) {
        // The type is bound to both placeholders: for "Soup", a recipe matches if its type is
        // "Soup" or a recipeTagTable row tags it "Soup". Because the IN subquery only filters, a
        // recipe tagged twice is still listed once.
        return query(SELECT + " WHERE type = ? OR recipe_id IN (SELECT recipe_id FROM recipeTagTable WHERE tag_name = ?)",
                type, type);
    }

    @Override
    public LiveData<List<RecipeTable>> getAllRecipes() {
        return __db.getInvalidationTracker().createLiveData(new String[] {"recipe_table"}, false,
                () -> query(SELECT));
    }

    @Override
    public RecipeTable getRecipe(int recipeId) {
        List<RecipeTable> recipes = query(SELECT + " WHERE recipe_id = ?", String.valueOf(recipeId));
        // Matches recipe_id, not the _id key. No row gives null, and only the first of several
        // matches is kept.
        return recipes.isEmpty() ? null : recipes.get(0);
    }

    @Override
    public List<RecipeTable> getRecentRecipes() {
        return query(SELECT + " WHERE recent_view = 1");
    }

    @Override
    public List<RecipeTable> getReminderRecipes() {
        return query(SELECT + " WHERE notify = 1");
    }

    @Override
    public void updateRecipe(RecipeTable recipe) {
        // remindMe is turned into 1 or 0 here, while the Int flags go in as stored; the row is
        // picked by uid.
        __db.runInTransaction(() -> __db.getOpenHelper().getWritableDatabase().execSQL("UPDATE recipe_table "
                + "SET title = ?, recent_view = ?, favorite = ?, time_and_date = ?, notify = ?, remindMe = ? WHERE _id = ?",
                new Object[] {recipe.getReminderTitle(), recipe.getRecentView(), recipe.getFavorite(),
                recipe.getReminderDate(), recipe.getReminderSet(), recipe.getRemindMe() ? 1 : 0, recipe.getUid()}));
    }

    private List<RecipeTable> query(String sql, String... args) {
        List<RecipeTable> recipes = new ArrayList<>();
        try (Cursor c = __db.query(sql, args)) {
            while (c.moveToNext()) {
                recipes.add(new RecipeTable(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3), c.getString(4),
                        c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getDouble(9), c.getDouble(10),
                        c.getDouble(11), c.getDouble(12), c.getDouble(13), c.getInt(14), c.getInt(15), c.getString(16),
                        c.getInt(17), c.getInt(18) != 0));
            }
        }
        return recipes;
    }
}
