/*
 * Builds the bonuses section of the subscription management screen from a Data state and a
 * callbacks object. SubscriptionBonusesBlock draws the heading and hands off to
 * BonusesColumnLayout, which stacks the free-book block, the cumulative discount, the paper-book
 * discount and the "included" block, each shown or hidden by the state. The grace-period flag
 * reaches every block: it highlights the discount, hides the paper-book discount and swaps action
 * buttons for orange hint texts. Callbacks are only passed to buttons as click handlers and are
 * never called here.
 */
package ru.calvovel.android.subscription.management.presentation.compose

import android.content.res.Configuration
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.extensions.toMoneyFormat
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.common.presentation.compose.view.CumulativeDiscountView
import ru.calvovel.android.subscription.common.presentation.compose.view.PaperBooksDiscountView
import ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionManagementBlock
import ru.calvovel.android.subscription.common.presentation.model.CumulativeDiscountUiModel
import ru.calvovel.android.subscription.common.presentation.model.FreeBookBlockUiModel
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState

/*
 * Часть экрана управления подпиской (бонусный блок)
 */

@Composable
fun ColumnScope.SubscriptionBonusesBlock(
    callbacks: LitresSubscriptionManagementCallbacks,
    state: LitresSubscriptionManagementUiState.Data,
) {
    Text(
        text = stringResource(id = R.string.subscription_management_bonuses_block),
        style = LitresTextStyles.title2,
        color = MaterialTheme.colorScheme.contentPrimary,
        modifier = Modifier.padding(horizontal = 16.dp)
    )
    LitresSpacer(height = 16.dp)
    // Only the TABLET_10 breakpoint counts as a tablet, so smaller tablet breakpoints take the
    // same path as phones.
    val isTablet = LocalContext.current.getDisplayBreakpoint() == DisplayBreakpoint.TABLET_10
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Both conditions must hold: a TABLET_10 device in portrait gives false.
    val isUsedTablet = isTablet && isLandscape
    // Read once here and passed into the layout, so the layout gets the discount as a parameter
    // while it reads every other field from the state.
    val cumulativeDiscountUiModel = state.cumulativeDiscount
    if (isUsedTablet) {
        if (state.freeBookBlockUiModel != null && cumulativeDiscountUiModel != null) {
            // The result is not used; the column layout is shown in every case.
            state.isGracePeriodActive
        }
        BonusesColumnLayout(cumulativeDiscountUiModel, callbacks, state)
    } else {
        BonusesColumnLayout(cumulativeDiscountUiModel, callbacks, state)
    }
}

/**
 * The children are emitted in a fixed order: free book, cumulative discount, paper-book discount,
 * included content. The first two appear only when their models are non-null. During a grace
 * period the discount is drawn highlighted and the paper-book block is left out, so the last block
 * is always drawn.
 */
@Composable
private fun BonusesColumnLayout(
    cumulativeDiscount: CumulativeDiscountUiModel?,
    callbacks: LitresSubscriptionManagementCallbacks,
    data: LitresSubscriptionManagementUiState.Data
) {
    data.freeBookBlockUiModel?.let { model ->
        ChooseFreeBookNewBlock(
            freeBookBlockUiModel = model,
            isGraceActive = data.isGracePeriodActive,
            onSelectClick = callbacks.onSelectBooksClick,
        )
    }
    cumulativeDiscount?.let { discount ->
        CumulativeDiscountView(
            isHighlighted = data.isGracePeriodActive,
            cumulativeDiscount = discount,
            backgroundColor = MaterialTheme.colorScheme.backgroundAccentNew,
        )
    }

    if (!data.isGracePeriodActive) {
        PaperBooksDiscountView(
            callbacks.onHowToUsePaperDiscountButtonClick,
            backgroundColor = MaterialTheme.colorScheme.backgroundAccentNew
        )
    }
    IncludedInYourSubscriptionBlock(
        type = data.subscriptionStatus?.subscriptionPlanType,
        isGraceActive = data.isGracePeriodActive,
        onGoToBooksButtonClick = callbacks.onGoToBooksButtonClick,
    )
}

/**
 * The title's money argument comes from maxFreeBookPrice through toMoneyFormat. The body below it
 * depends on grace and availability and is chosen in FreeBookActionAndFooterBlock.
 */
