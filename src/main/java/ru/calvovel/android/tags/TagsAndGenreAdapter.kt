/*
 * Shows genres and then tags as one flat list of clickable text chips that share a single view
 * type. setData swaps both lists and redraws everything. Binding maps the flat position onto one
 * of the two lists and wires the matching click callback.
 */
package ru.calvovel.android.tags

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.core.models.genre.GenreModel
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.tags.databinding.ListItemTagBinding

class TagsAndGenreAdapter(
    val onTagClick: (TagModel) -> Unit,
    val onGenreClick: (GenreModel) -> Unit
) : RecyclerView.Adapter<TagsAndGenreAdapter.ViewHolder>() {
    /**
     * Every row uses this one type, so any holder can be reused for any genre or tag.
     */
    private val viewHolderTypeId = ViewHolder::class.hashCode()

    private var tags: List<TagModel> = emptyList()
    private var genres: List<GenreModel> = emptyList()

    fun setData(list: List<TagModel>, genres: List<GenreModel>) {
        this.tags = list
        this.genres = genres
        // Every row is rebound, since no per-item difference is computed.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return viewHolderTypeId
    }

    override fun getItemCount(): Int {
        return genres.size + tags.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Genres are shown first, followed by tags
        if (genres.size >= position+1) {
            holder.bind(genres[position])
        } else {
            // The position is offset by genres.size: with 3 genres and 4 tags, position 3 binds
            // tags[0] and position 6 binds tags[3].
            holder.bind(tags[position-genres.size])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemTagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, onTagClick, onGenreClick)
    }

    class ViewHolder(
        val binding: ListItemTagBinding,
        val onTagClick: (TagModel) -> Unit,
        val onGenreClick: (GenreModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The text is set on the root view itself; no child views are involved.
         */
        fun bind(tag: TagModel) {
            binding.root.text = tag.title
            // Each bind replaces the listener, so a reused view reports only the item it currently
            // shows.
            binding.root.setOnClickListener {
                onTagClick.invoke(tag)
            }
        }

        fun bind(genre: GenreModel) {
            binding.root.text = genre.title
            binding.root.setOnClickListener {
                onGenreClick.invoke(genre)
            }
        }
    }
}
