/*
 * Builds the bonuses section of the subscription management screen as Compose UI.
 * SubscriptionBonusesBlock draws a section title, then passes the Data state and callbacks to
 * BonusesColumnLayout. That layout stacks up to four blocks in a fixed order: free book,
 * cumulative discount, paper-books discount, and the "included" promo row. The grace-period flag
 * from the state is passed into or gates each of these blocks. No clicks are handled here; every
 * button is wired directly to a lambda from LitresSubscriptionManagementCallbacks.
 */
package ru.calvovel.android.subscription.management.presentation.compose.newlayouts

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.calvovel.android.commons.extensions.displayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.backgroundSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.common.ext.toMoneyFormat
import ru.calvovel.android.subscription.common.presentation.compose.view.CumulativeDiscountView
import ru.calvovel.android.subscription.common.presentation.compose.view.PaperBooksDiscountView
import ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionManagementBlock
import ru.calvovel.android.subscription.common.presentation.model.CumulativeDiscountUiModel
import ru.calvovel.android.subscription.common.presentation.model.FreeBookBlockUiModel
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState.Data
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementCallbacks

/**
 * Being a ColumnScope extension, this must be called inside a Column, and everything it emits
 * lands directly in that column. Only the title gets horizontal padding here; the blocks below are
 * left to pad themselves.
 */
@Composable
internal fun ColumnScope.SubscriptionBonusesBlock(
    callbacks: LitresSubscriptionManagementCallbacks,
    state: Data,
) {
    Text(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        text = stringResource(R.string.subscription_management_bonuses_block),
        color = MaterialTheme.colorScheme.contentPrimary,
        style = LitresTextStyles.title2
    )

    LitresSpacer(height = 16.dp)

    val context = LocalContext.current
    // Reading LocalConfiguration during composition means a change such as rotation recomposes
    // this function with the new orientation.
    val configuration = LocalConfiguration.current

    // Only the TABLET_10 breakpoint counts as a tablet; every other breakpoint value gives false.
    val isTablet = context.displayBreakpoint == DisplayBreakpoint.TABLET_10
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Read once and passed down still nullable; BonusesColumnLayout decides whether anything is
    // drawn for it.
    val cumulativeDiscount = state.cumulativeDiscount

    if (isTablet && isLandscape) {
        if (state.freeBookBlockUiModel != null &&
            cumulativeDiscount != null
        ) {
            state.isGracePeriodActive
        }
        // Tablet landscape falls back to the column layout as well
        BonusesColumnLayout(
            cumulativeDiscount = cumulativeDiscount,
            callbacks = callbacks,
            uiState = state
        )
    } else {
        BonusesColumnLayout(
            cumulativeDiscount = cumulativeDiscount,
            callbacks = callbacks,
            uiState = state
        )
    }
}

/**
 * Emits its blocks into whichever column the caller is in, top to bottom in call order. Only the
 * last block is unconditional. For example, with the grace period active, no free-book model and a
 * non-null discount, only the cumulative discount and the included block appear.
 */
@Composable
private fun BonusesColumnLayout(
    cumulativeDiscount: CumulativeDiscountUiModel?,
    callbacks: LitresSubscriptionManagementCallbacks,
    uiState: Data
) {
    // The free-book block is skipped entirely when the state carries no model for it.
    uiState.freeBookBlockUiModel?.let { freeBookBlockUiModel ->
        ChooseFreeBookNewBlock(
            freeBookBlockUiModel = freeBookBlockUiModel,
            isGracePeriodActive = uiState.isGracePeriodActive,
            onSelectClick = callbacks.onSelectBooksClick
        )
    }

    cumulativeDiscount?.let { cumulativeDiscount ->
        CumulativeDiscountView(
            isGracePeriodActive = uiState.isGracePeriodActive,
            cumulativeDiscount = cumulativeDiscount,
            backgroundColor = MaterialTheme.colorScheme.backgroundAccentNew,
        )
    }

    // The paper-books discount is hidden for the whole grace period; its two buttons go straight
    // to the matching callbacks.
    if (!uiState.isGracePeriodActive) {
        PaperBooksDiscountView(
            onHowToUseButtonClick = callbacks.onHowToUsePaperDiscountButtonClick,
            onGoToBooks = callbacks.onChitaiGorodUrlClick,
            backgroundColor = MaterialTheme.colorScheme.backgroundAccentNew
        )
    }

    // planType is null when subscriptionStatus is null. Null is not a ReadPlan, so it gets the
    // same card order as any non-read plan.
    IncludedInYourSubscriptionBlock(
        planType = uiState.subscriptionStatus?.subscriptionPlanType,
        isGracePeriodActive = uiState.isGracePeriodActive,
        onGoToBooksButtonClick = callbacks.onGoToBooksButtonClick
    )
}

/**
 * The title inserts maxFreeBookPrice, formatted by toMoneyFormat, into the bookshelf title string.
 * The body is delegated through actionBlock, whose lambda must supply a ColumnScope receiver for
 * FreeBookActionAndFooterBlock to be callable.
 */
@Composable
fun ChooseFreeBookNewBlock(
    freeBookBlockUiModel: FreeBookBlockUiModel,
    isGracePeriodActive: Boolean,
    onSelectClick: () -> Unit,
) {
    SubscriptionManagementBlock(
        title = stringResource(
            id = R.string.subscription_management_bookshelf_title,
            freeBookBlockUiModel.maxFreeBookPrice.toMoneyFormat()
        ),
        backgroundColor = MaterialTheme.colorScheme.backgroundAccentNew,
        actionBlock = {
            FreeBookActionAndFooterBlock(
                freeBookBlockUiModel = freeBookBlockUiModel,
                isGracePeriodActive = isGracePeriodActive,
                onBookshelfClick = onSelectClick
            )
        },
    )
}

