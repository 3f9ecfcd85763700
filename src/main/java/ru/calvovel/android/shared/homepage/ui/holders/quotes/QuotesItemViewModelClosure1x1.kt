/*
 * Carries out one quotes UI action against its view model when invoked as a coroutine block.
 * Paging asks the model for more quotes. A finished swipe records analytics and sends a like for
 * Right or a dislike for Left. The like and dislike buttons only set the matching swipe animation
 * in settingsState, and EndAction clears it.
 */
package ru.calvovel.android.shared.homepage.ui.holders.quotes

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.quotes.ui.cardstack.Direction
import ru.calvovel.android.shared.homepage.ui.holders.quotes.QuotesItemViewModel.UiAction
import ru.calvovel.android.shared.homepage.ui.holders.quotes.QuotesItemViewModel.UiAction.DislikeQuote
import ru.calvovel.android.shared.homepage.ui.holders.quotes.QuotesItemViewModel.UiAction.EndAction
import ru.calvovel.android.shared.homepage.ui.holders.quotes.QuotesItemViewModel.UiAction.LikeQuote
import ru.calvovel.android.shared.homepage.ui.holders.quotes.QuotesItemViewModel.UiAction.LoadMore
import ru.calvovel.android.shared.homepage.ui.holders.quotes.QuotesItemViewModel.UiAction.SwipeQuote

// Handles a single UI action of the quotes block
internal class QuotesItemViewModelClosure1x1(
    private val action: UiAction,
    private val model: QuotesItemViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (action) {
            LoadMore -> {
                model.loadQuotes(true)
            }
            is SwipeQuote -> {
                // Directions other than Right and Left fall through with no analytics and no
                // request.
                when (action.direction) {
                    Direction.Right -> {
                        model.appAnalytics.trackQuoteWasLiked(true)
                        model.sendLike(action.quote.uuid)
                    }
                    Direction.Left -> {
                        model.appAnalytics.trackQuoteWasLiked(false)
                        model.sendDislike(action.quote.uuid)
                    }
                    else -> {}
                }
            }

            is DislikeQuote -> {
                // Button analytics go through the global Analytics object, while swipe analytics
                // use the model's appAnalytics.
                Analytics.appAnalytics.trackQuoteButtonsWasClicked(false)
                // No request is sent here; like and dislike requests are sent only from the
                // SwipeQuote branch.
                model.settingsState.value = model.leftSwipeSetting
            }
            is LikeQuote -> {
                Analytics.appAnalytics.trackQuoteButtonsWasClicked(true)
                model.settingsState.value = model.rightSwipeSetting
            }
            EndAction -> {
                model.settingsState.value = null
            }
        }
    }
}
