/*
 * Turns a date string into text showing the day, the full month name and the year, using the
 * locale that was current when this formatter was built.
 */
package ru.calvovel.android.subscription.common.domain.usecase

import java.text.SimpleDateFormat
import ru.calvovel.android.core.utils.parseDateToSec
import ru.calvovel.android.currency.LTLocaleHelper

class SubscriptionRenewalDateFormatter(
    localeHelper: LTLocaleHelper,
) {
    /**
     * The locale is read once, here, so a later locale change does not affect an existing
     * instance.
     */
    val subscriptionCongratulationDateFormat =
        SimpleDateFormat("d MMMM yyyy", localeHelper.getCurrentLocale())

    operator fun invoke(date: String): String {
        return subscriptionCongratulationDateFormat.format(date.parseDateToSec())
    }
}
