/*
 * Holds the SDK's customization settings (texts, colours, fonts, dimensions, network and an error
 * type) as one serializable, Compose-stable value. New settings are folded in with merge, which
 * hands every incoming group to copyNotNull. There, each group is combined with the current one
 * through that group's own copyNotNull. The result is the same instance when nothing changed and a
 * fresh copy otherwise.
 */
package sid.sdk.global.models

import androidx.compose.runtime.Stable
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so SIDPreferences() builds a complete set and serialized input may
 * leave out any field.
 */
@Stable
@Serializable
data class SIDPreferences(
    val texts: SIDTexts = SIDTexts(),
    val themeColor: SIDColor = SIDColor(),
    val primaryColor: SIDColor = SIDColor(),
    val secondaryColor: SIDColor = SIDColor(),
    val warningColor: SIDColor = SIDColor(),
    val widgetBackgroundColor: SIDColor = SIDColor(),
    val fonts: SIDFonts = SIDFonts(),
    val dimensions: SIDDimensions = SIDDimensions(),
    val network: SIDNetwork = SIDNetwork(),
    val elkErrorType: SIDErrorTypes? = null,
) {
    fun merge(newPreferences: SIDPreferences): SIDPreferences {
        // Data-class equality compares all ten fields structurally, so identical input skips the
        // per-group combining and returns this same instance.
        if (newPreferences == this) {
            return this
        }
        return copyNotNull(
            newTexts = newPreferences.texts,
            newThemeColor = newPreferences.themeColor,
            newPrimaryColor = newPreferences.primaryColor,
            newSecondaryColor = newPreferences.secondaryColor,
            newWarningColor = newPreferences.warningColor,
            newWidgetBackgroundColor = newPreferences.widgetBackgroundColor,
            newFonts = newPreferences.fonts,
            newDimensions = newPreferences.dimensions,
            newElkErrorType = newPreferences.elkErrorType,
            newNetwork = newPreferences.network,
        )
    }

    /**
     * The defaults are the current values, so a caller can pass only the groups it wants to change
     * and the rest combine with themselves.
     */
    fun copyNotNull(
        newTexts: SIDTexts = this.texts,
        newThemeColor: SIDColor = this.themeColor,
        newPrimaryColor: SIDColor = this.primaryColor,
        newSecondaryColor: SIDColor = this.secondaryColor,
        newWidgetBackgroundColor: SIDColor = this.widgetBackgroundColor,
        newWarningColor: SIDColor = this.warningColor,
        newFonts: SIDFonts = this.fonts,
        newDimensions: SIDDimensions = this.dimensions,
        newElkErrorType: SIDErrorTypes? = this.elkErrorType,
        newNetwork: SIDNetwork = this.network,
    ): SIDPreferences {
        // The receiver is the current group and the arguments are the incoming group's fields, so
        // how each field is chosen is decided by that group's copyNotNull.
        val newSIDTexts =
            texts.copyNotNull(newTexts.titleError, newTexts.descriptionError, newTexts.buttonError)
        val newColorTheme = themeColor.copyNotNull(newThemeColor.light, newThemeColor.dark)
        val newColorPrimaryTheme =
            primaryColor.copyNotNull(newPrimaryColor.light, newPrimaryColor.dark)
        val newColorSecondaryTheme =
            secondaryColor.copyNotNull(newSecondaryColor.light, newSecondaryColor.dark)
        val newColorBackgroundWidgetTheme = widgetBackgroundColor.copyNotNull(
            newWidgetBackgroundColor.light, newWidgetBackgroundColor.dark
        )
        val newColorWarningTheme = warningColor.copyNotNull(newWarningColor.light, newWarningColor.dark)
        val newFonts = fonts.copyNotNull(newFonts.semiBoldResID, newFonts.mediumResID)
        val newDimensions = dimensions.copyNotNull(
            newDimensions.elkHorizontalPadding, newDimensions.elkSpaceUserInfoMini
        )
        // Network is combined from the ELK version and ELK headers only.
        val newNetwork = network.copyNotNull(newNetwork.versionELK, newNetwork.headersELK)

        // Returning this when every combined group and the error type are unchanged lets callers
        // detect "no change" by reference as well as by equality.
        if (
            newSIDTexts == this.texts &&
            newColorTheme == this.themeColor &&
            newColorPrimaryTheme == this.primaryColor &&
            newColorSecondaryTheme == this.secondaryColor &&
            newColorBackgroundWidgetTheme == this.widgetBackgroundColor &&
            newColorWarningTheme == this.warningColor &&
            newFonts == this.fonts &&
            newDimensions == this.dimensions &&
            newNetwork == this.network &&
            newElkErrorType == this.elkErrorType
        ) {
            return this
        }
        // For example, with a current error type X and an incoming null, the result keeps X; with
        // a current null and an incoming Y, it becomes Y.
        return copy(
            texts = newSIDTexts,
            themeColor = newColorTheme,
            primaryColor = newColorPrimaryTheme,
            secondaryColor = newColorSecondaryTheme,
            widgetBackgroundColor = newColorBackgroundWidgetTheme,
            warningColor = newColorWarningTheme,
            fonts = newFonts,
            dimensions = newDimensions,
            // A missing error type keeps the current one
            elkErrorType = newElkErrorType ?: this.elkErrorType,
            network = newNetwork,
        )
    }
}
