/*
 * Binds each InstructionsTable to a detail_row, showing only its instructions text; no listener is
 * set, so the rows ignore taps.
 */
package app.recipe.details.adapter

import android.content.Context
import android.view.View
import app.recipe.details.data.entity.InstructionsTable
import com.norrotra.chickenrecipesfree.R
import kotlinx.android.synthetic.main.detail_row.view.*

/** A recipe's instruction steps. */
class SimilarRecipesAdapter(val context: Context) : RowAdapter<InstructionsTable>(R.layout.detail_row) {
    override fun bind(view: View, item: InstructionsTable) {
        view.rowText.text = item.instructions
    }
}
