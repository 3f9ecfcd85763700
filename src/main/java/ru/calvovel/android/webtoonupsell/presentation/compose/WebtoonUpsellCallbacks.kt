/*
 * Bundles the five no-argument handlers for the webtoon upsell screen's buttons and dismissal.
 */
package ru.calvovel.android.webtoonupsell.presentation.compose

data class WebtoonUpsellCallbacks(
    val onBuyChapterButtonClick: () -> Unit,
    val onReadChapterButtonClick: () -> Unit,
    val onBuyAvailableChapters: () -> Unit,
    val onCloseButtonClick: () -> Unit,
    val onDismiss: () -> Unit
)
