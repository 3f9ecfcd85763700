/*
 * Accepts a sliding-expiration settings entry only when its config string parses to a time span
 * above zero milliseconds; false is passed to loggingRunCatching as the result to use instead.
 */
package cloud.galvenor.mobile_sdk.inapp.data.validators

import cloud.galvenor.mobile_sdk.models.operation.response.SettingsDtoBlank
import cloud.galvenor.mobile_sdk.parseTimeSpanToMillis
import cloud.galvenor.mobile_sdk.utils.loggingRunCatching

internal class SlidingExpirationParametersValidator :
    Validator<SettingsDtoBlank.SlidingExpirationDtoBlank> {

    override fun isValid(item: SettingsDtoBlank.SlidingExpirationDtoBlank): Boolean {
        return loggingRunCatching(false) {
            item.config.parseTimeSpanToMillis() > 0
        }
    }
}
