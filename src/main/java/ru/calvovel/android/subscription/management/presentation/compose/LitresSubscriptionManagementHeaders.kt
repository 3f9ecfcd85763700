/*
 * Draws the top header of the subscription management screen over a background image, picking an
 * active-subscription layout or a grace-period layout from the status in the UI state.
 * LitresSubscriptionManagementHeader resolves the plan name resource once and passes it, with the
 * callback that fits the status, to the matching header composable. Each header stacks chips, a
 * title, a body text and, in some states, a translucent secondary button. Each ends with a spacer
 * that adds CONTENT_ROUNDER_CORNER_SIZE so the text stays clear of the rounded strip drawn at the
 * bottom of the box. When the status is null, only the background and that strip are drawn.
 */
package ru.calvovel.android.subscription.management.presentation.compose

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
import androidx.annotation.StringRes
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.commons.extensions.toMoneyFormat
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.ChipSize
import ru.calvovel.android.design.compose.components.ChipType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresChip
import ru.calvovel.android.design.compose.components.LocalButtonBackground
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.common.presentation.model.SubscriptionStatusUiModel
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState
import ru.calvovel.android.subscription.management.presentation.PaymentFrequency
import ru.calvovel.android.strings.R as StringsR

/**
 * Layers the background, the status header and the bottom strip inside one Box; later children
 * draw over earlier ones, so this order must be kept.
 */
@Composable
fun LitresSubscriptionManagementHeader(
    callbacks: LitresSubscriptionManagementCallbacks,
    state: LitresSubscriptionManagementUiState.Data,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        // matchParentSize fits the image to the Box without taking part in the Box's measurement,
        // so the header content sets the height; ContentScale.None draws the drawable unscaled,
        // placed by Image's default centre alignment.
        Image(
            painter = painterResource(id = R.drawable.bg_subscription_management),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.None,
        )

        // Falls back to the big-collection plan name when there is no status or the status has no
        // plan type, so the title template always gets a string.
        val planNameRes = state.subscriptionStatus?.subscriptionPlanType?.let {
            SubscriptionPlanUiType.getPlanNameResId(it)
        } ?: StringsR.string.subscription_plan_type_big_collection

        // Active receives the whole state and the auto-renewal callback, while Grace receives only
        // price fields and the prolong callback.
        when (val status = state.subscriptionStatus) {
            is SubscriptionStatusUiModel.Active -> LitresSubscriptionActiveHeader(
                data = state,
                planResId = planNameRes,
                status = status,
                onClick = callbacks.onEnableAutoRenewalButtonClick,
            )

            is SubscriptionStatusUiModel.Grace -> LitresSubscriptionGraceHeader(
                planResId = planNameRes,
                subscriptionPrice = state.prolongPrice,
                onClick = callbacks.onProlongSubscriptionClick,
                isGooglePlaySubscription = state.isGooglePlaySubscription,
                formattedInAppPrice = state.formattedInAppPrice,
            )

            // With no status, the only child that adds height is the bottom strip, so the whole
            // Box is CONTENT_ROUNDER_CORNER_SIZE tall.
            null -> {
                //NOP
            }
        }

        // Bottom-aligned strip of height CONTENT_ROUNDER_CORNER_SIZE with only its top corners
        // rounded, filled with the theme background so the content below appears to start with
        // rounded edges over the image; it must stay the last child to draw on top.
        Box(
            Modifier
                .align(alignment = Alignment.BottomCenter)
                .fillMaxWidth()
                .height(CONTENT_ROUNDER_CORNER_SIZE)
                .background(
                    color = MaterialTheme.colorScheme.background,
                    shape = RoundedCornerShape(
                        topStart = CONTENT_ROUNDER_CORNER_SIZE,
                        topEnd = CONTENT_ROUNDER_CORNER_SIZE,
                    ),
                ),
        )
    }
}

/**
 * Shows the active chip and, unless a trial plan change is pending, a second chip for the current
 * payment period.
 */
