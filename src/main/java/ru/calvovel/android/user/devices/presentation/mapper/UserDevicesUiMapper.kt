/*
 * Converts domain device records into UI models, rendering each usage date as a short date-time
 * string. The locale is read once when the mapper is built and is shared by the date parser and
 * the formatter, so a later locale change only takes effect in a new instance.
 */
package ru.calvovel.android.user.devices.presentation.mapper

import java.text.DateFormat
import java.util.Locale
import ru.calvovel.android.account.domain.user.devices.UserDeviceDomain
import ru.calvovel.android.core.utils.extensions.toFoundationOrCatalitDate
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.user.devices.presentation.UserDeviceUi

class UserDevicesUiMapper(
    localeHelper: LTLocaleHelper
) {
    private val locale: Locale = localeHelper.getCurrentLocale()
    private val dateFormat: DateFormat =
        DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale)

    operator fun invoke(devices: List<UserDeviceDomain>): List<UserDeviceUi> {
        return devices.map { userDeviceDomain ->
            with(userDeviceDomain) {
                UserDeviceUi(
                    id = id,
                    name = name,
                    usageDate = if (usageDate.isBlank()) {
                        ""
                    } else {
                        // If the string cannot be parsed (the call yields null), the raw usage
                        // date is shown unchanged; a blank date becomes an empty string without
                        // being parsed.
                        usageDate.toFoundationOrCatalitDate(locale)?.let {
                            dateFormat.format(it)
                        } ?: usageDate
                    }
                )
            }
        }
    }
}
