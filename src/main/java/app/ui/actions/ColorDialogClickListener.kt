/*
 * Performs one of five unrelated click actions, picked by the integer kind given at construction,
 * with target cast to whatever type that kind expects. Kinds 0 to 3 each expect a fixed target
 * type, and any other kind value takes the episode branch. If target and kind don't match, the
 * cast throws ClassCastException when the click happens.
 */
package app.ui.actions

import android.view.View
import ru.calvovel.android.audio.R
import ru.calvovel.android.bookcard.presentation.ui.recycler.episodes.EpisodeViewHolder
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView
import ru.calvovel.android.selvenix.presentation.ui.adapter.viewholder.SelveNixDailyBlockViewHolder
import ru.calvovel.android.ui.dialogs.SimpleMessageDialog
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.OutlineBookSectionViewHolder

class ColorDialogClickListener: View.OnClickListener {

    @JvmField val target: Any?
    @JvmField val kind: Int

    /**
     * Nothing is checked here, so a target of the wrong type for its kind only fails once the view
     * is clicked.
     */
    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }

    override fun onClick(view: View?) {
        when (kind) {
        0 -> {
            val holder = target as OutlineBookSectionViewHolder
            val sectionType = holder.sectionType
            // A holder with no section type yet ignores the click.
            if (sectionType != null) {
                holder.navigator.navigate(sectionType)
            }
        }
        1 -> (target as SimpleMessageDialog).dismiss()
        2 -> {
            val colorView = target as SelectionMenuChangeColorView
            // Kind 2 needs a non-null view. The marker is placed against the clicked view, and
            // BLUE is stored before applySelectedColor is called.
            colorView.markColorSelected(R.color.blue_reader_selection, view!!)
            colorView.selectedColor = SelectionMenuChangeColorView.SelectionColor.BLUE
            colorView.applySelectedColor()
        }
        3 -> (target as SelveNixDailyBlockViewHolder).navigator.navigateToSetSelveNixScreen(false, false)
        else -> {
            val holder = target as EpisodeViewHolder
            val episode = holder.episode
            // With no bound episode the click does nothing.
            if (episode != null) {
                holder.listener.onPlayEpisodeClick(episode.id)
            }
        }
    }
    }

}
