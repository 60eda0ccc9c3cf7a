/*
 * Reads one recipe's steps from instructionsTable, ordered by _id so they come back in stored
 * order, and builds an InstructionsTable from each row by column position. It implements no
 * interface, and RecipeDatabase returns this class directly. A recipe id with no rows gives an
 * empty list.
 */
package app.database.dao;

import android.database.Cursor;

import app.recipe.details.data.entity.InstructionsTable;

import com.norrotra.chickenrecipesfree.database_files.database.RecipeDatabase;

import java.util.ArrayList;
import java.util.List;

public final class InstructionsDao_Impl {
    private final RecipeDatabase __db;

    public InstructionsDao_Impl(RecipeDatabase __db) {
        this.__db = __db;
    }

    /** The recipe's steps in order. */
    public List<InstructionsTable> getInstructions(int recipeId) {
        List<InstructionsTable> steps = new ArrayList<>();
        try (Cursor c = __db.query("SELECT _id, recipe_id, recipeName, recipeType, "
                + "instructionsSection, instructions FROM instructionsTable WHERE recipe_id = ? ORDER BY _id",
                new String[] {String.valueOf(recipeId)})) {
            while (c.moveToNext()) {
                steps.add(new InstructionsTable(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3),
                        c.getString(4), c.getString(5)));
            }
        }
        return steps;
    }
}
