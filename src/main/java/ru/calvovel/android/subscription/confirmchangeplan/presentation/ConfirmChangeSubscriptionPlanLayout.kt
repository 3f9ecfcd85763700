/*
 * Renders the screen that confirms a subscription plan change, as inline content on tablets and as
 * a modal bottom sheet on phones. The UI state is either Loading or Data.
 * ConfirmChangeSubscriptionPlanStateContent switches on it, showing the title with inert
 * placeholder buttons while loading, and the header, charge summary and working buttons once data
 * arrives. ConfirmChangeSubscriptionPlanLayout computes isConfirming and passes it down. It locks
 * the phone sheet's gestures and lays a dimming, tap-swallowing spinner overlay over the content.
 * Confirm and cancel taps go to the callbacks object, whose close callback also handles sheet
 * dismissal.
 */
package ru.calvovel.android.subscription.confirmchangeplan.presentation

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.design.compose.extensions.rememberBottomSheetCloseClickCallback
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.common.presentation.model.PaymentMethodUiModel
import ru.calvovel.android.subscription.confirmchangeplan.ConfirmChangeSubscriptionPlanUiState

@Composable
fun ConfirmChangeSubscriptionPlanLayout(
    state: ConfirmChangeSubscriptionPlanUiState,
    callbacks: ConfirmChangeSubscriptionPlanCallbacks,
) {
    // Keyed on state, so it is recomputed whenever a new state object arrives; a Loading state
    // always gives false, so the overlay and the gesture lock apply only to Data.
    val isConfirming = remember(state) {
        state is ConfirmChangeSubscriptionPlanUiState.Data && state.isConfirming
    }

    // Tablets get the content without a sheet; their rounded background comes from
    // tabletBackgroundModifier instead.
    if (LocalContext.current.isTablet()) {
        ConfirmChangeSubscriptionPlanStateContent(state, callbacks, isConfirming)
    } else {
        ConfirmChangeSubscriptionPlanPhoneBottomSheet(state, callbacks, isConfirming)
    }
}

@Composable
fun ConfirmChangeSubscriptionPlanPhoneBottomSheet(
    state: ConfirmChangeSubscriptionPlanUiState,
    callbacks: ConfirmChangeSubscriptionPlanCallbacks,
    isConfirming: Boolean
) {
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-expanded
    // stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // Dismissal (outside tap or back) goes through rememberBottomSheetCloseClickCallback with this
    // sheetState, ending in callbacks.onCloseClick, the same callback the cancel button uses.
    ModalBottomSheet(
        onDismissRequest = rememberBottomSheetCloseClickCallback(sheetState, onDismissRequest = callbacks.onCloseClick),
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        // The sheet can't be dragged away while the change is being confirmed
        sheetGesturesEnabled = !isConfirming,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        containerColor = MaterialTheme.colorScheme.background,
        dragHandle = null,
    ) {
        ConfirmChangeSubscriptionPlanStateContent(
            state = state,
            callbacks = callbacks,
            isConfirming = isConfirming,
        )
    }
}

@Composable
fun ConfirmChangeSubscriptionPlanStateContent(
    state: ConfirmChangeSubscriptionPlanUiState,
    callbacks: ConfirmChangeSubscriptionPlanCallbacks,
    isConfirming: Boolean
) {
    when (state) {
        is ConfirmChangeSubscriptionPlanUiState.Data -> ConfirmChangeSubscriptionPlanContent(state, callbacks, isConfirming)
        is ConfirmChangeSubscriptionPlanUiState.Loading -> ConfirmChangeSubscriptionPlanLoading(state.planNameResId)
    }
}

@Composable
fun ConfirmChangeSubscriptionPlanContent(
    data: ConfirmChangeSubscriptionPlanUiState.Data,
    callbacks: ConfirmChangeSubscriptionPlanCallbacks,
    isConfirming: Boolean
) {
    // A Box is used so LoadingContainer, a BoxScope extension, can be stacked over the whole
    // column.
    Box(
        modifier = Modifier.tabletBackgroundModifier(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LitresSpacer(56.dp)

            // An upgrade moves to a longer period, so an instant change adds months.
            PlanChangeHeader(
                titleRes = data.planNameResId,
                isInstantChange = data.isInstant,
                isAutorenewalEnabled = data.isAutoRenewalEnabled,
                isMonthsAdded = data.isUpgrade
            )

            LitresSpacer(32.dp)
            PlanChangeBlock(data)
            // Receives this ColumnScope because the phone branch uses a weighted spacer, which
            // only makes sense inside a Column.
            PlanChangeBottomSpacer(this)
            ButtonsBlock(this, callbacks)
        }

        // Drawn after the Column, so it sits on top and covers the buttons while confirmation is
        // in progress.
        if (isConfirming) {
            // WindowInsets(0.dp) gives zero insets on every side, so this padding adds no space.
            LoadingContainer(
                modifier = Modifier.windowInsetsPadding(WindowInsets(0.dp))
            )
        }
    }
}

