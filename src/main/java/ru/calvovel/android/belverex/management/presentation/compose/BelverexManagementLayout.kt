/*
 * Renders the management screen from the state it is given: a centered spinner while loading, or a
 * scrolling column of cards with an optional sticky prolong button once data is present.
 * BelverexManagementLayout picks a layout by the state's type. The data layout reads the
 * grace-period and auto-renewal flags to decide which cards appear. Callback lambdas pass
 * unchanged to the cards, so clicks go back to the caller. Nothing is held here; each
 * recomposition builds the tree from the state passed in.
 */
package ru.calvovel.android.belverex.management.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.belverex.management.presentation.BelverexManagementUiState
import ru.calvovel.android.belverex.management.presentation.compose.BelverexManagementLayoutTestTags.BELVEREX_MANAGEMENT_ROOT_TAG
import ru.calvovel.android.belverex.management.presentation.compose.view.UseYourBelverexView
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.common.presentation.compose.view.CancelAutoRenewalView
import ru.calvovel.android.subscription.common.presentation.compose.view.CumulativeDiscountView
import ru.calvovel.android.subscription.common.presentation.compose.view.EnableAutoRenewalView
import ru.calvovel.android.subscription.common.presentation.compose.view.PaperBooksDiscountView
import ru.calvovel.android.subscription.common.presentation.compose.view.PaymentMethodView
import ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionStatusView
import ru.calvovel.android.subscription.common.presentation.model.SubscriptionStatusUiModel

@Composable
internal fun BelverexManagementLayout(
    state: BelverexManagementUiState,
    callbacks: BelverexManagementCallbacks
) {
  // The layout is chosen by the state's type alone, and the two branches share no composables.
  when (state) {
    is BelverexManagementUiState.Loading -> BelverexManagementLoadingStateLayout()
    is BelverexManagementUiState.Data -> BelverexManagementDataStateLayout(state, callbacks)
  }
}

@Composable
private fun BelverexManagementDataStateLayout(
    data: BelverexManagementUiState.Data,
    callbacks: BelverexManagementCallbacks
) {
  // A Box is used so the sticky button can overlay the scrolling column. The root test tag sits on
  // this Box, so it exists only in the Data state.
  Box(
      modifier = Modifier
          .fillMaxSize()
          .testTag(BELVEREX_MANAGEMENT_ROOT_TAG),
      contentAlignment = Alignment.TopStart
  ) {
    // The column scrolls under the sticky button, and rememberScrollState keeps its scroll
    // position across recompositions.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState()),
      horizontalAlignment = Alignment.Start,
      verticalArrangement = Arrangement.Top
    ) {
      LitresSpacer(8.dp)

      // belverex status
      data.belverexStatus?.let {
        // The status card is drawn only when belverexStatus is non-null.
        SubscriptionStatusView(
          subscriptionStatus = it,
          isAutoRenew = data.isAutoRenewalEnabled,
          isTrial = true
        )
      }

      // prolong button - shown only when grace period is active
      if (data.isGracePeriodActive) {
        // In the grace period, the payment card is selected, can be extended and fires the same
        // prolong callback as the sticky button.
        PaymentMethodView(
          data.prolongPrice,
          model = data.paymentMethod,
          canExtend = true,
          selected = true,
          onClick = callbacks.onProlongSubscriptionButtonClick
        )
      } else {
        // The enable card appears only outside the grace period and only while auto-renewal is
        // off. For example, with auto-renewal on and no grace period, only the cancel card shows.
        if (!data.isAutoRenewalEnabled) {
          EnableAutoRenewalView(
            onEnableAutoRenewalButtonClick = callbacks.onEnableAutoRenewalButtonClick,
            isLoading = data.isEnableAutoRenewalButtonLoading
          )
        }
      }

      // use your belverex - shown for an active belverex
      if (data.belverexStatus is SubscriptionStatusUiModel.Active) {
        // The personal-selection count is passed as immerseBannerVisibility, so the view decides
        // how that count controls the banner.
        UseYourBelverexView(
          maxPricePerBook = data.maxPricePerBook,
          booksCount = data.availableBookCountFromPriceSelection,
          immerseBannerVisibility = data.availableBookCountFromPersonalSelection,
          callbacks = callbacks
        )
      }

      // cumulative discount feature
      data.cumulativeDiscount?.let {
        // The card is highlighted when auto-renewal is off or the grace period is active. For
        // example, auto-renewal on with no grace period gives false || false, so it is not
        // highlighted.
        CumulativeDiscountView(
          isHighlighted = !data.isAutoRenewalEnabled || data.isGracePeriodActive,
          isBelverex = true,
          cumulativeDiscount = it,
        )
      }

      // paper book discount feature
      PaperBooksDiscountView(
        onHowToUseButtonClick = callbacks.onHowToUsePaperDiscountButtonClick,
      )

      // payment method - shown when grace period is inactive and a payment method is set
      if (!data.isGracePeriodActive && data.paymentMethod != null) {
        // This payment card gets no click handler. Because it requires no grace period, at most
        // one payment card ever appears.
        PaymentMethodView(
          data.prolongPrice,
          model = data.paymentMethod
        )
      }

      // cancel auto renewal - shown when auto renewal is enabled
      if (data.isAutoRenewalEnabled) {
        // autoRenewEnabled gets the inverse of the loading flag, so it is false while the cancel
        // request is loading.
        CancelAutoRenewalView(
          autoRenewEnabled = !data.isCancelAutoRenewalButtonLoading,
          onCancelAutoRenewalButtonClick = callbacks.onCancelAutoRenewalButtonClick
        )
      }

      // bottom spacing with extra padding for sticky button if shown
      LitresSpacer(if (data.isGracePeriodActive) 72.dp else 8.dp)
    }

    // sticky prolong button
    if (data.isGracePeriodActive) {
      // The button is pinned bottom-center over the column, and the 72.dp bottom spacer keeps the
      // last card from being hidden behind it. Its text formats prolongPrice into the string
      // resource.
      LitresButton(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(16.dp),
        type = ButtonType.Primary(false),
        text = stringResource(
            R.string.subscription_management_grace_sticky_button_text, data.prolongPrice
        ),
        onClick = callbacks.onProlongSubscriptionButtonClick
      )
    }
  }
}

@Composable
private fun BelverexManagementLoadingStateLayout() {
    // The loading state shows only a medium spinner centered on a full-screen Box, with no test
    // tag.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        LitresSpinner(size = SpinnerSize.M)
    }
}
