/*
 * Shows each tag in a detail_row as "#" plus its name, so "spicy" reads "#spicy", and sends a tap
 * on the row to onTagClick; TagItemClickListener calls onMoreTagsClick instead.
 */
package app.recipe.details.adapter

import android.content.Context
import android.view.View
import app.recipe.details.data.entity.RecipeTagTable
import com.norrotra.chickenrecipesfree.R
import kotlinx.android.synthetic.main.detail_row.view.*

/** A recipe's tags; a tag opens the recipes that carry it. */
class TagsAdapter(val context: Context, private val listener: TagClickListener) : RowAdapter<RecipeTagTable>(R.layout.detail_row) {
    interface TagClickListener {
        fun onTagClick(tag: RecipeTagTable)
        fun onMoreTagsClick()
    }

    override fun bind(view: View, item: RecipeTagTable) {
        view.rowText.text = "#" + item.tagName
        view.setOnClickListener { listener.onTagClick(item) }
    }
}