@Composable
fun ChooseFreeBookNewBlock(
    freeBookBlockUiModel: FreeBookBlockUiModel,
    isGraceActive: Boolean,
    onSelectClick: () -> Unit,
) {
    SubscriptionManagementBlock(
        title = stringResource(
            R.string.subscription_management_bookshelf_title,
            freeBookBlockUiModel.maxFreeBookPrice.toMoneyFormat()
        ),
        backgroundColor = MaterialTheme.colorScheme.backgroundAccentNew,
    ) {
        // FreeBookActionAndFooterBlock is a ColumnScope extension, so it can only be called here
        // because this content lambda runs with a ColumnScope receiver.
        FreeBookActionAndFooterBlock(
            freeBookBlockUiModel = freeBookBlockUiModel,
            isGraceActive = isGraceActive,
            onSelectClick = onSelectClick,
        )
    }
}

@Composable
fun IncludedInYourSubscriptionBlock(
    type: SubscriptionPlanUiType?,
    isGraceActive: Boolean,
    onGoToBooksButtonClick: () -> Unit,
) {
    SubscriptionManagementBlock(
        title = stringResource(id = R.string.subscription_management_included_title),
        backgroundColor = MaterialTheme.colorScheme.backgroundAccentNew
    ) {
        // The plan type is null when the state has no subscription status. It is passed on as is,
        // so a null plan still gets a screen config.
        val screenConfig = rememberLitresSubscriptionScreenConfig(type)
        PurchasableItemContent(screenConfig = screenConfig)
        // Both branches add the same 16 dp gap. During grace the user sees an orange hint and has
        // no way to go to the books.
        if (isGraceActive) {
            LitresSpacer(height = 16.dp)
            Text(
                text = stringResource(id = R.string.subscription_active_hint),
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.accentOrangeContent
            )
        } else {
            LitresSpacer(height = 16.dp)
            LitresButton(
                text = stringResource(id = R.string.subscription_management_go_book_button_text),
                onClick = onGoToBooksButtonClick,
                type = ButtonType.Tertiary,
                size = ButtonSize.M,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Suppress("LongMethod")
@Composable
internal fun ColumnScope.FreeBookActionAndFooterBlock(
    freeBookBlockUiModel: FreeBookBlockUiModel,
    isGraceActive: Boolean,
    onSelectClick: () -> Unit,
) {
    val nextFreeBookDateText = freeBookBlockUiModel.nextFreeBookDateText
    // The first matching branch wins. Grace beats a positive book count, and a positive count
    // beats a known next date. For example, grace with availableBookCount = 2 shows only the grace
    // hint. When there is no grace, the count is 0 or less and the next date is null, nothing is
    // drawn below the title.
    when {
        isGraceActive -> {
            LitresSpacer(height = 16.dp)
            Text(
                text = stringResource(R.string.subscription_management_free_book_grace_hint),
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.accentOrangeContent
            )
        }
        freeBookBlockUiModel.availableBookCount > 0 -> {
            // The gaps above the content differ by branch (16, 18 and 26 dp), so the spacing
            // depends on which branch is taken.
            LitresSpacer(18.dp)
            LitresButton(
                text = stringResource(R.string.subscription_management_bookshelf_button_text),
                onClick = onSelectClick,
                type = ButtonType.Primary(false),
                size = ButtonSize.M
            )
            // The warning about an unused token appears only when a plan-change date exists, and
            // only while books can still be chosen.
            freeBookBlockUiModel.availableTillPlanChangeDate?.let { availableTillPlanChangeDate ->
                LitresSpacer(height = 8.dp)
                Text(
                    text = stringResource(
                        R.string.change_subscription_plan_token_unused_warning,
                        availableTillPlanChangeDate
                    ),
                    style = LitresTextStyles.capture,
                    color = MaterialTheme.colorScheme.accentOrangeContent,
                )
            }
        }

        // This branch is reached only when no free book is left to choose. Because
        // nextFreeBookDateText is a smart-cast local, it can be used below without a null check.
        nextFreeBookDateText != null -> {
            // When a plan-change date exists, the "token used" warning replaces the usual
            // next-free-book description, and the next date is then not shown.
            val descriptionText = freeBookBlockUiModel.availableTillPlanChangeDate?.let { text ->
                stringResource(
                    R.string.change_subscription_plan_token_used_warning,
                    text
                )
            } ?: stringResource(
                R.string.subscription_management_bookshelf_used_description,
                nextFreeBookDateText
            )
            LitresSpacer(height = 26.dp)
            Text(
                text = descriptionText,
                style = LitresTextStyles.capture,
                color = MaterialTheme.colorScheme.accentOrangeContent
            )
        }
    }
}
