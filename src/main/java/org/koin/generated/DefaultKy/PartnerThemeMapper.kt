/*
 * Returns a copy of this SliderStyleState whose preferences take their colors, dimensions, partner
 * name and error type from a PartnerProperty. Each color string is parsed separately, so one bad
 * value drops only that color. Each parsed value, or null, is passed to copyNotNull on the
 * matching preference color, in light and dark pairs.
 */
package org.koin.generated.DefaultKy

import android.graphics.Color
import sid.sdk.global.models.SIDErrorTypes

fun SliderStyleState.applyPartnerProperties(
    partnerProperty: PartnerProperty
): SliderStyleState {
    // runCatching turns any failure from Color.parseColor, such as a malformed color string, into
    // null instead of an exception.
    val partnerThemeColorLight = runCatching { Color.parseColor(partnerProperty.themeColorLight) }.getOrNull()
    val partnerThemeColorDark = runCatching { Color.parseColor(partnerProperty.themeColorDark) }.getOrNull()

    val partnerTextLightPrimary = runCatching { Color.parseColor(partnerProperty.textLightPrimary) }.getOrNull()
    val partnerTextDarkPrimary = runCatching { Color.parseColor(partnerProperty.textDarkPrimary) }.getOrNull()
    val partnerTextLightSecondary = runCatching { Color.parseColor(partnerProperty.textLightSecondary) }.getOrNull()
    val partnerTextDarkSecondary = runCatching { Color.parseColor(partnerProperty.textDarkSecondary) }.getOrNull()

    val partnerWidgetBackgroundLight = runCatching { Color.parseColor(partnerProperty.widgetBackgroundColorLight) }.getOrNull()
    val partnerWidgetBackgroundDark = runCatching { Color.parseColor(partnerProperty.widgetBackgroundColorDark) }.getOrNull()

    val partnerWarningLight = runCatching { Color.parseColor(partnerProperty.widgetBackgroundColorDark) }.getOrNull()
    val partnerWarningDark = runCatching { Color.parseColor(partnerProperty.widgetBackgroundColorDark) }.getOrNull()

    val errorType = partnerProperty.errorType
    // showErrorOnMain is later compared with true, so a null value counts the same as false.
    val showErrorOnMain = partnerProperty.isShowErrorOnMain
    val currentErrorType = preferences.elkErrorType
    // The order of the branches sets precedence: an exact name match for TYPE_1 or TYPE_2 wins
    // first, then showErrorOnMain, then the current type. For example, an errorType that matches
    // neither name gives TYPE_1 when showErrorOnMain is true. Otherwise it keeps currentErrorType,
    // or NONE when that is null.
    val elkErrorType = when {
        errorType == SIDErrorTypes.TYPE_1.named -> SIDErrorTypes.TYPE_1
        errorType == SIDErrorTypes.TYPE_2.named -> SIDErrorTypes.TYPE_2
        showErrorOnMain == true -> SIDErrorTypes.TYPE_1
        else -> currentErrorType ?: SIDErrorTypes.NONE
    }

    // id is passed on unchanged, and partnerName falls back to defaultName when the partner gives
    // none.
    return copyWith(
        id,
        partnerName = partnerProperty.partnerName ?: defaultName,
        type = preferences.copyNotNull(
            themeColor = preferences.themeColor.copyNotNull(
                valueLight = partnerThemeColorLight,
                valueDark = partnerThemeColorDark
            ),
            primaryColor = preferences.primaryColor.copyNotNull(
                valueLight = partnerTextLightPrimary,
                valueDark = partnerTextDarkPrimary
            ),
            secondaryColor = preferences.secondaryColor.copyNotNull(
                valueLight = partnerTextLightSecondary,
                valueDark = partnerTextDarkSecondary
            ),
            backgroundColor = preferences.widgetBackgroundColor.copyNotNull(
                valueLight = partnerWidgetBackgroundLight,
                valueDark = partnerWidgetBackgroundDark
            ),
            warningColor = preferences.warningColor.copyNotNull(
                valueLight = partnerWarningLight,
                valueDark = partnerWarningDark
            ),
            dimensions = preferences.dimensions.copyNotNull(
                elkHorizontalPadding = partnerProperty.elkHorizontalPadding,
                elkSpaceUserInfoMini = partnerProperty.elkSpaceUserInfoMini
            ),
            errorType = elkErrorType
        )
    )
}
