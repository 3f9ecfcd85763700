/*
 * Turns the view model's handlers into a WebtoonUpsellCallbacks bundle and renders the upsell
 * layout with it.
 */
package ru.calvovel.android.webtoonupsell.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import org.koin.compose.viewmodel.koinViewModel

import ru.calvovel.android.webtoonupsell.presentation.WebtoonUpsellViewModel

@Composable
fun WebtoonUpsellScreen(
    model: WebtoonUpsellViewModel = koinViewModel()
) {
    // Remembered without keys, so the bundle keeps the handlers of the first model it saw.
    val callbacks = remember {
        WebtoonUpsellCallbacks(
            onBuyChapterButtonClick = model::onBuyChapterButtonClick,
            onReadChapterButtonClick = model::onReadChapterButtonClick,
            onBuyAvailableChapters = model::onBuyAvailableChaptersClick,
            onCloseButtonClick = model::onCloseButtonClick,
            onDismiss = model::onDismiss
        )
    }

    // The layout resolves its own model from its default parameter instead of receiving this one.
    WebtoonUpsellLayout(callbacks = callbacks)
}
