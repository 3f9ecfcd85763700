/*
 * Handles clicks for four hosts, chosen by caseIndex. Index 0 opens book options for a tile, and
 * index 1 routes a subscription header action by its state. Index 2 reloads a review list, and any
 * other index saves the chosen highlight colour. Every branch casts target to its expected type
 * first, so a wrong pairing fails with ClassCastException at click time.
 */
package app.clicklisteners

import android.view.View
import ru.calvovel.android.abonementexclusives.presentation.BelverexExclusiveListHeaderViewHolder
import ru.calvovel.android.abonementexclusives.presentation.BelverexState
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewsListFragment
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.tiles.viewholder.mapper.screenTypesForMyBooks
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder

/**
    Click listener shared by several views; [caseIndex] selects the action performed on [target].
*/
class OptionsClickListener(val target: Any?, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> {
                val host = (target as BookViewHolder)
                val screenTypes = screenTypesForMyBooks
                val content = host.content
                // Books on "my books" screens open the options dialog, others show the popup menu
                if (screenTypes.contains(content?.tilesActionScreen)) {
                    val content1 = host.content
                    // The content is read again and null-checked; when none is bound in this
                    // branch, nothing opens, not even the popup menu.
                    if (content1 != null) {
                        val bookInfo = content1.bookInfo
                        val provider: OpenBookOptionsDialogLauncherProvider = host.launcherProvider.value
                        val title = bookInfo.title
                        // Missing authors become an empty string, and a missing screen type below
                        // falls back to MINE, so the launcher gets non-null values for both.
                        val authors = bookInfo.authors ?: ""
                        val hubId = bookInfo.hubId
                        val tilesActionScreen = host.content?.tilesActionScreen ?: TilesActionScreen.MINE
                        val contentPosition = host.contentPosition
                        val folderId = host.content?.currentFolderId
                        val url = host.content?.bookInfo?.url
                        provider.provideLauncher(title, authors, hubId, contentPosition, folderId, tilesActionScreen, url, null)
                    }
                } else {
                    // The menu may be absent, in which case the tap does nothing.
                    host.tripleDotsMenu?.show()
                }
            }
            1 -> {
                val host = (target as BelverexExclusiveListHeaderViewHolder)
                val item = host.item
                val listener = host.listener
                // No bound item means no action; of the four states only NoBelverex (buy) and
                // GracePeriodBelverex (prolong) lead to a listener call.
                if (item != null) {
                    when (item.belverexState) {
                        BelverexState.NoBelverex -> listener.onBuyBelverexClick()
                        BelverexState.GracePeriodBelverex -> listener.onProlongBelverexClick()
                        BelverexState.ActiveBelverex, BelverexState.Unknown -> Unit
                    }
                }
            }
            2 -> {
                val host = (target as ReviewsListFragment)
                host.viewModel.loadReviews()
            }
            else -> {
                val host = (target as SelectionMenuChangeColorView)
                val listener = host.onChangeSelectionColorListener
                // Without a listener the tap is ignored; with one, a colour that was never picked
                // is saved as PEACH.
                if (listener != null) {
                    val color = host.lastSelectedColor
                    listener.onSaveClicked(color ?: SelectionMenuChangeColorView.SelectionColor.PEACH)
                }
            }
        }
    }
}
