/*
 * Lists a genre's first three children as tappable tags, then one extra button that reports the
 * whole genre. setGenre stores the root, copies at most three children into genres and refreshes
 * the list. getItemCount and getItemViewType then place the extra button at index genres.size.
 * Each holder attaches its click handler once, when it is created, and reads the genre it last
 * bound, so a recycled view reports its current item.
 */
package ru.calvovel.android.ui.fragments.store.main.holders.books

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import ru.calvovel.android.R
import ru.calvovel.android.models.Genre

class GenresAdapter(
    private val genreClickListener: (Genre) -> Unit,
    private val moreGenresClickListener: (Genre) -> Unit
    ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var rootGenre: Genre
    private val genres: MutableList<Genre> = ArrayList()

    /**
     * The bound genre is kept in a field because the listener is attached only once, in init.
     * Before the first bind, item is null and taps are ignored.
     */
    class GenreHolder(view: View, genreClickListener: (Genre) -> Unit): RecyclerView.ViewHolder(view) {

        private var item: Genre? = null

        init {
            itemView.setOnClickListener {
                item?.let { genreClickListener(it) }
            }
        }

        fun bind(genre: Genre) {
            this.item = genre
            val button = itemView.findViewById<MaterialButton>(R.id.button)!!
            button.text = genre.title
        }
    }

    class MoreGenresHolder(view: View, moreClickListener: (Genre) -> Unit): RecyclerView.ViewHolder(view) {

        private var rootGenre: Genre? = null

        init {
            itemView.setOnClickListener {
                this.rootGenre?.let { moreClickListener(it) }
            }
        }

        fun bind(rootGenre: Genre) {
            this.rootGenre = rootGenre
            // The plural is chosen from the full child count, not from the tags shown. A genre
            // with 5 children shows three tags and a button counted for 5.
            itemView.findViewById<TextView>(R.id.button)!!.text = itemView.context.resources.getQuantityString(R.plurals.title_item_list_genre_all, rootGenre.children.size, rootGenre.children.size)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the index right after the last tag gets type 1. Every other index gets the default
        // 0, which onCreateViewHolder sends to the tag layout.
        return if (position == genres.size) typeMoreGenres else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            typeMoreGenres -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.button_genre_more, parent, false)
                MoreGenresHolder(view, moreGenresClickListener)
            }
            else -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.button_genre_tag, parent, false)
                GenreHolder(view, genreClickListener)
            }
        }
    }

    // The last item is always the "more genres" button
    override fun getItemCount(): Int {
        return if (::rootGenre.isInitialized) genres.size + 1 else 0
    }

    /**
     * Exactly one safe cast succeeds, so each holder binds from either genres or rootGenre, never
     * both.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? GenreHolder)?.bind(genres[position])
        (holder as? MoreGenresHolder)?.bind(rootGenre)
    }

    /**
     * Until this is called the list is empty: rootGenre is lateinit, and the button row needs it.
     */
    fun setGenre(genre: Genre) {
        this.rootGenre = genre
        genres.clear()
        // With 2 children, both are copied and the count is 3. With none, only the extra button is
        // listed, and its plural is built for 0.
        if (genre.children.size > 3) {
            genres.addAll(genre.children.subList(0, 3))
        } else {
            genres.addAll(genre.children)
        }
        notifyDataSetChanged()
    }

    companion object {
        const val typeMoreGenres = 1
    }
}
