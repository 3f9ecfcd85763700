package ru.calvovel.android.genres.presentation.genreslist.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.models.genre.BaseGenre
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.models.genre.GenreModel
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.genres.databinding.ListItemGenreGroupBinding
import ru.calvovel.android.genres.presentation.genreslist.adapter.viewholders.BaseGenresListViewHolder
import ru.calvovel.android.genres.presentation.genreslist.adapter.viewholders.GenreViewHolder
import ru.calvovel.android.genres.presentation.genreslist.adapter.viewholders.GenresAuthorsViewHolder
import ru.calvovel.android.genres.presentation.genreslist.adapter.viewholders.GenresTagsViewHolder
import ru.calvovel.android.genres.presentation.genreslist.adapter.viewholders.bind
import ru.calvovel.android.shared.author.databinding.ListItemAuthorsInGenresBinding
import ru.calvovel.android.shared.author.presentation.AuthorAdapterItem
import ru.calvovel.android.shared.author.presentation.AuthorsViewHolder
import ru.calvovel.android.tags.TagsAndGenreViewHolder
import ru.calvovel.android.tags.databinding.ListItemTagsBinding

/**
 * The genres screen list: one row per genre (a title and a slider of its subgenres), the tags
 * block and the authors block. The parameter order is the one GenresListAdapterFactory passes.
 */
internal class GenresListAdapter(
    private val bookCoverUrlGenerator: BookCoverUrlGenerator,
    private val imageManager: ImageManager,
    private val onGenreTitleClick: (GenreDomain) -> Unit,
    private val onGenreScrolled: (GenreDomain) -> Unit,
    private val onSubGenreClick: (BaseGenre) -> Unit,
    private val onTagClick: (TagModel) -> Unit,
    private val onPopularTagsClick: () -> Unit,
    private val onGenreClick: (GenreModel) -> Unit,
    private val onAuthorClick: (AuthorAdapterItem) -> Unit,
) : ListAdapter<GenresListItem, BaseGenresListViewHolder<*>>(GenresListDiffCallback) {

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is GenresListItem.BaseGenreItem -> VIEW_TYPE_GENRE
        is GenresListItem.Tags -> VIEW_TYPE_TAGS
        is GenresListItem.Authors -> VIEW_TYPE_AUTHORS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseGenresListViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_TAGS -> GenresTagsViewHolder(
                TagsAndGenreViewHolder(
                    binding = ListItemTagsBinding.inflate(inflater, parent, false),
                    startEndPaddings = dpToPx(16F),
                    onTitleClick = onPopularTagsClick,
                    onTagClick = onTagClick,
                    onGenreClick = onGenreClick,
                )
            )

            VIEW_TYPE_AUTHORS -> GenresAuthorsViewHolder(
                AuthorsViewHolder(
                    ListItemAuthorsInGenresBinding.inflate(inflater, parent, false),
                    imageManager,
                    onAuthorClick,
                )
            )

            else -> GenreViewHolder(
                ListItemGenreGroupBinding.inflate(inflater, parent, false),
                bookCoverUrlGenerator,
                imageManager,
                onGenreTitleClick,
                onGenreScrolled,
                onSubGenreClick,
            )
        }
    }

    override fun onBindViewHolder(holder: BaseGenresListViewHolder<*>, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onViewRecycled(holder: BaseGenresListViewHolder<*>) {
        holder.clearOnRecycled()
        super.onViewRecycled(holder)
    }

    private object GenresListDiffCallback : DiffUtil.ItemCallback<GenresListItem>() {
        override fun areItemsTheSame(oldItem: GenresListItem, newItem: GenresListItem): Boolean =
            when {
                oldItem is GenresListItem.BaseGenreItem && newItem is GenresListItem.BaseGenreItem ->
                    oldItem.genre.id == newItem.genre.id
                else -> oldItem::class == newItem::class
            }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: GenresListItem, newItem: GenresListItem): Boolean =
            oldItem == newItem
    }

    private companion object {
        const val VIEW_TYPE_GENRE = 0
        const val VIEW_TYPE_TAGS = 1
        const val VIEW_TYPE_AUTHORS = 2
    }
}