@Composable
private fun ActiveHeaderLabels(
    paymentFrequency: PaymentFrequency,
    isTrialPlanChangePending: Boolean,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        LitresChip(
            chipType = ChipType.LITRES_SUBSCRIPTION_ACTIVE_NEW,
            chipSize = ChipSize.S,
        )

        // While a trial plan change is pending, both the spacer and the period chip are skipped,
        // leaving only the active chip in the row.
        if (!isTrialPlanChangePending) {
            LitresSpacer(8.dp)

            // UNDEFINED maps to null, so no period chip is drawn, although the 8 dp spacer before
            // it has already been emitted.
            val chipType = when (paymentFrequency) {
                PaymentFrequency.MONTHLY -> ChipType.MONTHLY
                PaymentFrequency.THREE_MONTHS -> ChipType.THREE_MONTHS
                PaymentFrequency.SIX_MONTHS -> ChipType.SIX_MONTHS
                PaymentFrequency.ANNUALLY -> ChipType.ANNUALLY
                PaymentFrequency.UNDEFINED -> null
            }

            chipType?.let {
                LitresChip(
                    chipType = it,
                    chipSize = ChipSize.S,
                )
            }
        }
    }
}

/**
 * The body text is chosen from the plan-change, auto-renewal and isSberPrimePlusPlan flags, and
 * the renew button appears only when auto renewal is off and isSberPrimePlusPlan is false.
 */
@Composable
private fun LitresSubscriptionActiveHeader(
    data: LitresSubscriptionManagementUiState.Data,
    @StringRes planResId: Int,
    status: SubscriptionStatusUiModel.Active,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LitresSpacer(64.dp)

        ActiveHeaderLabels(data.paymentFrequency, data.isTrialPlanChangePending)

        LitresSpacer(24.dp)

        Text(
            text = stringResource(
                StringsR.string.subscription_management_plan_title,
                stringResource(planResId)
            ),
            color = LitresColors.White,
            textAlign = TextAlign.Center,
            style = LitresTextStyles.title1,
        )

        LitresSpacer(16.dp)

        // Branches are tested top to bottom, so a pending plan change with auto renewal on takes
        // priority over the plain renewal text; auto renewal off, or isSberPrimePlusPlan true,
        // falls through to the end-date text.
        Text(
            text = when {
                // Format arguments are the next payment date, the name of the plan it renews to
                // (big-collection fallback when renewPlanType is null), the price through
                // toMoneyFormat, and a period word.
                data.isSubscriptionPlanChangePending && data.isAutoRenewalEnabled -> stringResource(
                    StringsR.string.change_subscription_plan_header_description,
                    status.nextPaymentDate,
                    stringResource(
                        status.renewPlanType?.let {
                            SubscriptionPlanUiType.getPlanNameResId(it)
                        } ?: StringsR.string.subscription_plan_type_big_collection
                    ),
                    status.nextPaymentPrice.toMoneyFormat(),
                    when (data.prolongPaymentFrequency) {
                        // Only ANNUALLY selects the year word; MONTHLY, THREE_MONTHS, SIX_MONTHS
                        // and UNDEFINED all use the month word.
                        PaymentFrequency.ANNUALLY -> stringResource(StringsR.string.change_subscription_plan_year)
                        PaymentFrequency.MONTHLY,
                        PaymentFrequency.SIX_MONTHS,
                        PaymentFrequency.THREE_MONTHS,
                        PaymentFrequency.UNDEFINED,
                            -> stringResource(StringsR.string.ads_buy_ads_free_period_month)
                    }
                )

                // Price and template depend on the same test. A Google Play subscription with a
                // formatted in-app price uses that string unchanged with the without-currency
                // template; otherwise nextPaymentPrice goes through toMoneyFormat into the regular
                // template. Both conditions must change together or the price and template will
                // mismatch.
                data.isAutoRenewalEnabled && !data.isSberPrimePlusPlan -> {
                    val price = if (data.isGooglePlaySubscription && data.formattedInAppPrice != null) {
                        data.formattedInAppPrice
                    } else {
                        status.nextPaymentPrice.toMoneyFormat()
                    }

                    stringResource(
                        if (data.isGooglePlaySubscription && data.formattedInAppPrice != null) {
                            StringsR.string.subscription_management_status_active_body_will_renew_without_currency
                        } else {
                            StringsR.string.subscription_management_status_active_body_will_renew
                        },
                        status.nextPaymentDate,
                        price,
                    )
                }

                else -> stringResource(
                    StringsR.string.subscription_management_subscription_will_end_with_year,
                    status.nextPaymentDate,
                )
            },
            color = LitresColors.White,
            textAlign = TextAlign.Center,
            style = LitresTextStyles.bodyL,
        )

        // Whenever this button shows, auto renewal is off, so the body above is the end-date text.
        if (!data.isAutoRenewalEnabled && !data.isSberPrimePlusPlan) {
            LitresSpacer(24.dp)

            // isTablet is read from the current Context; on tablets the button is capped at 382 dp
            // wide, and on phones it keeps its default width.
            val isTablet = LocalContext.current.isTablet()

            // The provided background applies only to the LitresButton inside, giving it white at
            // 20% alpha over the image.
            CompositionLocalProvider(
                LocalButtonBackground provides LitresColors.White.copy(alpha = 0.2f),
            ) {
                LitresButton(
                    onClick = onClick,
                    modifier = if (isTablet) {
                        Modifier
                            .widthIn(max = 382.dp)
                    } else {
                        Modifier
                    },
                    type = ButtonType.Secondary,
                    size = ButtonSize.L,
                    text = stringResource(StringsR.string.subscription_management_renew_now),
                )
            }

            // The final gap is CONTENT_ROUNDER_CORNER_SIZE plus 48 dp after a button, or plus 64
            // dp without one, so the last element clears the rounded strip overlapping the bottom
            // of the header.
            LitresSpacer(CONTENT_ROUNDER_CORNER_SIZE + 48.dp)
        } else {
            LitresSpacer(CONTENT_ROUNDER_CORNER_SIZE + 64.dp)
        }
    }
}