/**
 * Keeps the same top 56.dp, bottom spacer and 8.dp/24.dp button spacing as
 * ConfirmChangeSubscriptionPlanContent, but has no charge block.
 */
@Composable
fun ConfirmChangeSubscriptionPlanLoading(@StringRes planNameResId: Int) {
    Box(
        modifier = Modifier.tabletBackgroundModifier(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LitresSpacer(56.dp)

            PlanChangeLoadingHeader(
                titleRes = planNameResId
            )

            PlanChangeBottomSpacer(this)

            // Buttons are shown in their loading form and do nothing until the plan is loaded
            LitresButton(
                type = ButtonType.Primary(false),
                text = stringResource(id = R.string.subscription_appy_dialog_button),
                onClick = {},
                isLoading = true,
            )

            LitresSpacer(8.dp)

            LitresButton(
                type = ButtonType.Secondary,
                text = stringResource(id = R.string.action_cancel_in_reader),
                onClick = {},
                isLoading = true,
            )

            LitresSpacer(24.dp)
        }
    }
}

/**
 * Declared on Modifier.Companion, so it is called as Modifier.tabletBackgroundModifier(). On
 * phones it returns the bare Modifier, leaving shape and colour to the sheet's 12.dp top corners.
 * On tablets it draws its own background with 24.dp corners.
 */
@Composable
fun Modifier.Companion.tabletBackgroundModifier(): Modifier {
    return if (LocalContext.current.isTablet()) {
        background(
            color = MaterialTheme.colorScheme.background,
            shape = RoundedCornerShape(24.dp)
        )
    } else this
}

@Composable
fun PlanChangeBlock(data: ConfirmChangeSubscriptionPlanUiState.Data) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.backgroundAccentNew, RoundedCornerShape(16.dp))
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The resource string is formatted with data.price and then lower-cased as a whole, price
        // included, using the default locale. The Text below prefixes it with data.effectiveDate
        // and a single space.
        val formattedString = stringResource(R.string.change_subscription_plan_will_charge, data.price)
            .lowercase()
        Text(
            text = "${data.effectiveDate} $formattedString",
            color = MaterialTheme.colorScheme.contentPrimary,
            fontWeight = FontWeight.Medium,
            style = LitresTextStyles.bodyL
        )

        LitresSpacer(8.dp)
        // With no payment method the card row is skipped, but the 8.dp spacer above is still
        // emitted.
        data.paymentMethod?.let {
            CardView(it)
        }
    }
}

/**
 * On tablets it is a fixed 84.dp gap. On phones it is a weighted spacer (80.dp, weight 1f) that
 * can take up the column's spare height, pushing the buttons toward the bottom of the sheet.
 */
@Composable
fun PlanChangeBottomSpacer(scope: ColumnScope) {
    if (LocalContext.current.isTablet()) {
        scope.LitresSpacer(84.dp)
    } else {
        scope.LitresWeightSpacer(80.dp, 1f)
    }
}

/**
 * matchParentSize sizes the overlay to the enclosing Box without changing that Box's own
 * measurement. The clickable has an empty onClick and no indication, so it consumes taps silently
 * and the buttons underneath cannot be pressed. Its interaction source is remembered, so it
 * survives recomposition.
 */
@Composable
fun BoxScope.LoadingContainer(modifier: Modifier) {
    Box(
        modifier = modifier
            .matchParentSize()
            .background(LitresColors.Black.copy(alpha = 0.4f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            ),
        contentAlignment = Alignment.TopStart
    ) {
        LitresSpinner(Modifier.align(Alignment.Center), SpinnerSize.M)
    }
}

/**
 * The ColumnScope comes in as a plain parameter rather than as a receiver, so the spacers are
 * called through scope. Both buttons are emitted into the caller's Column. Confirm runs
 * onConfirmClick and cancel runs onCloseClick.
 */
@Composable
fun ButtonsBlock(
    scope: ColumnScope,
    callbacks: ConfirmChangeSubscriptionPlanCallbacks,
) {
    LitresButton(
        type = ButtonType.Primary(false),
        text = stringResource(id = R.string.subscription_appy_dialog_button),
        onClick = callbacks.onConfirmClick,
    )

    scope.LitresSpacer(8.dp)

    LitresButton(
        type = ButtonType.Secondary,
        text = stringResource(id = R.string.action_cancel_in_reader),
        onClick = callbacks.onCloseClick
    )

    scope.LitresSpacer(24.dp)
}

/**
 * Color.Unspecified as tint keeps the payment-system icon in its own colours. The card mask text
 * follows a 4.dp gap.
 */
@Composable
fun CardView(model: PaymentMethodUiModel) {
    Row(
        Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            painter = painterResource(id = model.paymentSystem.resourceId),
            contentDescription = stringResource(R.string.subscription_management_payment_method_card),
            tint = Color.Unspecified,
        )
        LitresSpacer(width = 4.dp)
        Text(
            text = model.cardMask,
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyM,
        )
    }
}
