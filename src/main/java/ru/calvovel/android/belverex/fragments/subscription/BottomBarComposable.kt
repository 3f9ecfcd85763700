package ru.calvovel.android.belverex.fragments.subscription

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.calvovel.android.belverex.management.presentation.compose.BelverexManagementCallbacks
import ru.calvovel.android.belverex.management.presentation.compose.BelverexManagementScreen
import ru.calvovel.android.design.compose.theme.LitresTheme

/**
 * The belverex management block shown at the bottom of the belverex screen. Every action goes to
 * the presenter; the callbacks are remembered, so recomposition keeps the same instance.
 */
@Composable
fun BottomBarComposable(
    presenter: BelverexPresenter,
    balance: Int,
    screen: BelverexFragment,
) {
    LitresTheme {
        val callbacks = remember(presenter) {
            BelverexManagementCallbacks(
                onCancelAutoRenewalButtonClick = presenter::onCancelProlongClick,
                onEnableAutoRenewalButtonClick = presenter::onProlongSubscriptionClick,
                onProlongSubscriptionButtonClick = presenter::onProlongGraceSubscriptionClick,
                onHowToUsePaperDiscountButtonClick = presenter::onHowToUsePaperDiscountButtonClick,
                onChitaiGorodUrlClick = presenter::onChitaiGorodUrlClick,
                onSelectBookFromPriceSelection = presenter::onChooseOneBookBooksClick,
                onSelectBookFromPersonalSelection = presenter::onChooseCollentionBooksClick,
            )
        }
        BelverexManagementScreen(balance, callbacks)
    }
}
