/*
 * Packs five click actions into one no-argument function, where caseIndex picks the branch. target
 * and arg are cast to that branch's types on each call, so a mismatch between caseIndex and the
 * stored objects only surfaces as a cast error when the handler runs.
 */
package actions

import androidx.compose.runtime.MutableState
import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarkListItem
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.follows.ui.viewmodel.FollowViewModel
import ru.calvovel.android.reviews.ui.compose.item.ReviewUiState
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentCallbacks
import ru.calvovel.android.shared.author.presentation.DefaultPadding

// Runs one of several click actions, picked by caseIndex.
class FollowsClickHandler(
    val caseIndex: Int,
    val target: Any?,
    val arg: Any?
) : () -> Any? {

    /**
     * Builds the dialog-dismiss handler for case 1. The dialog state goes into target and the
     * navigator into arg, the reverse of the order taken here.
     */
    constructor(
        navigator: ComposeFeatureNavigator,
        openWriteDialog: MutableState<Boolean>
    ) : this(
        caseIndex = 1,
        target = openWriteDialog,
        arg = navigator
    )

    override fun invoke(): Any? =
        when (caseIndex) {
            0 -> {
                val viewModel = target as FollowViewModel
                val navigator = arg as ComposeFeatureNavigator

                viewModel.trackFollowsEvent("my_follows_page_close")
                navigator.popBackStackOrClose()

                Unit
            }

            1 -> {
                val navigator = arg as ComposeFeatureNavigator
                val openWriteDialog = target as MutableState<Boolean>

                // The write-dialog flag is cleared before the screen is left.
                openWriteDialog.value = false
                navigator.popBackStackOrClose()

                Unit
            }

            2 -> {
                val action = target as (BookmarkListItem) -> Unit
                val bookmark = arg as BookmarkListItem

                action.invoke(bookmark)

                Unit
            }

            3 -> {
                val dialogCallbacks = target as WriteReplyForCommentCallbacks
                val reviewUiState = arg as ReviewUiState

                // Only the review's id is forwarded to the more-replies callback, reached through
                // the review item callbacks.
                dialogCallbacks
                    .reviewItemCallbacks
                    .onMoreRepliesClick
                    .invoke(reviewUiState.id)

                Unit
            }

            else -> {
                // Any caseIndex other than 0 to 3, negatives included, ends here.
                val callback = target as (String) -> Unit
                val padding = DefaultPadding
                val subscriptionName = arg as String

                callback.invoke(subscriptionName)

                Unit
            }
        }
}
