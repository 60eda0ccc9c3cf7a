/*
 * Base adapter that keeps the current items, inflates the same layout for every row inside a bare
 * ViewHolder, and leaves filling the row to bind.
 */
package app.recipe.details.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A list whose rows are inflated from one layout; subclasses bind an item to its row. */
abstract class RowAdapter<T>(private val layout: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<T> = emptyList()

    /**
     * Swaps the items without notifying RecyclerView, so the caller must call
     * notifyDataSetChanged, as SearchQueryListener does.
     */
    fun setItems(list: List<T>) {
        items = list
    }

    fun submitList(list: List<T>?) {
        // A null list, as LiveData may deliver, shows as empty.
        items = list.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bind(holder.itemView, items[position])

    abstract fun bind(view: View, item: T)
}
