/*
 * Builds the coupon redemption screen. RedeemCouponScreen gets a view model built with the
 * optional coupon code and collects its UI state. It also builds navigation callbacks and keeps
 * the typed code in saveable state. All of these go to RedeemCouponScreenContent inside a root
 * container. RedeemCouponContent picks a width and a layout for the current state: the input
 * block, progress, an error with retry, or the redeemed result. Toasts come only from the error
 * message of the AwaitingInput state, and the view model is told once each toast has been shown.
 */
package ru.calvovel.android.features.coupons.ui.layouts

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.design.compose.ShowToastEffect
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.components.LitresRootContainer
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.feature.coupons.R as CouponsR
import ru.calvovel.android.strings.R
import ru.calvovel.android.features.coupons.ui.viewmodel.RedeemCouponUIState
import ru.calvovel.android.features.coupons.ui.viewmodel.RedeemCouponViewModel

/**
 * Top bar whose back arrow and close button both call popBackStackOrClose, so both leave the
 * screen the same way.
 */
@Composable
internal fun RedeemCouponAppbar(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    LitresTopAppBar(
        onNavigationClick = composeFeatureNavigator::popBackStackOrClose,
        onCloseClick = composeFeatureNavigator::popBackStackOrClose,
        title = { Text(text = stringResource(R.string.redeem_coupon_title)) },
        containerColor = MaterialTheme.colorScheme.background,
    )
}

/**
 * Renders one of four layouts for the current state. The input layout writes into dialogState, and
 * the input and retry actions call redeemCoupon on the view model.
 */
@Composable
internal fun RedeemCouponContent(
    state: State<RedeemCouponUIState>,
    context: Context,
    viewModel: RedeemCouponViewModel,
    dialogState: MutableState<String>,
    callbacks: RedeemCouponCallbacks,
) {

    // Input and error states always fill the width. Progress and success states are capped at 360
    // dp only on tablets. For example, on a tablet the success content stays at most 360 dp wide
    // and is centered, while the input field spans the full width.
    val contentModifier =
        when (state.value) {
            is RedeemCouponUIState.AwaitingInput,
            is RedeemCouponUIState.RedeemingError -> Modifier.fillMaxWidth()

            is RedeemCouponUIState.RedeemedCoupon,
            RedeemCouponUIState.Redeeming -> {
                if (context.isTablet()) {
                    Modifier.widthIn(max = 360.dp)
                } else {
                    Modifier.fillMaxWidth()
                }
            }
        }

    Column(
        contentModifier
            .fillMaxHeight()
            .background(
                color = MaterialTheme.colorScheme.background,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Binding the value to uiState lets each branch smart-cast it, so the error branch can
        // read isNetworkError and couponForRetry.
        when (val uiState = state.value) {
            is RedeemCouponUIState.RedeemingError -> {
                val isNetworkError = uiState.isNetworkError
                RedeemingErrorLayout(
                    noConnection = isNetworkError
                ) {
                    // Retry sends the coupon code stored in the error state again, so the user
                    // does not have to type it a second time.
                    viewModel.redeemCoupon(uiState.couponForRetry)
                }
            }

            is RedeemCouponUIState.Redeeming -> RedeemingLayout()
            is RedeemCouponUIState.AwaitingInput ->
                InputCouponToRedeemBlock(
                    couponState = dialogState,
                    onClick = {
                        viewModel.redeemCoupon(it)
                    },
                    modifier = Modifier.padding(16.dp)
                )

            is RedeemCouponUIState.RedeemedCoupon ->
                CouponRedeemedLayout(
                    coupon = uiState.coupon,
                    callbacks = callbacks,
                )
        }
    }
}

@Composable
fun RedeemCouponScreen(
    couponCode: String?,
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // The coupon code, which may be null, is passed as a Koin parameter when the view model is
    // created.
    val viewModel = koinViewModel<RedeemCouponViewModel>(
        parameters = { parametersOf(couponCode) }
    )

    // Each new uiState emission updates state and recomposes everything that reads state.value.
    val state = viewModel.uiState.collectAsState()

    val context = LocalContext.current

    // remember has no keys, so the callbacks are built once. They keep the first
    // composeFeatureNavigator and context they captured, and later values of either are not picked
    // up.
    val callbacks = remember {
        RedeemCouponCallbacks(
            onOpenCatalogClick = { composeFeatureNavigator.showExternal { openStore() } },
            onOpenCollectionClick = { id ->
                composeFeatureNavigator.showExternal { openBookCollectionFragment(id, context.getString(CouponsR.string.bonuses_collection)) }
            },
            onOpenBookCardClick = { id -> composeFeatureNavigator.showExternal(OpenBookCardAction(id)) },
            onOpenMyBooksClick = { composeFeatureNavigator.showExternal { openMyBooks() } },
            onOpenSubscriptionLandingClick = { composeFeatureNavigator.showExternal { openLitresSubscriptionLanding(sourceInternal = SourceInternal.Coupon) } },
            onOpenSubscriptionManagementClick = { composeFeatureNavigator.showExternal { openLitresSubscription() } },
            onOpenBelverexClick = { composeFeatureNavigator.showExternal { openBelverex(SourceInternal.Coupon) } },
        )
    }

    // Returns a string resource id only when AwaitingInput carries an errorMessage. Every other
    // state gives null, and null means no toast.
    fun getToastText(): Int? {
        return when (state.value) {
            is RedeemCouponUIState.AwaitingInput -> (state.value as RedeemCouponUIState.AwaitingInput).errorMessage
            // Progress, error-screen and success states never carry a toast.
            is RedeemCouponUIState.RedeemingError,
            RedeemCouponUIState.Redeeming,
            is RedeemCouponUIState.RedeemedCoupon -> null
        }
    }

    // Starts empty and survives configuration changes, so a partly typed code is not lost on
    // rotation.
    val dialogState: MutableState<String> = rememberSaveable { mutableStateOf("") }

    // derivedStateOf reads state.value inside getToastText, so toastText changes only when the
    // resulting resource id changes, not on every state emission.
    val toastText = remember { derivedStateOf { getToastText() } }

    LitresRootContainer(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        // The redeemed layout scrolls its own lazy list, so only the other states scroll the
        // container.
        scrollable = state.value !is RedeemCouponUIState.RedeemedCoupon,
        backgroundColor = {
            getContentGray5(MaterialTheme.colorScheme)
        },
    ) {
        RedeemCouponScreenContent(composeFeatureNavigator, state, context, viewModel, dialogState, callbacks)
    }

    // The toast shows only when toastText holds a resource id. After it appears, onToastShown is
    // called on the view model.
    ShowToastEffect(
        showToast = toastText.value,
        afterShown = { viewModel.onToastShown() },
        textOfNull = { toastText.value?.let { stringResource(it) } }
    )
}
