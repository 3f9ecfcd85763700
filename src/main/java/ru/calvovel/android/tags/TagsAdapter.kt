/*
 * Shows a replaceable list of tag-or-genre models as single-text rows, each wired to a click
 * callback. setData swaps in the whole list and redraws every row, onCreateViewHolder inflates a
 * row and hands it the adapter's callback, and bind sets the row's text and click listener.
 */
package ru.calvovel.android.tags

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.core.models.tags.TagOrGenreModel
import ru.calvovel.android.tags.databinding.ListItemTagBinding

class TagsAdapter(
    private val onTagClick: (TagOrGenreModel) -> Unit,
) : RecyclerView.Adapter<TagsAdapter.ViewHolder>() {

    /**
     * Every position reports the same view type, so all rows share one pool of holders.
     */
    override fun getItemViewType(position: Int): Int = viewType
    private val viewType = ViewHolder::class.hashCode()
    private var tags: List<TagOrGenreModel> = listOf()

    fun setData(list: List<TagOrGenreModel>) {
        tags = list
        // There is no diffing: the given list reference is kept, and a full redraw is requested on
        // every call.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tags.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(tags[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemTagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, onTagClick)
    }


    class ViewHolder(
        val binding: ListItemTagBinding,
        private val onTagClick: (TagOrGenreModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(tag: TagOrGenreModel) {
            binding.root.text = tag.title
            // The listener is replaced on each bind, so a recycled row reports the tag it shows
            // now, not an earlier one.
            binding.root.setOnClickListener { onTagClick.invoke(tag) }
        }
    }

}
