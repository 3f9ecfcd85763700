/*
 * Builds the Compose UI for a subscription-management section. IncludedInLitresSubscriptionView
 * wraps IncludedInLitresBlockContent in a titled SubscriptionManagementBlock and forwards its
 * flags, plan, free-book model and callbacks to it. FreeBookLayout fills a ChooseFreeBookBlock
 * from a FreeBookBlockUiModel.
 */
package ru.calvovel.android.subscription.management.presentation.compose.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.common.ext.toMoneyFormat
import ru.calvovel.android.subscription.common.presentation.compose.view.ChooseFreeBookBlock
import ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionManagementBlock
import ru.calvovel.android.subscription.common.presentation.model.FreeBookBlockUiModel
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType

/**
 * Design-time preview only, rendered with the stub plan, the stub free-book model, and IS_FREE and
 * hasBooks both true.
 */
@Preview(showBackground = true)
@Composable
fun IncludedInLitresSubscriptionPreview() {
    IncludedInLitresSubscriptionView(
        IS_FREE = true,
        hasBooks = true,
        plan = SubscriptionPlanUiType.subscriptionBaseStub,
        onGoToBooksButtonClick = {},
        onSelectBooksClick = {},
        freeBookBlockUiModel = FreeBookBlockUiModel.freeBookBlockUiModelStub
    )
}

@Composable
internal fun IncludedInLitresSubscriptionView(
    IS_FREE: Boolean,
    hasBooks: Boolean,
    plan: SubscriptionPlanUiType?,
    onGoToBooksButtonClick: () -> Unit,
    freeBookBlockUiModel: FreeBookBlockUiModel?,
    onSelectBooksClick: () -> Unit,
) {
    SubscriptionManagementBlock(
        title = stringResource(R.string.subscription_management_included_title)
    ) {
        // plan and onGoToBooksButtonClick are passed by position, so they must stay the first two
        // parameters of IncludedInLitresBlockContent. IS_FREE is passed on as isFree, and the
        // nullable plan and model are forwarded unchanged.
        IncludedInLitresBlockContent(
            plan,
            onGoToBooksButtonClick,
            hasBooks = hasBooks,
            isFree = IS_FREE,
            freeBookBlockUiModel = freeBookBlockUiModel,
            onSelectBooksClick = onSelectBooksClick
        )
    }
}

@Composable
internal fun FreeBookLayout(
    freeBookBlockUiModel: FreeBookBlockUiModel,
    onSelectBooksClick: () -> Unit
) {
    // One formatted maxFreeBookPrice fills the placeholder of both the title and the subtitle
    // string.
    ChooseFreeBookBlock(
        freeBookText = stringResource(
            id = R.string.belverex_management_use_your_belverex_price_selection_title,
            freeBookBlockUiModel.maxFreeBookPrice.toMoneyFormat()
        ),
        freeBookDescription = stringResource(
            id = R.string.belverex_management_use_your_belverex_price_selection_subtitle,
            freeBookBlockUiModel.maxFreeBookPrice.toMoneyFormat()
        ),
        availableBooksCount = freeBookBlockUiModel.availableBookCount,
        onSelectClick = onSelectBooksClick
    )
}
