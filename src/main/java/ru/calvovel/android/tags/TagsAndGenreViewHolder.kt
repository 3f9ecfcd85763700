/*
 * Hosts a titled, horizontally scrolling strip of genre and tag chips inside an outer list row.
 * The constructor sets up a two-row staggered grid, a spacing decoration, the inner adapter and
 * the title margins once. bind then feeds data and can restyle the title. setupLayoutManager swaps
 * the spacing decoration for a new one, so it can run repeatedly without stacking decorations.
 */
package ru.calvovel.android.tags

import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.utils.getBlockingChangeScreenListener
import ru.calvovel.android.core.models.genre.GenreModel
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.core.ui.StaggeredGridSpacingItemDecoration
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.tags.databinding.ListItemTagsBinding

class TagsAndGenreViewHolder(
    val binding: ListItemTagsBinding,
    val startEndPaddings: Int,
    onTitleClick: () -> Unit,
    onTagClick: (TagModel) -> Unit,
    onGenreClick: (GenreModel) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    private val adapter = TagsAndGenreAdapter(onTagClick, onGenreClick)

    init {
        binding.tagsRecyclerView.setHasFixedSize(true)
        // Items are laid out in two rows of a grid that scrolls sideways.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
        binding.tagsRecyclerView.addItemDecoration(
            StaggeredGridSpacingItemDecoration(
                layoutManager,
                dpToPx(12),
                dpToPx(8),
                startEndPaddings,
                DEFAULT_VALUE,
            )
        )
        binding.tagsRecyclerView.layoutManager = layoutManager
        binding.tagsRecyclerView.adapter = adapter
        binding.tagsRecyclerView.addOnItemTouchListener(getBlockingChangeScreenListener())
        (binding.titleTagsButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Each margin is half the strip's edge padding, so 16dp of padding insets the title by
            // 8dp on each side.
            marginStart = startEndPaddings / 2
            marginEnd = startEndPaddings / 2
        }
        binding.titleTagsButton.setOnClickListener {
            onTitleClick.invoke()
        }
    }

    fun bind(
        genres: List<GenreModel>,
        tags: List<TagModel>,
        @StringRes titleResId: Int? = null,
    ) {
        adapter.setData(tags, genres)

        // With no title resource, the button keeps its current text and style. Once restyled here,
        // later binds without a title do not undo it.
        titleResId?.let {
            binding.titleTagsButton.apply {
                text = holderContext().getString(titleResId)
                setCompoundDrawables(null, null, null, null)
                setTextAppearance(ru.calvovel.android.design.R.style.Theme_Litres_TextAppearance_Title2)
                isAllCaps = false
            }
        }
        // Requests a fresh layout of the whole row after its content has changed.
        binding.root.requestLayout()
    }

    fun clearOnRecycled() {
        binding.tagsRecyclerView.clearOnScrollListeners()
    }

    fun setupLayoutManager() {
        val layoutManager =
            binding.tagsRecyclerView.layoutManager as StaggeredGridLayoutManager

        val itemDecorationCount = binding.tagsRecyclerView.itemDecorationCount
        if (itemDecorationCount > 0) {
            // Removes the decoration at index 0. When it is the only decoration, that is the
            // spacing one, so the new decoration replaces it rather than stacking on top.
            binding.tagsRecyclerView.removeItemDecorationAt(0)
        }

        binding.tagsRecyclerView.addItemDecoration(
            StaggeredGridSpacingItemDecoration(
                layoutManager,
                dpToPx(12),
                dpToPx(8),
                startEndPaddings,
                DEFAULT_VALUE
            )
        )

        binding.tagsRecyclerView.layoutManager = layoutManager
    }

    private companion object {
        /**
         * Passed as the last spacing argument of both decorations.
         */
        const val DEFAULT_VALUE = 0
    }
}
