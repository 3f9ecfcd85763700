package ru.calvovel.android.subscription.ui.adapters.plans.model

import androidx.annotation.StringRes
import ru.calvovel.android.strings.R

/**
 * The period tabs of the plan switcher, in the order they are shown; a plan lasting one month is
 * MONTHLY, any longer one ANNUAL.
 */
enum class SubscriptionPlanPeriodUiType(@StringRes val titleStringRes: Int) {
    MONTHLY(R.string.litres_subscription_landing_picker_one_month_title),
    ANNUAL(R.string.litres_subscription_landing_picker_one_year_title);

    companion object {
        /** One model a period type, each marked by [hasDiscount]. */
        internal fun generateUiModels(
            hasDiscount: (SubscriptionPlanPeriodUiType) -> Boolean
        ): List<SubscriptionPlanPeriodUiModel> =
            entries.map { SubscriptionPlanPeriodUiModel(it, hasDiscount(it)) }
    }
}
