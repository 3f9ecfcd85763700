/*
 * Draws the top header of the subscription management screen with Compose.
 * LitresSubscriptionManagementHeader stacks a background image, a block chosen by the subscription
 * status and a rounded strip in one Box. An Active status gets labels, the plan title, a
 * description picked from the pending-change, auto-renewal and Sber flags, and possibly an
 * auto-renewal button. A Grace status gets fixed text and a prolong button that carries the price.
 * Both blocks end with a spacer that includes CONTENT_ROUNDER_CORNER_SIZE, so the strip laid over
 * the bottom covers empty space rather than text.
 */
package ru.calvovel.android.subscription.management.presentation.compose.newlayouts

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.components.ChipSize
import ru.calvovel.android.design.compose.components.ChipType
import ru.calvovel.android.design.compose.components.LitresChip
import ru.calvovel.android.design.compose.components.LocalButtonBackground
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.common.ext.toMoneyFormat
import ru.calvovel.android.subscription.common.presentation.model.SubscriptionStatusUiModel
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState
import ru.calvovel.android.subscription.management.presentation.PaymentFrequency
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementCallbacks

/**
 * The Box takes its height from the status block and the strip, since the image only matches the
 * parent's size. With a null status the header is therefore only as tall as the strip. The
 * callbacks are handed on as plain onClick lambdas.
 */
@Composable
internal fun LitresSubscriptionManagementHeader(
    callbacks: LitresSubscriptionManagementCallbacks,
    state: LitresSubscriptionManagementUiState.Data,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        // ContentScale.None draws the picture at its own size, unscaled and centred by the default
        // alignment, whatever height the status block gives the Box.
        Image(
            painter = painterResource(R.drawable.bg_subscription_management),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.None
        )
        val subscriptionStatus = state.subscriptionStatus
        // Falls back to the big collection plan name when the status, its plan type or the lookup
        // result is null, so the title always has a string resource.
        val titleResId =
            (subscriptionStatus?.subscriptionPlanType?.let { SubscriptionPlanUiType.getPlanNameResId(it) })
                ?: R.string.subscription_plan_type_big_collection
        when (subscriptionStatus) {
            is SubscriptionStatusUiModel.Active -> LitresSubscriptionActiveHeader(
                data = state,
                titleResId = titleResId,
                active = subscriptionStatus,
                onClick = callbacks.onEnableAutoRenewalButtonClick
            )

            is SubscriptionStatusUiModel.Grace -> LitresSubscriptionGraceHeader(
                titleResId = titleResId,
                prolongPrice = state.prolongPrice,
                onClick = callbacks.onProlongSubscriptionButtonClick
            )

            // With no status, nothing is drawn between the image and the strip.
            null -> {}
        }

        // This is declared after the status block, so it draws on top of it. Its rounded top
        // corners in the background colour make the screen content below appear to rise over the
        // image.
        Box(
            modifier = Modifier
                .height(CONTENT_ROUNDER_CORNER_SIZE)
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.background,
                    shape = RoundedCornerShape(
                        topStart = CONTENT_ROUNDER_CORNER_SIZE,
                        topEnd = CONTENT_ROUNDER_CORNER_SIZE
                    )
                )
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * The active chip is always shown. A frequency chip follows only when no trial plan change is
 * pending and the frequency maps to a chip type.
 */
@Composable
fun ActiveHeaderLabels(
    paymentFrequency: PaymentFrequency,
    isTrialPlanChangePending: Boolean
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        LitresChip(
            size = ChipSize.S,
            type = ChipType.LITRES_SUBSCRIPTION_ACTIVE_NEW
        )

        if (!isTrialPlanChangePending) {
            LitresSpacer(8.dp)

            val typeOfPayment = when (paymentFrequency) {
                PaymentFrequency.ANNUALLY -> ChipType.ANNUALLY
                PaymentFrequency.MONTHLY -> ChipType.MONTHLY
                PaymentFrequency.THREE_MONTHS -> ChipType.THREE_MONTHS
                PaymentFrequency.SIX_MONTHS -> ChipType.SIX_MONTHS
                // An undefined frequency gives no second chip, but the 8.dp spacer above is still
                // laid out.
                PaymentFrequency.UNDEFINED -> null
            }
            typeOfPayment?.let {
                LitresChip(
                    size = ChipSize.S,
                    type = typeOfPayment
                )
            }
        }
    }
}

/**
 * Fills the Active branch of the header. Its text and button depend on three flags from the state,
 * and the bottom spacer changes with whether the button is shown.
 */