/**
 * Takes plain values instead of the whole state; it always shows the ends chip, a fixed
 * description and a renew button wired to onClick.
 */
@Composable
fun LitresSubscriptionGraceHeader(
    @StringRes planResId: Int,
    subscriptionPrice: Float,
    onClick: () -> Unit,
    isGooglePlaySubscription: Boolean,
    formattedInAppPrice: String?,
) {
    val isTablet = LocalContext.current.isTablet()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LitresSpacer(64.dp)

        LitresChip(
            chipType = ChipType.LITRES_SUBSCRIPTION_ENDS_NEW,
            chipSize = ChipSize.S,
        )

        LitresSpacer(24.dp)

        Text(
            text = stringResource(
                StringsR.string.subscription_management_plan_title,
                stringResource(planResId)
            ),
            color = LitresColors.White,
            textAlign = TextAlign.Center,
            style = LitresTextStyles.title1,
        )

        LitresSpacer(16.dp)

        Text(
            text = stringResource(StringsR.string.change_subscription_plan_grace_header_description),
            color = LitresColors.White,
            textAlign = TextAlign.Center,
            style = LitresTextStyles.bodyL,
        )

        LitresSpacer(24.dp)

        // Same rule as the active body: a Google Play subscription with formattedInAppPrice shows
        // that string unchanged; otherwise subscriptionPrice, a Float, goes through toMoneyFormat.
        // A non-Google-Play subscription ignores formattedInAppPrice even when it is set.
        val buttonText = if (isGooglePlaySubscription && formattedInAppPrice != null) {
            stringResource(
                StringsR.string.subscription_management_renew_now_without_currency,
                formattedInAppPrice
            )
        } else {
            stringResource(
                StringsR.string.change_subscription_plan_grace_header_button_text,
                subscriptionPrice.toMoneyFormat()
            )
        }

        CompositionLocalProvider(
            LocalButtonBackground provides LitresColors.White.copy(alpha = 0.2f),
        ) {
            LitresButton(
                onClick = onClick,
                modifier = if (isTablet) Modifier.widthIn(max = 382.dp) else Modifier,
                type = ButtonType.Secondary,
                size = ButtonSize.L,
                text = buttonText,
            )
        }

        // Always the 48 dp variant, since this header always ends with a button.
        LitresSpacer(CONTENT_ROUNDER_CORNER_SIZE + 48.dp)
    }
}
