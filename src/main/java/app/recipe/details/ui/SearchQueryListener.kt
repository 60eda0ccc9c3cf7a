package app.recipe.details.ui

import androidx.appcompat.widget.SearchView
import app.recipe.details.adapter.SearchResultAdapter
import app.recipe.details.data.entity.RecipeTable

/** Shows the recipes of the list whose name contains the query; all of them for an empty query. */
class SearchQueryListener(private val list: List<RecipeTable>, private val adapter: SearchResultAdapter) :
    SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submitting filters as typing does. Returning false leaves the SearchView its default
        // submit handling.
        onQueryTextChange(query)
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Always filters the full list, so deleting characters widens the result again. A null
        // query counts as empty and matches all.
        adapter.setItems(list.filter { it.name.contains(newText.orEmpty(), ignoreCase = true) })
        adapter.notifyDataSetChanged()
        // Returning true marks the change as handled here.
        return true
    }
}
