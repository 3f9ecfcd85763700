/*
 * Drives the reader's text-selection popup list, in which each ReaderSelectionBlock becomes one of
 * three row kinds: a header with a title and close button, a color-picker row, or an action menu
 * row. The row kind is chosen from the block's loadType. setData replaces the whole block list and
 * rebinds every row. Binding themes each row from the optional OReaderBookStyle (dark, sepia or
 * default) and routes taps to ReaderSelectionActionListener callbacks. getColorBackgroundByStyle
 * gives the color and menu rows the same background color and overlay drawable for a style.
 */
package ru.calvovel.android.reader.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.R
import ru.calvovel.android.databinding.ListItemReaderSelectionPopupMenuBinding
import ru.calvovel.android.databinding.ListItemSelectionHeaderBinding
import ru.calvovel.android.reader.base.Utils
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.oldreader.ReaderUtils
import ru.calvovel.android.reader.settings.databinding.ViewSelectionChangeColorBinding
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView

internal class ReaderSelectionPopupAdapter(
    val listener: ReaderSelectionActionListener,
    private val readerStyle: OReaderBookStyle?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing rows for the popup, owned by the adapter and refilled only through setData.
     */
    private val blocks = ArrayList<ReaderSelectionBlock>()

    override fun getItemCount(): Int = blocks.size

    /**
     * The returned view-type constants are not the loadType numbers: a block with loadType 8 gives
     * HEADER_ITEM (2), loadType 6 gives COLOR_ITEM (1), and loadType 3 falls to MENU_ITEM (0).
     */
    override fun getItemViewType(position: Int): Int {
        // load type 8 is the header block, 6 is the color block, anything else is a menu entry
        return when (blocks[position].loadType) {
            8 -> {
               HEADER_ITEM
            }
            6 -> {
                COLOR_ITEM
            }
            else -> {
                MENU_ITEM
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The shared theme is applied first when a style exists, so the per-type colors and images
        // set below are applied after it.
        readerStyle?.let { Utils.applyTheme(it, holder.itemView, holder.itemView.context) }
        val itemViewType = getItemViewType(position)
        val listener = listener
        val blocks = blocks
        if (itemViewType == HEADER_ITEM) {
            (holder as HeaderViewHolder).run {
                // The cast requires every loadType 8 block to be a HeaderBlock; any other block
                // with that loadType throws ClassCastException here.
                val headerBlock = blocks[position] as ReaderSelectionBlock.HeaderBlock
                val binding = binding
                // Only the dark theme replaces the close icon; in other themes the icon the view
                // already shows is left unchanged, while the title color is set in both branches.
                if (readerStyle?.isDarkTheme() == true) {
                    binding.ivCloseSelectionDialog.setImageResource(R.drawable.ic_close_button_dark_theme)
                    binding.tvSelectionPopupTitle.setTextColor(
                        ContextCompat.getColor(holder.itemView.context, R.color.manatee)
                    )
                } else {
                    binding.tvSelectionPopupTitle.setTextColor(
                        ContextCompat.getColor(holder.itemView.context, R.color.text_color_dark_gray)
                    )
                }
                // Without a style, the header background is not touched here.
                readerStyle?.let {
                    holder.itemView.setBackgroundColor(Utils.getToolbarBackgroundColor(it, holder.itemView.context))
                }
                binding.tvSelectionPopupTitle.setText(headerBlock.headerTitle)
                binding.ivCloseSelectionDialog.setOnClickListener { listener.close() }
            }
            return
        }
        // The view type is computed again from the block, so a loadType 6 block must be a
        // ColorBlock or the cast below throws.
        if (getItemViewType(position) == COLOR_ITEM) {
            (holder as ColorSelectionViewHolder).run {
                val isNewColorSelection = (blocks[position] as ReaderSelectionBlock.ColorBlock).newSelection
                val defaultColor = (blocks[position] as ReaderSelectionBlock.ColorBlock).defaultColor
                val binding = binding
                // The stored default color is resolved to a SelectionColor through ReaderUtils; an
                // unresolved value gives null and takes the fallback branch below.
                val selectionColor =
                    ReaderUtils.getEnumValueFromClassName(
                        defaultColor,
                        holder.itemView.context
                    )
                
                // Each color moves the check-mark guideline to a fixed fraction of its parent:
                // GRAY, RED and BLUE share 0.578, GREEN uses 0.664, PURPLE uses 0.750 and PEACH
                // uses 0.492. Each change is posted to the view's message queue, so it runs after
                // this bind returns.
                selectionColor?.let {
                    when (it) {
                        SelectionMenuChangeColorView.SelectionColor.GRAY -> {
                            itemView.postDelayed({ binding.glCheckMarkReaderSelectionPopup.setGuidelinePercent(0.578f) }, 0)
                        }
                        SelectionMenuChangeColorView.SelectionColor.GREEN -> {
                            itemView.postDelayed({ binding.glCheckMarkReaderSelectionPopup.setGuidelinePercent(0.664f) }, 0)
                        }
                        SelectionMenuChangeColorView.SelectionColor.RED -> {
                            itemView.postDelayed({ binding.glCheckMarkReaderSelectionPopup.setGuidelinePercent(0.578f) }, 0)
                        }
                        SelectionMenuChangeColorView.SelectionColor.BLUE -> {
                            itemView.postDelayed({ binding.glCheckMarkReaderSelectionPopup.setGuidelinePercent(0.578f) }, 0)
                        }
                        SelectionMenuChangeColorView.SelectionColor.PURPLE -> {
                            itemView.postDelayed({ binding.glCheckMarkReaderSelectionPopup.setGuidelinePercent(0.750f) }, 0)
                        }
                        SelectionMenuChangeColorView.SelectionColor.PEACH -> {
                            itemView.postDelayed({ binding.glCheckMarkReaderSelectionPopup.setGuidelinePercent(0.492f) }, 0)
                        }
                    }
                }?: run {
                    // Only reached when selectionColor is null, because the let block returns Unit
                    // otherwise; it uses the same 0.492 position as PEACH.
                    itemView.postDelayed({ binding.glCheckMarkReaderSelectionPopup.setGuidelinePercent(0.492f) }, 0)

                }
                (itemView as SelectionMenuChangeColorView).onChangeSelectionColorListener =
                    object : SelectionMenuChangeColorView.OnChangeColorListener {
                        // The listener object is replaced on every bind, so a recycled color row
                        // reports only to the adapter's current listener.
                        override fun onColorChanged(selectionColor: SelectionMenuChangeColorView.SelectionColor) {
                            listener.changeColor(selectionColor)
                        }

                        // Hands the listener the chosen color together with the save view from
                        // this row's binding.
                        override fun onSaveClicked(selectionColor: SelectionMenuChangeColorView.SelectionColor) {
                            listener.save(
                                selectionColor = selectionColor,
                                itemView = binding.vSaveSelectionReader
                            )
                        }
                    }
                // The save view and its label are shown only when the block marks a new selection,
                // and hidden when the row shows an existing one.
                binding.vSaveSelectionReader.isVisible = isNewColorSelection
                binding.tvSaveSelectionReader.isVisible = isNewColorSelection

                // first is a color resource for the row background; second is a drawable resource
                // placed on both the start and end overlays.
                getColorBackgroundByStyle(readerStyle).let {
                    val color = it.first

                    binding.clSelectionChangeColorRoot.setBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            color
                        )
                    )
                    binding.vOverlayReaderSelectionColorEnd.background = ContextCompat.getDrawable(
                        holder.itemView.context,
                        it.second
                    )
                    binding.vOverlayReaderSelectionColorStart.background = ContextCompat.getDrawable(
                        holder.itemView.context,
                        it.second
                    )
                }

                // The check mark is black for every theme except dark, where it is white.
                if (readerStyle?.isDarkTheme() == true) {
                    binding.ivCheckMarkReaderSelectionPopup.setImageResource(R.drawable.ic_check_mark_white)
                }else {
                    binding.ivCheckMarkReaderSelectionPopup.setImageResource(R.drawable.ic_check_mark_black)
                }

                // The save label follows the same rule: white in the dark theme, taupe otherwise.
                if (readerStyle?.isDarkTheme() == true) {
                    binding.tvSaveSelectionReader.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
                }else {
                    binding.tvSaveSelectionReader.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.taupe))
                }
            }
            return
        }
        (holder as MenuViewHolder).run {
            // A loadType not in the list below sets no icon, text or click listener and keeps
            // whatever this recycled holder had before.
            val type = blocks[position].loadType
            val textView = holder.textView
            // menu load types: 0 share, 1 copy, 2 add note, 3 show note, 4 edit note, 5 delete selection, 7 delete bookmark
            when (type) {
                0 -> {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_share_grey),
                        null, null, null
                    )
                    textView.setText(R.string.share)
                    // Click listeners are set on the whole row and replaced on each bind.
                    itemView.setOnClickListener { listener.share() }
                }
                1 -> {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_copy_grey),
                        null, null, null
                    )
                    textView.setText(R.string.label_copy)
                    itemView.setOnClickListener { listener.copy() }

                }
                2 -> {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(holder.itemView.context,R.drawable.ic_add_comment_reader_selection),
                        null, null, null
                    )
                    textView.setText(R.string.selection_add_note_option)
                    itemView.setOnClickListener { listener.addNote() }

                }
                3 -> {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_show_reader_selection),
                        null, null, null
                    )
                    textView.setText(R.string.selection_show_option)
                    itemView.setOnClickListener { listener.watchNote() }
                }
                4 -> {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_edit_note_reader_selection),
                        null, null, null
                    )
                    textView.setText(R.string.selection_edit_option)
                    itemView.setOnClickListener { listener.editNote() }
                }
                5 -> {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_delete_selection),
                        null, null, null
                    )
                    textView.setText(R.string.selection_delete_option)
                    itemView.setOnClickListener { listener.delete() }
                }
                // Shares the icon and the delete callback with type 5; only the label text
                // differs.
                7 -> {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_delete_selection),
                        null, null, null
                    )
                    textView.setText(R.string.bookmark_delete_option)
                    itemView.setOnClickListener { listener.delete() }
                }
            }
            // Only the background color from the pair is used for menu rows; the overlay drawable
            // applies to the color row alone.
            getColorBackgroundByStyle(readerStyle).let {
                (holder.itemView as CardView).setCardBackgroundColor(ContextCompat.getColor(holder.itemView.context, it.first))

                if (readerStyle?.isDarkTheme() == true) {
                    textView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
                }
                else {
                    textView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.taupe))
                }
            }

            (holder.itemView as CardView).cardElevation = 0f
            // Each menu row is made visible on every bind, whatever its loadType.
            holder.textView.visibility = View.VISIBLE
        }
    }

    /**
     * The else branch handles HEADER_ITEM and any other unknown view type. The color row is built
     * in code instead of being inflated, and its holder binds the view's first child.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MENU_ITEM -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(
                    R.layout.list_item_reader_selection_popup_menu, parent, false)
                MenuViewHolder(view)
            }
            COLOR_ITEM -> {
                val view = SelectionMenuChangeColorView(context = parent.context)
                ColorSelectionViewHolder(view)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.list_item_selection_header, parent, false)
                HeaderViewHolder(view)
            }
        }
    }

    /**
     * Copies the given list into blocks, so later changes to the caller's list do not reach the
     * adapter, and then rebinds every row; an empty list leaves the popup with no rows.
     */
    fun setData(data: List<ReaderSelectionBlock>) =
        with(blocks) {
            clear()
            addAll(data)
            notifyDataSetChanged()
        }

    /**
     * Callbacks for popup actions: implementations must provide delete and close, and every other
     * action defaults to doing nothing. delete serves both the selection (5) and bookmark (7)
     * delete entries.
     */
    abstract class ReaderSelectionActionListener {
        open fun watchNote() = Unit
        open fun editNote() = Unit
        open fun addNote() = Unit
        abstract fun delete()
        open fun share() = Unit
        open fun copy() = Unit
        open fun changeColor(selectionColor: SelectionMenuChangeColorView.SelectionColor) = Unit
        open fun save(
            selectionColor: SelectionMenuChangeColorView.SelectionColor,
            itemView: View
        ) = Unit
        abstract fun close()
    }

    /**
     * Holds only the menu label from the inflated layout; icon, text and colors are all set on
     * that one TextView.
     */
    class MenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView = ListItemReaderSelectionPopupMenuBinding.bind(view).tvMenuItemReaderSelection
    }

    /**
     * Keeps the header binding so the title, close icon and background can be set on each bind.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ListItemSelectionHeaderBinding.bind(view)
    }

    /**
     * Requires the custom view's first child to be the inflated color layout, since the binding is
     * made from getChildAt(0).
     */
    class ColorSelectionViewHolder(view: SelectionMenuChangeColorView) : RecyclerView.ViewHolder(view) {
        val binding = ViewSelectionChangeColorBinding.bind(view.getChildAt(0))
    }

    companion object {
        /**
         * View-type constants returned by getItemViewType and matched in onCreateViewHolder; they
         * are separate from the blocks' loadType numbers.
         */
        const val COLOR_ITEM = 1
        const val MENU_ITEM = 0
        const val HEADER_ITEM: Int = 2
        /**
         * Dark is checked first, so a dark style whose theme is "sepia" still gets the dark pair;
         * a null style or any other theme gets white with the default overlay.
         */
        fun getColorBackgroundByStyle(readerStyle: OReaderBookStyle?): Pair<Int, Int> {
            return when {
                readerStyle?.isDarkTheme() == true ->
                    Pair(R.color.theme_dark_light, R.drawable.bg_reader_selection_dark_color_overlay)
                "sepia" == readerStyle?.theme ->
                    Pair(R.color.sepia_theme_light, R.drawable.bg_reader_selection_sepia_color_overlay)
                else ->
                    Pair(R.color.white, R.drawable.bg_reader_selection_color_overlay)

            }
        }
    }
}