@Composable
private fun LitresSubscriptionActiveHeader(
    data: LitresSubscriptionManagementUiState.Data,
    @StringRes titleResId: Int,
    active: SubscriptionStatusUiModel.Active,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LitresSpacer(64.dp)

        ActiveHeaderLabels(data.paymentFrequency, data.isTrialPlanChangePending)

        LitresSpacer(24.dp)
        Text(
            text = stringResource(
                R.string.subscription_management_plan_title,
                stringResource(titleResId)
            ),
            color = LitresColors.White,
            textAlign = TextAlign.Center,
            style = LitresTextStyles.title1
        )
        LitresSpacer(16.dp)

        // The first matching case wins. A pending plan change with auto-renewal on shows the
        // change text, even for a Sber plan. Auto-renewal on with no Sber plan shows the renew
        // text. Every other case, including auto-renewal off or a Sber plan without a pending
        // change, shows the end-date text.
        val text = if (data.isSubscriptionPlanChangePending && data.isAutoRenewalEnabled) {
            // The plan name comes from renewPlanType, the plan after renewal, and not from the
            // current plan used in the title.
            val newTitleRes =
                (active.renewPlanType?.let { SubscriptionPlanUiType.getPlanNameResId(it) })
                    ?: R.string.subscription_plan_type_big_collection

            // Only ANNUALLY maps to the year wording. Monthly, three-month, six-month and
            // undefined frequencies all get the month wording.
            val newPeriodicityRes = when (data.prolongPaymentFrequency) {
                PaymentFrequency.ANNUALLY -> R.string.change_subscription_plan_year
                PaymentFrequency.MONTHLY,
                PaymentFrequency.THREE_MONTHS,
                PaymentFrequency.SIX_MONTHS,
                PaymentFrequency.UNDEFINED -> R.string.ads_buy_ads_free_period_month
            }
            // The format arguments go in this order: next payment date, new plan name, formatted
            // price, then periodicity. The resource's placeholders must match this order.
            stringResource(
                R.string.change_subscription_plan_header_description,
                active.nextPaymentDate,
                stringResource(newTitleRes),
                active.nextPaymentPrice.toMoneyFormat(),
                stringResource(newPeriodicityRes)
            )
        } else if (data.isAutoRenewalEnabled && !data.isSberPrimePlusPlan) {
            stringResource(
                id = R.string.subscription_management_status_active_body_will_renew,
                active.nextPaymentDate,
                active.nextPaymentPrice.toMoneyFormat()
            )
        } else {
            stringResource(
                R.string.subscription_management_subscription_will_end_with_year,
                active.nextPaymentDate
            )
        }

        Text(
            text = text,
            color = LitresColors.White,
            textAlign = TextAlign.Center,
            style = LitresTextStyles.bodyL
        )

        // The button appears only when auto-renewal is off and the plan is not Sber. Without the
        // button the bottom spacer is 64.dp plus the corner size; with it, 48.dp plus the corner
        // size.
        if (!data.isAutoRenewalEnabled && !data.isSberPrimePlusPlan) {
            // On a tablet the button is capped at 382.dp wide. On a phone an empty Modifier leaves
            // its width to the button itself.
            val maxWidth = if (LocalContext.current.isTablet) {
                Modifier.widthIn(
                    max = 382.dp
                )
            } else {
                Modifier
            }

            LitresSpacer(24.dp)

            // The translucent white background applies only to the composables inside this block,
            // which read it through LocalButtonBackground.
            CompositionLocalProvider(
                LocalButtonBackground provides LitresColors.White.copy(alpha = 0.2f)
            ) {
                ActiveHeaderButton(
                    modifier = maxWidth,
                    onClick = onClick
                )
            }

            LitresSpacer(CONTENT_ROUNDER_CORNER_SIZE + 48.dp)
        } else {
            LitresSpacer(CONTENT_ROUNDER_CORNER_SIZE + 64.dp)
        }
    }
}

/**
 * Unlike the Active header, the Grace header has no branching: it always shows the ends chip,
 * fixed description text and the prolong button.
 */
@Composable
private fun LitresSubscriptionGraceHeader(
    @StringRes titleResId: Int,
    prolongPrice: Float,
    onClick: () -> Unit
) {
    // Uses the same tablet width cap as the Active button, worked out before the Column.
    val maxWidth = if (LocalContext.current.isTablet) {
        Modifier.widthIn(
            max = 382.dp
        )
    } else {
        Modifier
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LitresSpacer(64.dp)

        LitresChip(
            size = ChipSize.S,
            type = ChipType.LITRES_SUBSCRIPTION_ENDS_NEW
        )

        LitresSpacer(24.dp)
        Text(
            text = stringResource(
                R.string.subscription_management_plan_title,
                stringResource(titleResId)
            ),
            color = LitresColors.White,
            textAlign = TextAlign.Center,
            style = LitresTextStyles.title1
        )
        LitresSpacer(16.dp)
        Text(
            text = stringResource(id = R.string.change_subscription_plan_grace_header_description),
            color = LitresColors.White,
            textAlign = TextAlign.Center,
            style = LitresTextStyles.bodyL
        )

        LitresSpacer(24.dp)

        CompositionLocalProvider(
            LocalButtonBackground provides LitresColors.White.copy(alpha = 0.2f)
        ) {
            // The price goes to the button as a raw Float. Any formatting is up to
            // GraceHeaderButton.
            GraceHeaderButton(
                modifier = maxWidth,
                prolongPrice = prolongPrice,
                onClick = onClick
            )
        }

        // Adds the corner size so the strip in the parent Box lands below the button and does not
        // cover it.
        LitresSpacer(CONTENT_ROUNDER_CORNER_SIZE + 48.dp)
    }
}
