/*
 * Shows a title button and a sideways-scrolling two-row staggered grid of tags. The init block
 * gives the inner RecyclerView its own TagsAdapter, a spacing decoration tied to the layout
 * manager and a touch listener from getBlockingChangeScreenListener. It also splits the start/end
 * padding evenly into the title's margins. bind pushes tags into the inner adapter and, when a
 * title resource is given, restyles the title. setupLayoutManager swaps the spacing decoration for
 * a new one, and TagsDelegateAdapter calls it whenever the holder is attached.
 */
package ru.calvovel.android.tags

import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.utils.getBlockingChangeScreenListener
import ru.calvovel.android.core.models.tags.TagOrGenreModel
import ru.calvovel.android.core.ui.StaggeredGridSpacingItemDecoration
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.tags.databinding.ListItemTagsBinding

class TagsViewHolder(
    private val binding: ListItemTagsBinding,
    private val startEndPaddings: Int,
    onTitleClick: () -> Unit,
    onTagClick: (TagOrGenreModel) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * There is one inner adapter per holder, reused across binds, so each bind replaces its list
     * in place.
     */
    private val adapter = TagsAdapter(onTagClick)

    init {
        with(binding.tagsRecyclerView) {
            setHasFixedSize(true)
            // The decoration gets the same manager instance that is assigned as layoutManager
            // below, so both work on one grid.
            val manager = createLayoutManager()
            addItemDecoration(
                StaggeredGridSpacingItemDecoration(
                    manager,
                    dpToPx(SPAN_GRID_ITEM_HORIZONTAL_SPACING_DP),
                    dpToPx(SPAN_GRID_ITEM_VERTICAL_SPACING_DP),
                    startEndPaddings,
                    0
                )
            )
            layoutManager = manager
            adapter = this@TagsViewHolder.adapter
            addOnItemTouchListener(getBlockingChangeScreenListener())
        }

        with(binding.titleTagsButton) {
            with(layoutParams as ViewGroup.MarginLayoutParams) {
                // Each side gets half the padding with integer division: 48 px gives 24 px per
                // side, while 45 px gives 22 px per side and loses one pixel.
                marginStart = startEndPaddings / 2
                marginEnd = startEndPaddings / 2
            }
            setOnClickListener { onTitleClick() }
        }
    }

    /**
     * When titleResId is null, the title keeps the text and style it was inflated with.
     */
    fun bind(tags: List<TagOrGenreModel>, @StringRes titleResId: Int? = null) {
        adapter.setData(tags)

        titleResId?.let {
            with(binding.titleTagsButton) {
                text = this@TagsViewHolder.holderContext().getString(it)
                // A titled holder loses all compound drawables and all-caps and switches text
                // appearance, and later binds without a title do not undo this.
                setCompoundDrawables(null, null, null, null)
                setTextAppearance(R.style.Theme_Litres_TextAppearance_Title2)
                isAllCaps = false
            }
        }

        // Asks the root to lay out again after its content changed.
        binding.root.requestLayout()
    }

    /**
     * Removes every scroll listener registered on the inner list.
     */
    fun clearOnRecycled() {
        binding.tagsRecyclerView.clearOnScrollListeners()
    }

    /**
     * SPAN_COUNT spans in horizontal orientation give two rows that scroll sideways.
     */
    private fun createLayoutManager(): StaggeredGridLayoutManager =
        StaggeredGridLayoutManager(
            SPAN_COUNT,
            StaggeredGridLayoutManager.HORIZONTAL
        )

    fun setupLayoutManager() {
        with(binding.tagsRecyclerView) {
            val layoutManager = layoutManager as StaggeredGridLayoutManager
            // Only index 0 is removed. This holder adds only the one spacing decoration, so
            // repeated attaches replace it instead of stacking extra spacing.
            if (itemDecorationCount > 0) {
                this.removeItemDecorationAt(0)
            }

            addItemDecoration(
                StaggeredGridSpacingItemDecoration(
                    layoutManager,
                    dpToPx(SPAN_GRID_ITEM_HORIZONTAL_SPACING_DP),
                    dpToPx(SPAN_GRID_ITEM_VERTICAL_SPACING_DP),
                    startEndPaddings,
                    0
                )
            )
            // Reassigns the same manager instance that the new decoration was built with.
            setLayoutManager(layoutManager)
        }
    }

    /**
     * Sends the Int dp constants through the shared extension to get pixels.
     */
    private fun dpToPx(dp: Int) = dp.dpToPx()

    companion object {
        const val SPAN_COUNT = 2
        const val SPAN_GRID_ITEM_HORIZONTAL_SPACING_DP = 12
        const val SPAN_GRID_ITEM_VERTICAL_SPACING_DP = 8
    }
}