/**
 * Shows exactly one of four outcomes: a grace hint; a select button with an optional warning; an
 * info line; or nothing. For example, availableBookCount 0 with nextFreeBookDateText null and no
 * grace period draws nothing at all.
 */
@Composable
private fun ColumnScope.FreeBookActionAndFooterBlock(
    freeBookBlockUiModel: FreeBookBlockUiModel,
    isGracePeriodActive: Boolean,
    onBookshelfClick: () -> Unit,
) {
    val nextFreeBookDateText = freeBookBlockUiModel.nextFreeBookDateText

    // The grace period takes precedence over the book count. The early return keeps the button and
    // info text from also being drawn.
    if (isGracePeriodActive) {
        LitresSpacer(height = 16.dp)

        Text(
            text = stringResource(R.string.subscription_management_free_book_grace_hint),
            color = MaterialTheme.colorScheme.accentOrangeContent,
            style = LitresTextStyles.bodyM
        )
        return
    }

    // Only a strictly positive count shows the button; zero or a negative count falls through to
    // the date-based text.
    if (freeBookBlockUiModel.availableBookCount > 0) {
        LitresSpacer(height = 18.dp)

        LitresButton(
            type = ButtonType.Primary(false),
            size = ButtonSize.M,
            text = stringResource(R.string.subscription_management_bookshelf_button_text),
            onClick = onBookshelfClick
        )

        val availableTillPlanChangeDate = freeBookBlockUiModel.availableTillPlanChangeDate
        // The unused-token warning appears under the button only when a plan-change date is set;
        // otherwise the button stands alone.
        if (availableTillPlanChangeDate != null) {
            LitresSpacer(height = 8.dp)

            Text(
                text = stringResource(
                    id = R.string.change_subscription_plan_token_unused_warning,
                    availableTillPlanChangeDate
                ),
                color = MaterialTheme.colorScheme.accentOrangeContent,
                style = LitresTextStyles.capture
            )
        }
    } else if (nextFreeBookDateText != null) {
        val availableTillPlanChangeDate = freeBookBlockUiModel.availableTillPlanChangeDate

        // A plan-change date overrides the next-free-book text. With a date set, the used-token
        // warning shows that date and nextFreeBookDateText is ignored. With no date, the used
        // description shows nextFreeBookDateText, which the branch condition guarantees is
        // non-null.
        val infoText = availableTillPlanChangeDate?.let {
            stringResource(R.string.change_subscription_plan_token_used_warning, it)
        } ?: stringResource(
            R.string.subscription_management_bookshelf_used_description,
            nextFreeBookDateText
        )

        // The larger gap here stands in for the space the button would otherwise occupy above the
        // text.
        LitresSpacer(height = 26.dp)

        Text(
            text = infoText,
            color = MaterialTheme.colorScheme.accentOrangeContent,
            style = LitresTextStyles.capture
        )
    }
}

@Composable
fun IncludedInYourSubscriptionBlock(
    planType: SubscriptionPlanUiType?,
    isGracePeriodActive: Boolean,
    onGoToBooksButtonClick: () -> Unit,
) {
    // A horizontally scrolling row of four promo cards spaced 8 dp apart, set 20 dp below the
    // block title. Both branches below always show the same four cards; only their order changes.
    SubscriptionManagementBlock(
        title = stringResource(R.string.subscription_management_included_title),
        backgroundColor = MaterialTheme.colorScheme.backgroundAccentNew,
        actionBlock = {
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {

                // The time machine card is always first, whatever the plan type.
                item {
                    TimeMachinePromoView(
                        backgroundColor = MaterialTheme.colorScheme.backgroundSecondary
                    )
                }

                // Example: a ReadPlan gives time machine, books, audiobooks, go-to-books. Any
                // other type, including null, gives time machine, go-to-books, audiobooks, books,
                // which is the reverse of the last three.
                if (planType !is SubscriptionPlanUiType.ReadPlan) {
                    item {
                        GoToBooksPromoView(
                            isGracePeriodActive = isGracePeriodActive,
                            backgroundColor = MaterialTheme.colorScheme.backgroundSecondary,
                            onGoToBooksButtonClick = onGoToBooksButtonClick
                        )
                    }

                    item {
                        AudiobooksPromoViewNew(
                            backgroundColor = MaterialTheme.colorScheme.backgroundSecondary
                        )
                    }

                    item {
                        BooksPromoViewNew(
                            backgroundColor = MaterialTheme.colorScheme.backgroundSecondary
                        )
                    }
                } else {
                    item {
                        BooksPromoViewNew(
                            backgroundColor = MaterialTheme.colorScheme.backgroundSecondary
                        )
                    }

                    item {
                        AudiobooksPromoViewNew(
                            backgroundColor = MaterialTheme.colorScheme.backgroundSecondary
                        )
                    }

                    // In the ReadPlan order, the go-to-books card still receives the grace flag
                    // and the click callback, so its behaviour matches the other branch.
                    item {
                        GoToBooksPromoView(
                            isGracePeriodActive = isGracePeriodActive,
                            backgroundColor = MaterialTheme.colorScheme.backgroundSecondary,
                            onGoToBooksButtonClick = onGoToBooksButtonClick
                        )
                    }
                }
            }
        },
    )
}
