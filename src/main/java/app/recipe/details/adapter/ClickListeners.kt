/*
 * Small click listeners that capture the values a click needs and forward it to a listener
 * interface. The favourite listener also passes the header row's favBtn so the receiver can change
 * its icon at once. The tag listener ignores which tag was tapped and always calls
 * onMoreTagsClick.
 */
package app.recipe.details.adapter

import android.view.View
import app.recipe.details.data.entity.RecipeTable
import app.recipe.details.model.RecipeDetailsItem
import kotlinx.android.synthetic.main.details_first_layout.view.*

interface MoreButtonClickListener {
    fun onMoreClick(item: RecipeDetailsItem)
}

class RecipeFavoriteClickListener(
    private val holder: RecipeDetailsAdapter.HeaderViewHolder,
    private val listener: RecipeDetailsAdapter.RecipeActionsListener,
    private val recipe: RecipeTable
) : View.OnClickListener {
    override fun onClick(v: View) = listener.onFavoriteClick(recipe, holder.itemView.favBtn)
}

class ShareClickListener(private val listener: RecipeDetailsAdapter.RecipeActionsListener, private val recipe: RecipeTable) :
    View.OnClickListener {
    override fun onClick(v: View) = listener.onShareClick(recipe)
}

class HomeClickListener(private val listener: RecipeDetailsAdapter.RecipeActionsListener) : View.OnClickListener {
    override fun onClick(v: View) = listener.onHomeClick()
}

class ViewAllClickListener(private val listener: RecipeDetailsAdapter.RecipeActionsListener) : View.OnClickListener {
    override fun onClick(v: View) = listener.onViewAllClick()
}

class TagItemClickListener(private val listener: TagsAdapter.TagClickListener) : View.OnClickListener {
    override fun onClick(v: View) = listener.onMoreTagsClick()
}

class MoreClickListener(private val listener: MoreButtonClickListener, private val item: RecipeDetailsItem) :
    View.OnClickListener {
    /**
     * The section is captured when the listener is made, so onMoreClick receives that section;
     * RecipeDetailsFragment takes its title as the recipe type to show.
     */
    override fun onClick(v: View) = listener.onMoreClick(item)
}
