/*
 * Builds a reader selection popup for bookmarks. The constructor does all the work: it inflates
 * the layout, picks card and divider colours from the reader theme, and fills the list with a
 * title header and one more block. `build()` only hands back that finished window. Showing and
 * placing it is up to the caller.
 */
package ru.calvovel.android.reader.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ru.calvovel.android.R
import ru.calvovel.android.audio.R as D
import ru.calvovel.android.commons.views.DividerItemDecoration
import ru.calvovel.android.databinding.ReaderSelectionPopupBinding
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.ui.adapters.ReaderSelectionBlock
import ru.calvovel.android.reader.ui.adapters.ReaderSelectionPopupAdapter
import ru.calvovel.android.reader.ui.adapters.ReaderSelectionPopupAdapter.ReaderSelectionActionListener

internal class BookmarkPopupBuilder(
    context: Context,
    readerStyle: OReaderBookStyle?,
    listener: ReaderSelectionActionListener,
) {
    /**
     * This is assigned once in `init`, so every `build()` call returns this same instance.
     */
    private val popupWindow: PopupWindow

    init {
        val popupViewItems = mutableListOf<ReaderSelectionBlock>()
        val inflater = LayoutInflater.from(context)
        // The view is inflated without a parent, so its root layout params are not sized by one.
        // The window width is therefore set explicitly from a dimension resource just below.
        val popupView = inflater.inflate(R.layout.reader_selection_popup, null, false)
        popupWindow = PopupWindow(context).apply {
            contentView = popupView
            width = context.resources.getDimensionPixelSize(D.dimen.short_click_popup_width)
        }
        val popupBinding: ReaderSelectionPopupBinding = ReaderSelectionPopupBinding.bind(popupView)

        // The popup is neither outside-touchable nor focusable, so it does not take input focus
        // from the reader underneath.
        popupWindow.isOutsideTouchable = false
        popupWindow.isFocusable = false
        popupWindow.elevation = 3f

        popupBinding.rvReaderSelection.layoutManager = LinearLayoutManager(context)
        // Picks the divider and card colour from the theme. A null style gives the light divider.
        // A dark theme gives a dark card and the dark divider. A theme equal to "sepia" gives a
        // sepia card and divider. Any other theme gets the light divider and keeps the card colour
        // from the layout.
        val dividerDrawableId: Int = readerStyle?.let {
            if (it.isDarkTheme()) {
                popupBinding.cvSelectionPopup.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        D.color.theme_dark_additional_light,
                    ),
                )
                D.drawable.bg_dark_theme_divider
            } else {
                if ("sepia" == readerStyle.theme) {
                    popupBinding.cvSelectionPopup.setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            D.color.sepia_theme_dark_reader_selection,
                        ),
                    )
                    D.drawable.bg_sepia_theme_divider
                } else {
                    D.drawable.bg_light_theme_divider
                }
            }
        } ?: D.drawable.bg_light_theme_divider

        // The header is added first, so it sits at position 0 above the other block.
        popupViewItems.add(ReaderSelectionBlock.HeaderBlock(context.getString(D.string.bookmark_dialog_title)))
        popupViewItems.add(ReaderSelectionBlock.AnyBlock(7))
        // The adapter also gets `readerStyle`, so its rows can follow the same theme as the card.
        val adapter = ReaderSelectionPopupAdapter(listener, readerStyle)
        popupBinding.rvReaderSelection.adapter = adapter
        val divider = DividerItemDecoration(context, dividerDrawableId)
        popupBinding.rvReaderSelection.addItemDecoration(divider)
        // Data is supplied last, after the adapter and the divider decoration are attached to the
        // RecyclerView.
        adapter.setData(popupViewItems)

        // Clearing the window's own background leaves only the card view's background visible.
        popupWindow.setBackgroundDrawable(null)
    }

    fun build(): PopupWindow {
        return popupWindow
    }

    companion object
}
