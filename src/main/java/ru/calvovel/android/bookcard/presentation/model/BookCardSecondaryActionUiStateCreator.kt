/*
 * Builds the BookCard secondary button state from a DravaZoFullInfo. It first builds two
 * candidates, each of which may be null: a take-by-subscription-token state and a webtoon chapter
 * state. It then picks between them by a fixed priority. Webtoon subtitles come from running the
 * secondary action's price info through dravaZoMainActionPriceCreator with the FREE format, then
 * formatting it with priceSubtitleCreator. The creator keeps no state of its own beyond these two
 * collaborators, so calls are independent.
 */
package ru.calvovel.android.bookcard.presentation.model

import ru.calvovel.android.dravazo.domain.model.DravaZoDisplayPriorityDomain
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain
import ru.calvovel.android.dravazo.domain.model.SecondaryActionTypeDomain
import ru.calvovel.android.dravazo.presentation.DravaZoMainActionPriceCreator
import ru.calvovel.android.dravazo.presentation.PriceSubtitleCreator
import ru.calvovel.android.commons.R
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain

class BookCardSecondaryActionUiStateCreator(
    private val dravaZoMainActionPriceCreator: DravaZoMainActionPriceCreator,
    private val priceSubtitleCreator: PriceSubtitleCreator,
) {

    fun create(dravaZoFullInfo: DravaZoFullInfo): BookCardSecondaryActionUiState {
        val primaryActionIsAvailable =
            dravaZoFullInfo.primaryDravaZo.displayPriority == DravaZoDisplayPriorityDomain.PRIMARY
        val primaryActionIsTakeBySubscription =
            dravaZoFullInfo.primaryDravaZo.type is PrimaryDravaZoTypeDomain.TakeBySubscription
        // A null secondary list counts as having no token offer, because the elvis operator turns
        // the null into false.
        val secondaryTakeSubscriptionBySubscriptionTokenIsAvailable =
            dravaZoFullInfo.secondaryDravaZoList?.any {
                it.type is SecondaryDravaZoTypeDomain.TakeBySubscriptionToken
            } ?: false

        val secondaryAction = dravaZoFullInfo.secondaryAction

        // All three flags must hold. For example, a PRIMARY take-by-subscription offer with no
        // token entry in the secondary list yields null here.
        val secondaryActionTakeBySubscriptionTokenContent =
            if (primaryActionIsAvailable
                && primaryActionIsTakeBySubscription
                && secondaryTakeSubscriptionBySubscriptionTokenIsAvailable
            ) {
                BookCardSecondaryActionUiState.SecondaryActionTakeBySubscriptionTokenContent(
                    iconRes = R.drawable.ic_book_get_forever,
                    titleRes = ru.calvovel.android.strings.R.string.subscription_plan_button_take,
                    subtitleRes = ru.calvovel.android.strings.R.string.subscription_plan_button_forever
                )
            } else {
                null
            }

        // Only secondaryAction's type chooses the webtoon state. A missing secondaryAction reaches
        // the null branch through the safe call.
        val webtoonActionUiState = when (secondaryAction?.type) {
            SecondaryActionTypeDomain.FirstWebtoonChapter -> {
                BookCardSecondaryActionUiState.Content(
                    titleStringRes = ru.calvovel.android.strings.R.string.webtoon_first_chapter,
                    subtitle = priceSubtitleCreator.create(
                        dravaZoMainActionPriceCreator.create(
                            primaryArkOfferFullPriceInfo = secondaryAction.fullPriceInfoDomain,
                            freeFormat = DravaZoMainActionPriceCreator.FreeFormat.FREE,
                        )
                    )
                )
            }
            is SecondaryActionTypeDomain.AvailableWebtoonChapters -> {
                // This case is matched with is, a type check, while the other cases compare
                // against single objects.
                BookCardSecondaryActionUiState.Content(
                    titleStringRes = ru.calvovel.android.strings.R.string.webtoon_available_chapters,
                    subtitle = priceSubtitleCreator.create(
                        dravaZoMainActionPriceCreator.create(
                            primaryArkOfferFullPriceInfo = secondaryAction.fullPriceInfoDomain,
                            freeFormat = DravaZoMainActionPriceCreator.FreeFormat.FREE,
                        )
                    )
                )
            }
            // Free chapters reuse the draft free-fragment title and show no price subtitle.
            SecondaryActionTypeDomain.FreeWebtoonChapters -> {
                BookCardSecondaryActionUiState.Content(
                    titleStringRes = ru.calvovel.android.strings.R.string.art_offer_main_action_draft_read_free_fragment,
                    subtitle = null,
                )
            }
            null -> {
                null
            }
        }

        // The branch order sets the priority. A non-null zeroDravaZo hides the button even when
        // both candidates exist, and token content wins over webtoon content.
        return when {
            dravaZoFullInfo.zeroDravaZo != null -> BookCardSecondaryActionUiState.None
            secondaryActionTakeBySubscriptionTokenContent != null -> {
                secondaryActionTakeBySubscriptionTokenContent
            }
            webtoonActionUiState != null -> {
                webtoonActionUiState
            }

            else -> BookCardSecondaryActionUiState.None
        }
    }
}
