/*
 * Produces composable and callback lambdas that screens and list holders call later. The bottom
 * bar reads the WriteReplyForCommentUiState captured when the lambda is built. The two adapters
 * bind a home tab and a content block to a view model's open action, so list items supply only the
 * tapped element and its position.
 */
package ru.calvovel.android.reviews.ui.compose.reply

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockDynamicSwitchableTabsSlider
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSimpleGenreList
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts.DynamicSwitchableTabsArtSliderBlockViewModel
import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListBlockViewmodel
import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListItem
import ru.calvovel.android.slider.ArtSliderTileItem

// The reply input is only shown while the reviewed comment is not hidden by the user.
internal fun writeReplyBottomBar(
    uiState: WriteReplyForCommentUiState,
    focusRequester: FocusRequester,
    pageCallbacks: WriteReplyForCommentCallbacks,
): @Composable () -> Unit = {
    if (uiState is WriteReplyForCommentUiState.WriteReplyForCommentData
        && !uiState.reviewUiState.isHiddenByUser) {
        // The text value and send-button visibility come from the captured data state.
        // focusRequester is passed through so focus can be requested on the field from outside it.
        WriteReplyTextField(
            uiState.replyTextValue,
            uiState.isSendReplyButtonVisible,
            focusRequester,
            pageCallbacks,
        )
    }
}

/**
 * Captures homeTab and block once, and each tap supplies the tile and its position to openBook.
 */
internal fun openArtSliderBook(
    viewModel: DynamicSwitchableTabsArtSliderBlockViewModel,
    homeTab: HomeTab,
    block: ContentBlockDynamicSwitchableTabsSlider,
): (ArtSliderTileItem, Int) -> Unit = { artSliderTileItem, position ->
    viewModel.openBook(artSliderTileItem, position, homeTab, block)
}

/**
 * The lambda takes the position first, but openGenreArtsList receives the item first, so callers
 * must pass (position, item).
 */
internal fun openSimpleGenreArtsList(
    viewModel: SimpleGenreListBlockViewmodel,
    homeTab: HomeTab,
    block: ContentBlockSimpleGenreList,
): (Int, SimpleGenreListItem) -> Unit = { position, item ->
    viewModel.openGenreArtsList(item, homeTab, block, position)
}
