/*
 * Routes a view click to one of nine behaviours chosen by kind, casting target to the type that
 * branch expects. Kinds 0 to 7 each expect a specific fragment, holder or adapter. Any other kind
 * value treats target as a no-argument function and calls it. Several branches read fields of
 * target by name through readPrivateField, so those names and types must match the target class. A
 * kind that does not fit the given target fails with a ClassCastException when the click happens,
 * not when the listener is built.
 */
package bookcard.listeners

import android.content.Intent
import android.view.View
import app.clicklisteners.readPrivateField
import ru.calvovel.android.bookcard.domain.ReviewItem
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.core.models.review.UserReviewReaction
import ru.calvovel.android.user.mybooks.databinding.FragmentRenameBookListBinding
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.rename.RenameBookListViewModel

class ViewActionClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Kind 0 hides the keyboard for the title field first, then passes the field's current text to
     * renameBookList; the binding must be non-null at click time or the !! throws.
     */
    override fun onClick(view: View) { if (kind == 0) {
        (target as ru.calvovel.android.user.mybooks.presentation.ui.booklist.RenameBookListFragment).hideKeyBoard((readPrivateField(target, "binding") as FragmentRenameBookListBinding?)!!.editTextListTitle)
        (readPrivateField(target, "viewModel\$delegate") as Lazy<RenameBookListViewModel>).value.renameBookList(
            (readPrivateField(target, "binding") as FragmentRenameBookListBinding?)!!.editTextListTitle.text.toString()
        )
     } else if (kind == 1) {
        (target as ru.calvovel.android.presentation.items.search.SearchErrorItem).retryAction()
     } else if (kind == 2) {
        (readPrivateField(target as ru.calvovel.android.checkout.core.presentation.adapter.ActionButtonAdapter.ActionButtonHolder, "actionBtnCallback") as () -> Unit)()
     } else if (kind == 3) {
        (target as ru.calvovel.android.bookcard.presentation.ui.recycler.review.ReviewHolder).let { holder ->
            (readPrivateField(holder, "review") as ReviewItem?)?.let { review ->
                if (!review.isMine) {
                    // Nothing is sent when the review field is null or the review is the user's
                    // own; otherwise each branch passes a review action keyed by review.id to
                    // holder.action.
                    when (review.userReaction) {
                        UserReviewReaction.LIKED -> {
                            holder.action.invoke(BookAction.ReviewAction.Dislike(review.id))
                        }
                        UserReviewReaction.DISLIKED -> {
                            holder.action.invoke(BookAction.ReviewAction.RemoveDislike(review.id))
                        }
                        UserReviewReaction.NEUTRAL -> {
                            holder.action.invoke(BookAction.ReviewAction.Dislike(review.id))
                        }
                    }
                }
            }
        }
     } else if (kind == 4) {
        (target as ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment).debugNavigator.openDeeplinkGenerator()
     } else if (kind == 5) {
        (target as ru.calvovel.android.bookcard.presentation.ui.BookCardFragment).dialog?.dismiss()
     } else if (kind == 6) {
        (target as ru.calvovel.android.reader.ui.fragments.ReaderQuotesListFragment.QuotesAdapter).listener!!.let { listener ->
            var intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            // Builds a create-document request for an openable plain-text file whose suggested
            // title comes from the quotes data provider, then hands it to the listener's launcher;
            // the adapter's listener must be set or the !! throws.
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.setType("text/plain")
            intent.putExtra(
                Intent.EXTRA_TITLE,
                listener.outer.quotesDataProvider.getExportQuotesFileName()
            )
            listener.launcher.launch(intent)
        }
     } else if (kind == 7) {
        (target as ru.calvovel.android.ui.fragments.ProfileAbout).let {
            // Counts taps. On the tenth click the counter resets and logs are exported, so one
            // export happens every ten clicks: state 9 becomes 10, triggers exportLogs and goes
            // back to 0.
            it.visibilityState++
            if (it.visibilityState >= 10) {
                it.visibilityState = 0
                it.viewModel.exportLogs()
            }
        }
     } else {
        (target as Function0<*>).invoke()
     } }
}
