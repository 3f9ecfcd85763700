/*
 * Renders the webtoon upsell bottom sheet body by choosing one layout for each WebtoonUpsellState
 * variant inside a padded column. Each chapter variant maps its fields into
 * WebtoonRegularUpsellData for WebtoonUpsellLayout and sends that layout's main button to its own
 * callback, while every layout gets the close callback. No state is held here, so recomposing with
 * a new state swaps the layout.
 */
package ru.calvovel.android.webtoonupsell.presentation.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.strings.R
import ru.calvovel.android.webtoonupsell.presentation.WebtoonUpsellState
import ru.calvovel.android.webtoonupsell.presentation.compose.upselltypes.WebtoonRegularUpsellData
import ru.calvovel.android.webtoonupsell.presentation.compose.upselltypes.WebtoonUpsellLayout
import ru.calvovel.android.webtoonupsell.presentation.compose.upselltypes.WebtoonUpsellLoadingLayout

/**
 * The output depends only on the arguments: onReadChapterButtonClick is wired only for
 * NextFreeOrOwnedChapter, and onBuyChapterButtonClick only for BuyNextOrAvailableChapters.
 */
@Composable
fun WebtoonUpsellView(
    state: WebtoonUpsellState,
    onCloseButtonClick: () -> Unit,
    onReadChapterButtonClick: () -> Unit,
    onBuyChapterButtonClick: () -> Unit,
    onBuyAvailableChaptersClick: () -> Unit
) {
    // The 16.dp padding applies on every side to whichever layout is chosen, including the
    // optional secondary button.
    Column(
        modifier = Modifier.padding(16.dp),
    ) {
        when (state) {
            is WebtoonUpsellState.BuyAvailableChapters -> {
                // The label is the localized buy text, a space, then chaptersPrice in its string
                // form, and the main button buys all available chapters.
                WebtoonUpsellLayout(
                    data = WebtoonRegularUpsellData(
                        upsellTitle = stringResource(id = R.string.webtoon_get_access_to_all_chapters),
                        buttonText = "${stringResource(id = R.string.art_offer_main_action_buy)} ${state.chaptersPrice}",
                        chapterName = state.webtoonTitle,
                        chapterImageUrl = state.webtoonImageUrl,
                        chapterNumber = state.chapterNumbers
                    ),
                    onCloseButtonClick = onCloseButtonClick,
                    onBuyButtonClick = onBuyAvailableChaptersClick
                )
            }

            is WebtoonUpsellState.BuyNextOrAvailableChapters -> {
                // Here the price goes through the price-prefix format string instead of plain
                // concatenation, and the main button buys only this chapter.
                WebtoonUpsellLayout(
                    data = WebtoonRegularUpsellData(
                        upsellTitle = stringResource(id = R.string.webtoon_get_access_to_next_or_all_chapters),
                        buttonText = "${stringResource(id = R.string.webtoon_buy_chapter)} ${
                            stringResource(
                                id = R.string.art_offer_main_action_price_prefix,
                                state.chapterPrice
                            )
                        }",
                        chapterName = state.chapterName,
                        chapterImageUrl = state.chapterImageUrl,
                        chapterNumber = state.chapterNumber
                    ),
                    onCloseButtonClick = onCloseButtonClick,
                    onBuyButtonClick = onBuyChapterButtonClick
                )
                // A null availableChaptersPrice hides the buy-all option and leaves only the
                // single-chapter offer.
                if (state.availableChaptersPrice != null) {
                    // The spacer keeps the secondary button apart from the layout above it in the
                    // same column.
                    LitresSpacer(size = 16.dp)
                    // This secondary button shares onBuyAvailableChaptersClick with the
                    // BuyAvailableChapters case, so both paths lead to the same purchase.
                    LitresButton(
                        text = "${
                            stringResource(id = R.string.webtoon_available_chapters)
                        } ${state.availableChaptersPrice}",
                        type = ButtonType.Secondary,
                        onClick = onBuyAvailableChaptersClick
                    )
                }
            }

            is WebtoonUpsellState.NextFreeOrOwnedChapter -> {
                // The layout's buy slot is reused for reading: the label is the read action, the
                // click goes to onReadChapterButtonClick, and no price is shown.
                WebtoonUpsellLayout(
                    data = WebtoonRegularUpsellData(
                        upsellTitle = stringResource(id = R.string.webtoon_upsell_next_chapter),
                        buttonText = stringResource(id = R.string.action_read),
                        chapterName = state.chapterName,
                        chapterImageUrl = state.chapterImageUrl,
                        chapterNumber = state.chapterNumber
                    ),
                    onCloseButtonClick = onCloseButtonClick,
                    onBuyButtonClick = onReadChapterButtonClick
                )
            }

            // Nothing to show yet: the loading layout is used for both states
            WebtoonUpsellState.None, WebtoonUpsellState.Loading -> {
                // Only the close action is wired, so the sheet can still be dismissed while it
                // waits.
                WebtoonUpsellLoadingLayout(
                    onCloseButtonClick = onCloseButtonClick
                )
            }
        }
    }
}
