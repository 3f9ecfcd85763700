/*
 * Builds a new PartnerConfig from this one and a Property, taking the name, colors and error
 * display type from the property. Each light and dark color string is parsed separately, and the
 * error type is resolved by toErrorType with the current preference as the fallback.
 */
package zaltafen.sdk.ui.utils.extensions

import partner.PartnerConfig
import android.graphics.Color
import zaltafen.sdk.global.models.SIDErrorTypes
import zaltafen.sdk.global.models.SIDPreferences
import zaltafen.sdk.ui.models.root.Property

fun PartnerConfig.copyFromProperty(
    property: Property
): PartnerConfig {
    // runCatching turns any exception from parseColor, such as a malformed string, into null, so
    // one bad color does not stop the others.
    val themeColorLight: Int? = runCatching { Color.parseColor(property.themeColorLight) }.getOrNull()
    val themeColorDark: Int? = runCatching { Color.parseColor(property.themeColorDark) }.getOrNull()
    val textLightPrimary: Int? = runCatching { Color.parseColor(property.textLightPrimary) }.getOrNull()
    val textDarkPrimary: Int? = runCatching { Color.parseColor(property.textDarkPrimary) }.getOrNull()
    val textLightSecondary: Int? = runCatching { Color.parseColor(property.textLightSecondary) }.getOrNull()
    val textDarkSecondary: Int? = runCatching { Color.parseColor(property.textDarkSecondary) }.getOrNull()
    val widgetBackgroundLight: Int? = runCatching { Color.parseColor(property.widgetBackgroundLight) }.getOrNull()
    val widgetBackgroundDark: Int? = runCatching { Color.parseColor(property.widgetBackgroundDark) }.getOrNull()
    val errorType = toErrorType(property.errorType, property.isShowErrorOnMain, preferences.elkErrorType)

    // Only partnerId is carried over from this config. partnerName falls back to defaultName when
    // the property has no name.
    return PartnerConfig(
        partnerId = this.partnerId,
        partnerName = property.partnerName ?: defaultName,
        preferences = preferences.copyNotNull(
            themeColor = preferences.themeColor.copyNotNull(themeColorLight, themeColorDark),
            textPrimaryColor = preferences.primaryColor.copyNotNull(textLightPrimary, textDarkPrimary),
            textSecondaryColor = preferences.secondaryColor.copyNotNull(textLightSecondary, textDarkSecondary),
            widgetBackgroundColor = preferences.widgetBackgroundColor
                .copyNotNull(widgetBackgroundLight, widgetBackgroundDark),
            elkErrorType = errorType
        )
    )
}

/**
 * An exact match with a type's named value decides first, then a true showErrorOnMain gives
 * TYPE_1, and otherwise lastValue or NONE applies. For example, an unknown string with
 * showErrorOnMain false keeps lastValue.
 */
private fun toErrorType(
    errorType: String?,
    showErrorOnMain: Boolean?,
    lastValue: SIDErrorTypes?,
): SIDErrorTypes {
    return when {
        errorType == SIDErrorTypes.TYPE_1.named -> {
            SIDErrorTypes.TYPE_1
        }

        // The strings are checked before the flag, so a TYPE_2 string wins even when
        // showErrorOnMain is true.
        errorType == SIDErrorTypes.TYPE_2.named -> {
            SIDErrorTypes.TYPE_2
        }
        showErrorOnMain == true -> {
            SIDErrorTypes.TYPE_1
        }
        else -> lastValue ?: SIDErrorTypes.NONE
    }
}
