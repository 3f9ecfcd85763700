/*
 * Picks one of six click actions from the integer kind and casts target to the type that action
 * needs. Kinds 0 to 4 each expect one target type, and every larger kind value falls to the
 * episode branch. A target that doesn't match its kind fails with ClassCastException on click.
 */
package app.ui.actions

import android.view.View
import ru.calvovel.android.audio.R
import ru.calvovel.android.bookcard.presentation.ui.recycler.authors.VerticalAuthorViewHolder
import ru.calvovel.android.bookcard.presentation.ui.recycler.episodes.EpisodeViewHolder
import ru.calvovel.android.design.gone
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView
import ru.calvovel.android.selvenix.presentation.ui.adapter.viewholder.SelveNixYearlyBlockViewHolder
import ru.calvovel.android.ui.dialogs.TtsOpenTextBookDialog
import ru.calvovel.android.user.mybooks.navigator.SectionNavigator
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType

class ItemActionClickListener: View.OnClickListener {

    @JvmField val target: Any?
    @JvmField val kind: Int

    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }

    override fun onClick(view: View?) {
        when (kind) {
        // Kind 0 always opens the ReadListen section, whichever view was clicked.
        0 -> (target as SectionNavigator).navigate(BookSectionType.ReadListen)
        1 -> {
            val holder = target as VerticalAuthorViewHolder
            val author = holder.author
            // A holder with no author bound ignores the click.
            if (author != null) {
                holder.listener.onAuthorClick(author.id, author.type)
            }
        }
        2 -> (target as TtsOpenTextBookDialog).dismiss()
        3 -> {
            val colorView = target as SelectionMenuChangeColorView
            // This uses the same order as the other colour branches: mark the view, store GREEN,
            // then apply. The view must be non-null.
            colorView.markColorSelected(R.color.india_green, view!!)
            colorView.selectedColor = SelectionMenuChangeColorView.SelectionColor.GREEN
            colorView.applySelectedColor()
        }
        // The yearly block passes true, false. The daily block in ColorDialogClickListener passes
        // false, false.
        4 -> (target as SelveNixYearlyBlockViewHolder).navigator.navigateToSetSelveNixScreen(true, false)
        else -> {
            val holder = target as EpisodeViewHolder
            // The read-more link is hidden even when no episode is bound, and the listener is only
            // notified when one is.
            holder.binding.tvReadMore.gone()
            val listener = holder.listener
            val episode = holder.episode
            if (episode != null) {
                listener.onExpandEpisodeDescriptionClick(episode.id)
            }
        }
    }
    }

}
