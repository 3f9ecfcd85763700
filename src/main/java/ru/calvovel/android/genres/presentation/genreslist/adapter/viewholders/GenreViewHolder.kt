/*
 * Shows one genre as a title button above a horizontal slider of its subgenres. The constructor
 * wires the slider and the title click once. Each bind stores the item, turns every subgenre into
 * a slider item with a title, an optional cover URL and a drawable, and replaces the slider
 * adapter's items. The scroll listener is attached on bind and removed by clearOnRecycled. Both
 * the scroll listener and the title click read item when they fire, so they report the genre bound
 * at that moment.
 */
package ru.calvovel.android.genres.presentation.genreslist.adapter.viewholders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.commons.glide.parseCoverIdFoundation
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.commons.utils.getBlockingChangeScreenListener
import ru.calvovel.android.core.models.genre.BaseGenre
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.genres.databinding.ListItemGenreGroupBinding
import ru.calvovel.android.genres.presentation.genreslist.adapter.GenresListItem
import ru.calvovel.android.genres.presentation.genreslist.adapter.slider.SubGenresSliderAdapter
import ru.calvovel.android.genres.presentation.genreslist.adapter.slider.SubGenresSliderItem
import ru.calvovel.android.slider.R

internal class GenreViewHolder(
    private val binding: ListItemGenreGroupBinding,
    private val resourceUrlGenerator: BookCoverUrlGenerator,
    private val imageManager: ImageManager,
    onGenreTitleClick: (GenreDomain) -> Unit,
    onGenreScrolled: (GenreDomain) -> Unit,
    onSubGenreClick: (BaseGenre) -> Unit,
) : BaseGenresListViewHolder<GenresListItem.BaseGenreItem>(binding.root) {
    /**
     * One adapter per holder, kept across binds; only its items change.
     */
    private val subgenresAdapter = SubGenresSliderAdapter(imageManager, onSubGenreClick)

    private val onGenreScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Fires only when a user drag begins, not on settling or idle changes.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                onGenreScrolled(item.genre)
            }
        }
    }

    init {
        binding.recyclerSubgenres.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = subgenresAdapter
            getBlockingChangeScreenListener()
                .let(this::addOnItemTouchListener)
        }
        binding.genreTitleTextButton.apply {
            setOnClickListener { onGenreTitleClick(item.genre) }
        }
    }

    override fun clearOnRecycled() {
        binding.recyclerSubgenres.clearOnScrollListeners()
    }

    override fun bind(item: GenresListItem.BaseGenreItem) {
        super.bind(item)

        item.subgenres.map { subgenre ->
            SubGenresSliderItem(
                subgenre = subgenre,
                title = item.getSubgenreTitle(subgenre, context),
                genreUrl = subgenre.coverUrl
                    ?.parseCoverIdFoundation()
                    ?.let { coverId -> resourceUrlGenerator.generateResourceUrl(coverId, null) },
                genreResourceId = item.getGenreDrawable(context, subgenre),
            )
        }.let { subgenresAdapter.items = it }

        with(binding) {
            recyclerSubgenres.apply {
                // Removing before adding keeps a single registration when the holder is bound
                // again without being recycled in between.
                removeOnScrollListener(onGenreScrollListener)
                addOnScrollListener(onGenreScrollListener)
            }
            genreTitleTextButton.apply {
                // Local genres show no arrow. Other genres show main_tab_title_arrow at the end,
                // and 0 for the other positions leaves those sides without a drawable.
                if (item is GenresListItem.LocalGenreItem) {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(ZERO_VALUE, ZERO_VALUE, R.drawable.main_tab_title_arrow, ZERO_VALUE)
                }

                text = item.getGenreTitle(context)
            }
        }
    }

    companion object {
        private const val ZERO_VALUE = 0
    }
}
