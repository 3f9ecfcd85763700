/*
 * Bundles texts, four colors, fonts and an optional error type into one preferences value, and
 * merges another such value into it field by field. merge compares whole objects first, then
 * passes each field of the incoming value to copyNotNull. That method hands each part to the
 * copyNotNull of SIDTexts, SIDColor or SIDFonts. The receiver is returned unchanged when every
 * merged part equals the current one.
 */
package zaltafen.sdk.global.models

import sid.sdk.global.models.SIDColor
import sid.sdk.global.models.SIDErrorTypes

data class SIDPreferences(
    val texts: SIDTexts = SIDTexts(),
    val themeColor: SIDColor = SIDColor(),
    val primaryColor: SIDColor = SIDColor(),
    val secondaryColor: SIDColor = SIDColor(),
    val widgetBackgroundColor: SIDColor = SIDColor(),
    val fonts: SIDFonts = SIDFonts(),
    val elkErrorType: SIDErrorTypes? = null
) {
    // Null values inside the arguments keep the current values.
    fun copyNotNull(
        newTexts: SIDTexts = this.texts,
        newThemeColor: SIDColor = this.themeColor,
        newPrimaryColor: SIDColor = this.primaryColor,
        newSecondaryColor: SIDColor = this.secondaryColor,
        newWidgetBackgroundColor: SIDColor = this.widgetBackgroundColor,
        newFonts: SIDFonts = this.fonts,
        newElkErrorType: SIDErrorTypes? = this.elkErrorType
    ): SIDPreferences {
        // Only the three text fields are forwarded, so SIDTexts.copyNotNull decides which incoming
        // nulls keep the current strings.
        val mergedTexts = this.texts.copyNotNull(
            newTitleError = newTexts.titleError,
            newDescriptionError = newTexts.descriptionError,
            newButtonError = newTexts.buttonError
        )
        // Each color is split into its light and dark parts, which go to the current color's own
        // copyNotNull.
        val mergedThemeColor = this.themeColor.copyNotNull(
            newThemeColor.light, newThemeColor.dark
        )
        val mergedPrimaryColor = this.primaryColor.copyNotNull(
            newPrimaryColor.light, newPrimaryColor.dark
        )
        val mergedSecondaryColor = this.secondaryColor.copyNotNull(
            newSecondaryColor.light, newSecondaryColor.dark
        )
        val mergedWidgetBackgroundColor = this.widgetBackgroundColor.copyNotNull(
            newWidgetBackgroundColor.light, newWidgetBackgroundColor.dark
        )
        val mergedFonts = this.fonts.copyNotNull(
            newFonts.semiBoldResID, newFonts.mediumResID,
        )
        // Data-class equality on each merged part decides whether this is reused; a null
        // newElkErrorType against a stored type fails this test, and copy's ?: then keeps the
        // stored type.
        return if (
            mergedTexts == this.texts &&
            mergedThemeColor == this.themeColor &&
            mergedPrimaryColor == this.primaryColor &&
            mergedSecondaryColor == this.secondaryColor &&
            mergedWidgetBackgroundColor == this.widgetBackgroundColor &&
            mergedFonts == this.fonts &&
            newElkErrorType == this.elkErrorType
        ) this
        else copy(
            texts = mergedTexts,
            themeColor = mergedThemeColor,
            primaryColor = mergedPrimaryColor,
            secondaryColor = mergedSecondaryColor,
            widgetBackgroundColor = mergedWidgetBackgroundColor,
            fonts = mergedFonts,
            elkErrorType = newElkErrorType ?: this.elkErrorType
        )
    }


    fun merge(newPreferences: SIDPreferences): SIDPreferences {
        // Equal preferences short-circuit to this; otherwise every field goes through copyNotNull,
        // so nulls in newPreferences never erase the stored texts, fonts or error type.
        return if (newPreferences == this) this
        else {
            copyNotNull(
                newTexts = newPreferences.texts,
                newThemeColor = newPreferences.themeColor,
                newPrimaryColor = newPreferences.primaryColor,
                newSecondaryColor = newPreferences.secondaryColor,
                newWidgetBackgroundColor = newPreferences.widgetBackgroundColor,
                newFonts = newPreferences.fonts,
                newElkErrorType = newPreferences.elkErrorType
            )
        }
    }
}
