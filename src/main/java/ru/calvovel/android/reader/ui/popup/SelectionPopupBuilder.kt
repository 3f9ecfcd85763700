/*
 * Builds the reader's text-selection popup. The constructor inflates the popup layout and themes
 * its card and divider from the reader style. It then fills a RecyclerView adapter with an ordered
 * list of selection blocks chosen from the note state. The configured content view is kept, and
 * build wraps it in a DraggablePopupWindow each time it is called. withSecurity can prune blocks
 * from that same list and push it back to the adapter, returning the builder so calls chain.
 */
package ru.calvovel.android.reader.ui.popup

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.views.DividerItemDecoration
import ru.calvovel.android.databinding.ReaderSelectionPopupBinding
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.ui.adapters.ReaderSelectionBlock
import ru.calvovel.android.reader.ui.adapters.ReaderSelectionPopupAdapter

@StabilityInferred(parameters = 0)
internal class SelectionPopupBuilder(context: Context,
                            readerSelectionNote: ReaderSelectionNote?,
                            defaultColor: String?,
                            readerStyle: OReaderBookStyle?,
                            fromList: Boolean = false,
                            listener: ReaderSelectionPopupAdapter.ReaderSelectionActionListener) {

    companion object {
        const val FADE_IN_ANIMATION_DURATION: Long = 300

    }

    private val context: Context
    /**
     * The same block list is filled in init and later pruned by withSecurity, and both pass it to
     * the adapter's setData.
     */
    private val blocks: ArrayList<ReaderSelectionBlock> = ArrayList()
    private val content: View

    init {
        this.context = context
        content =
            PopupWindow(context).run {
            setContentView(LayoutInflater.from(context).inflate(ru.calvovel.android.R.layout.reader_selection_popup, null))

            val binding = ReaderSelectionPopupBinding.bind(contentView)

            width = context.resources.getDimensionPixelSize(R.dimen.short_click_popup_width)
            height = WindowManager.LayoutParams.WRAP_CONTENT
            isOutsideTouchable = false
            isFocusable = false
            elevation = 3f

            binding.rvReaderSelection.layoutManager = LinearLayoutManager(context)
            val dividerDrawable: Int
            // The dark check comes first, so a dark style whose theme is also sepia gets dark
            // colors. With no style or any other theme, only the light divider is chosen and the
            // card keeps its layout background.
            if (readerStyle != null && readerStyle.isDarkTheme) {
                binding.cvSelectionPopup.setCardBackgroundColor(
                    context.let {
                        ContextCompat.getColor(it, R.color.theme_dark_additional_light)
                    }
                )
                dividerDrawable = R.drawable.bg_dark_theme_divider
            } else if ("sepia" == readerStyle?.theme) {
                binding.cvSelectionPopup.setCardBackgroundColor(
                    context.let {
                        ContextCompat.getColor(it, R.color.sepia_theme_dark_reader_selection)
                    }
                )
                dividerDrawable = R.drawable.bg_sepia_theme_divider
            } else {
                dividerDrawable = R.drawable.bg_light_theme_divider
            }

            // Block order is the header, then loadType 0 and 1, then 2 when there is no note or
            // its text is empty. Otherwise it adds 3 (skipped when fromList) and 4, then 5 only
            // for an existing note, with the color block last. A null note gives header, 0, 1, 2,
            // color.
            blocks.add(
                ReaderSelectionBlock.HeaderBlock(
                    headerTitle =
                        context.getString(
                            R.string.selection_dialog_title
                        )
                )
            )
            blocks.add(ReaderSelectionBlock.AnyBlock(0))
            blocks.add(ReaderSelectionBlock.AnyBlock(1))
            if (TextUtils.isEmpty(readerSelectionNote?.getmSelectionNote())) {
                blocks.add(ReaderSelectionBlock.AnyBlock(2))
            } else {
                if (!fromList) {
                    blocks.add(ReaderSelectionBlock.AnyBlock(3))
                }
                blocks.add(ReaderSelectionBlock.AnyBlock(4))
            }

            // An existing note with text, opened outside the list, gives header, 0, 1, 3, 4, 5,
            // color.
            if (readerSelectionNote != null) {
                blocks.add(ReaderSelectionBlock.AnyBlock(5))
            }
            // A new selection starts from defaultColor, while an existing note shows its own
            // bookmarkClass.
            blocks.add(
                ReaderSelectionBlock.ColorBlock(
                    newSelection = readerSelectionNote == null,
                    defaultColor = if (readerSelectionNote == null) defaultColor else readerSelectionNote.bookmarkClass,
                )
            )

            val adapter =
                ReaderSelectionPopupAdapter(
                    listener,
                    readerStyle
                )

            binding.rvReaderSelection.adapter = adapter
            val itemDecor =
                DividerItemDecoration(context, dividerDrawable)
            binding.cvSelectionPopup.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.rvReaderSelection.addItemDecoration(itemDecor)

            adapter.setData(blocks)
            setBackgroundDrawable(null)
            contentView
            }
    }

    /**
     * Each call makes a new window around the one shared content view, using the same width
     * dimension and a wrap-content height.
     */
    fun build(): PopupWindow =
        DraggablePopupWindow(
            content,
            context.resources.getDimensionPixelSize(R.dimen.short_click_popup_width),
            WindowManager.LayoutParams.WRAP_CONTENT,
        ).apply {
            isOutsideTouchable = true
            isFocusable = true
            elevation = 3f
        }

    fun withSecurity(security: Boolean): SelectionPopupBuilder {
        // Binding the stored content again reaches the same RecyclerView, and the cast relies on
        // the adapter set in init.
        val binding = ReaderSelectionPopupBinding.bind(content)
        // With true, blocks of loadType 0 and 5 and the color block are dropped and the adapter is
        // given the list again. With false nothing changes and the builder is returned as is.
        if (security) {
            blocks.removeAll { it is ReaderSelectionBlock.AnyBlock && (
                    it.loadType == 5
                    || it.loadType == 0)
            }


            blocks.removeAll { it is ReaderSelectionBlock.ColorBlock }
            val adapter = binding.rvReaderSelection.adapter as ReaderSelectionPopupAdapter
            adapter.setData(blocks)
        }
        return this
    }
}
