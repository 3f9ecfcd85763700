/*
 * Describes the entries of the management options sheet, each pairing a string resource and an
 * icon resource with an enabled flag. Three entries are data objects that are always enabled.
 * Enabling and cancelling auto-renewal are data classes, so their enabled state is chosen by
 * whoever builds the list.
 */
package ru.calvovel.android.subscription.management.presentation.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.calvovel.android.strings.R

sealed class ManagementOptionsBottomSheetItem(
    @StringRes val textResId: Int,
    @DrawableRes val iconResId: Int,
    open val isEnabled: Boolean,
) {
    /**
     * ChangePlan and CancelPlanChange use the same refresh icon and differ only in their text.
     */
    data object ChangePlan : ManagementOptionsBottomSheetItem(
        textResId = R.string.subscription_management_change_plan,
        iconResId = ru.calvovel.android.design.R.drawable.ic_refresh_20_blue,
        isEnabled = true,
    )

    data object ChangePaymentMethod : ManagementOptionsBottomSheetItem(
        textResId = R.string.subscription_management_change_payment_method,
        iconResId = ru.calvovel.android.design.R.drawable.ic_card,
        isEnabled = true
    )

    data object CancelPlanChange : ManagementOptionsBottomSheetItem(
        textResId = R.string.subscription_management_cancel_plan_change,
        iconResId = ru.calvovel.android.design.R.drawable.ic_refresh_20_blue,
        isEnabled = true,
    )

    /**
     * The constructor value overrides the open property and is also passed to the base class, so
     * both read the same flag. As a data class, two instances with equal flags compare equal.
     */
    data class EnableAutoRenewal(override val isEnabled: Boolean) : ManagementOptionsBottomSheetItem(
        textResId = R.string.subscription_management_enable_autorenewal_enable_button_text,
        iconResId = ru.calvovel.android.design.R.drawable.ic_play_outline,
        isEnabled = isEnabled,
    )

    data class CancelAutoRenewal(override val isEnabled: Boolean) : ManagementOptionsBottomSheetItem(
        textResId = R.string.subscription_cancel_new,
        iconResId = ru.calvovel.android.design.R.drawable.ic_not_available,
        isEnabled = isEnabled
    )
}
