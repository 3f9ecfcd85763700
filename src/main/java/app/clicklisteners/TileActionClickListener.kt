package app.clicklisteners

import android.view.View
import ru.calvovel.android.audio.R
import ru.calvovel.android.bookcard.presentation.ui.recycler.authors.VerticalAuthorViewHolder
import ru.calvovel.android.bookcard.presentation.ui.recycler.episodes.EpisodeViewHolder
import ru.calvovel.android.design.gone
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder
import ru.calvovel.android.ui.dialogs.TtsOpenTextBookDialog
import ru.calvovel.android.utils.Utils

/**
    Click listener shared by several views; [caseIndex] selects the action performed on [target].
*/
class TileActionClickListener(val target: Any?, val caseIndex: Int) : View.OnClickListener {
    /**
     * target must match the type that caseIndex expects, or the cast throws ClassCastException on
     * click.
     */
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> {
                val host = (target as BookViewHolder)
                // The download progress is tapped: the tile asks to cancel its download
                host.sendUserEvent { content -> UserEvent.ArtEvent.CancelDownload(content, host.listName) }
            }
            1 -> {
                // (The host is material's ClearTextEndIconDelegate, whose clear-text icon click this
                // is: the class is package-private and its editText/refreshIconState are private,
                // so they are reached by reflection.)
                val host = target!!
                val editText = host.javaClass.getDeclaredField("editText").apply { isAccessible = true }.get(host) as android.widget.EditText?
                // With no edit text there is nothing to clear, so the icon state is not refreshed
                // either.
                if (editText != null) {
                    editText.text?.clear()
                    host.javaClass.getDeclaredMethod("refreshIconState").apply { isAccessible = true }.invoke(host)
                }
            }
            2 -> {
                val host = (target as VerticalAuthorViewHolder)
                val item = host.item
                // An unbound holder has no item and ignores the click.
                if (item != null) {
                    host.authorClickListener.onAuthorSubscriptionClick(item.id)
                }
            }
            3 -> {
                val host = (target as TtsOpenTextBookDialog)
                // The dialog is dismissed first; requireContext is still read after that, so it
                // needs the dialog to remain attached at that point.
                host.dismiss()
                Utils.runRead(host.requireContext())
            }
            4 -> {
                val host = (target as SelectionMenuChangeColorView)
                // v!! assumes the click always comes with a view; a null view throws here.
                host.applySelection(v!!, R.color.red_reader_selection)
                host.lastSelectedColor = SelectionMenuChangeColorView.SelectionColor.RED
                host.handleColorClick()
            }
            else -> {
                val host = (target as EpisodeViewHolder)
                // The read-more link is hidden even when no item is bound, but the expand call
                // runs only with an item.
                host.binding.tvReadMore.gone()
                val listener = host.listener
                val item = host.currentItem
                if (item != null) {
                    listener.onExpandEpisodeDescriptionClick(item.id())
                }
            }
        }
    }
}
