/*
 * Implements IngredientsDao over the recipeIngredients table with hand-written SQL. Every read
 * goes through query, which builds an IngredientsTable from each cursor row by column position, so
 * SELECT's column order must stay in step with the constructor's parameters. Every write goes
 * through update, which binds each argument as a long and runs the statement in a Room
 * transaction, returning the number of rows changed.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.recipe.details.data.entity.IngredientsTable;

import com.norrotra.chickenrecipesfree.database_files.database.RecipeDatabase;

import java.util.ArrayList;
import java.util.List;

public final class IngredientsDao_Impl implements IngredientsDao {
    private static final String SELECT = "SELECT _id, recipe_id, recipeName, recipeType, ingredientsSection, "
            + "ingredients, image_url, checked, shopped FROM recipeIngredients";

    private final RecipeDatabase __db;

    public IngredientsDao_Impl(RecipeDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<IngredientsTable> getIngredients(int recipeId) {
        return query(SELECT + " WHERE recipe_id = ?", String.valueOf(recipeId));
    }

    @Override
    public LiveData<List<IngredientsTable>> getShoppingList() {
        // Room's invalidation tracker re-runs the query and posts a new list whenever
        // recipeIngredients changes, such as after updateIngredient or either remove method.
        return __db.getInvalidationTracker().createLiveData(new String[] {"recipeIngredients"}, false,
                () -> query(SELECT + " WHERE shopped = 1 ORDER BY recipe_id, _id"));
    }

    @Override
    public void updateIngredient(IngredientsTable ingredient) {
        update("UPDATE recipeIngredients SET checked = ?, shopped = ? WHERE _id = ?",
                ingredient.isChecked() ? 1 : 0, ingredient.getShopped() ? 1 : 0, ingredient.getUid());
    }

    @Override
    public int removeCheckedItems(int recipeId) {
        // Both flags are cleared, and only rows still on the list are touched: for a recipe with
        // three shopped items, two of them checked, this returns 2 and removeAllItems would return
        // 3.
        return update("UPDATE recipeIngredients SET shopped = 0, checked = 0 WHERE recipe_id = ? AND shopped = 1 "
                + "AND checked = 1", recipeId);
    }

    @Override
    public int removeAllItems(int recipeId) {
        return update("UPDATE recipeIngredients SET shopped = 0, checked = 0 WHERE recipe_id = ? AND shopped = 1",
                recipeId);
    }

    /**
     * Arguments bind to the placeholders in order, starting at index 1.
     */
    private int update(String sql, long... args) {
        return __db.runInTransaction(() -> {
            SupportSQLiteStatement statement = __db.compileStatement(sql);
            for (int i = 0; i < args.length; i++) {
                statement.bindLong(i + 1, args[i]);
            }
            int count = statement.executeUpdateDelete();
            statement.close();
            return count;
        });
    }

    private List<IngredientsTable> query(String sql, String... args) {
        List<IngredientsTable> ingredients = new ArrayList<>();
        try (Cursor c = __db.query(sql, args)) {
            while (c.moveToNext()) {
                ingredients.add(new IngredientsTable(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3),
                        c.getString(4), c.getString(5), c.getString(6), c.getInt(7) != 0, c.getInt(8) != 0));
            }
        }
        return ingredients;
    }
}
