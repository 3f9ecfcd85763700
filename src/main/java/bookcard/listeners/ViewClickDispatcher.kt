/*
 * Another kind-indexed click listener: each click casts target to the type its kind expects and
 * forwards to that object's handler, view model or navigator. Kinds 0 to 7 are explicit. Any other
 * value treats target as a PopularTagsFragment and calls onBackPressed on its activity, if
 * attached. Holder branches read the currently bound item and do nothing when it is null, so
 * clicks on an unbound holder are ignored.
 */
package bookcard.listeners

import android.view.View
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.core.models.analytic.SourceInternal

class ViewClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Kind 0 hides the keyboard before asking the view model to create the shelf; binding must be
     * non-null here or the !! throws.
     */
    override fun onClick(view: View) { if (kind == 0) {
        (target as ru.calvovel.android.user.mybooks.presentation.ui.booklist.CreateBookListFragment).hideKeyBoard((target as ru.calvovel.android.user.mybooks.presentation.ui.booklist.CreateBookListFragment).binding!!.editTextListTitle)
        (target as ru.calvovel.android.user.mybooks.presentation.ui.booklist.CreateBookListFragment).viewModel.value.createBookShelf()
     } else if (kind == 1) {
        (target as ru.calvovel.android.bookcard.presentation.ui.recycler.morebooks.MoreBooksViewHolder).let { holder ->
            holder.item?.let { item ->
                holder.clickListener.onClick(item.actionType)
            }
        }
     } else if (kind == 2) {
        (target as ru.calvovel.android.bookcard.presentation.ui.recycler.quote.QuoteViewHolder).let { holder ->
            holder.quoteItem?.let { item ->
                holder.onAction(BookAction.QuoteAction.ExpandQuote(item.quoteId))
            }
        }
     } else if (kind == 3) {
        (target as ru.calvovel.android.bookcard.presentation.ui.recycler.review.ReviewHolder).let { holder ->
            holder.review?.let {
                // Passes the review's artId and id, with a BookCard source, as an
                // OpenAllReviewsScreen action to the shared item click listener.
                holder.genericBookItemClickListener.onClick(
                    ActionType.OpenAllReviewsScreen(
                        it.artId,
                        it.id,
                        SourceInternal.BookCard()
                    )
                )
            }
        }
     } else if (kind == 4) {
        (target as ru.calvovel.android.reader.settings.view.ReaderSettingSeekBar).let {
            // With auto mode on the seek bar's current value is reported, otherwise the provider's
            // auto value; nothing happens when autoBrightnessClick is null.
            it.autoBrightnessClick?.onViewClicked(if (it.autoEnabled) it.currentValue else it.settingsProvider.provideAutoValueSeekBar())
        }
     } else if (kind == 5) {
        (target as ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment).debugNavigator.openDatabaseSettings()
     } else if (kind == 6) {
        (target as ru.calvovel.android.bookcard.presentation.ui.BookCardFragment).viewModel.onZeroActionButtonClick()
     } else if (kind == 7) {
        (target as ru.calvovel.android.bookcard.presentation.ui.quotes.StateFullQuotesViewHolder).let { holder ->
            holder.boundItem?.let {item ->
                holder.action.invoke(BookAction.QuoteAction.ExpandQuote(item.quoteId))
            }
        }
     } else {
        (target as ru.calvovel.android.genres.presentation.tags.popular.PopularTagsFragment).activity?.onBackPressed()
     } }
}
