/*
 * Gives the Material3 ColorScheme named colours as extension properties. Each one either reuses
 * one of the scheme's own slots or picks a fixed palette constant by light or dark mode, and some
 * also check the localEinkStyle flag. The mode does not come from the scheme's colours: isLight
 * reads the localLightStatus composition local, and localEinkStyle is read directly. Every getter
 * that reads either flag is therefore @Composable and @ReadOnlyComposable, so it can only be read
 * during composition, and its value follows whatever a surrounding provider sets. The functions at
 * the end return the same values in call form, each under its own JVM name so it does not clash
 * with the property getter it wraps.
 */
package ru.calvovel.android.design.compose.color

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import ru.calvovel.android.design.compose.theme.localEinkStyle

/**
 * This is a plain alias of a scheme slot and reads no composition local, so it can be used outside
 * composition. It follows whichever ColorScheme it is called on. For example, a dark scheme
 * returns its own onSurface even while localLightStatus still provides true.
 */
val ColorScheme.contentPrimary: Color
    get() = onSurface

/**
 * The getter must be composable because isLight reads a CompositionLocal. ReadOnlyComposable is
 * allowed because the getter only reads and emits nothing into the composition.
 */
@get:Composable
@get:ReadOnlyComposable
val ColorScheme.contentSecondary: Color
    get() = if (isLight) {
        LitresColors.SatGray120
    } else {
        LitresColors.SatGray120
    }

/**
 * The blue, orange and purple accents map to the primary, secondary and tertiary slots and their
 * containers. Changing those Material slots in the scheme changes these accents with no edit here.
 */
val ColorScheme.accentBlueContent: Color
    get() = primary

val ColorScheme.accentBlueSurface: Color
    get() = primaryContainer

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.accentGreenContent: Color
    get() = if (isLight) {
        LitresColors.SeaGreenDark80
    } else {
        LitresColors.SeaGreenDark80
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.accentGreenSurface: Color
    get() = if (isLight) {
        LitresColors.BrandGreen
    } else {
        LitresColors.BrandGreen
    }

val ColorScheme.accentOrangeContent: Color
    get() = secondary

val ColorScheme.accentOrangeSurface: Color
    get() = secondaryContainer

val ColorScheme.accentPurpleContent: Color
    get() = tertiary

val ColorScheme.accentPurpleSurface: Color
    get() = tertiaryContainer

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.marketingLabelNewColor: Color
    get() = if (isLight) {
        LitresColors.SatGray10
    } else {
        LitresColors.SatGray180
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.marketingLabelSalesHitColor: Color
    get() = if (isLight) {
        LitresColors.Orange15
    } else {
        LitresColors.Orange160
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.marketingLabelExclusiveColor: Color
    get() = if (isLight) {
        LitresColors.Blue20
    } else {
        LitresColors.Blue140
    }

/**
 * With the localEinkStyle flag off, this gives the same result as backgroundAccentNew. For
 * example, with light true it returns Blue10 from both.
 */
@get:Composable
@get:ReadOnlyComposable
val ColorScheme.backgroundAccent: Color
    get() = if (isLight) {
        LitresColors.Blue10
    } else {
        LitresColors.SatGray195
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.backgroundAccentNew: Color
    get() {
        // The flag is tested before the mode, so it takes priority in both modes. The four cases
        // are: flag and light give EinkGray2; flag and dark give EinkGray5; no flag and light give
        // Blue10; no flag and dark give SatGray195.
        return if (localEinkStyle.current && isLight) {
            LitresColors.EinkGray2
        } else if (localEinkStyle.current && !isLight) {
            LitresColors.EinkGray5
        } else if (isLight) {
            LitresColors.Blue10
        } else {
            LitresColors.SatGray195
        }
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.backgroundWarning: Color
    get() = if (isLight) {
        LitresColors.Orange10
    } else {
        LitresColors.Orange190
    }

/**
 * Returns SatGray190 in every mode, whatever the localLightStatus or localEinkStyle values.
 */
@get:Composable
@get:ReadOnlyComposable
val ColorScheme.backgroundDark: Color
    get() = LitresColors.SatGray190

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.backgroundPremium: Color
    get() = if (isLight) {
        LitresColors.Orange15
    } else {
        LitresColors.Blue160
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.backgroundDialog: Color
    get() = if (isLight) {
        LitresColors.White
    } else {
        LitresColors.Blue190
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.additionalBlue: Color
    get() = if (isLight) {
        LitresColors.Blue20
    } else {
        LitresColors.Blue180
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.buttonPrimaryBackground: Color
    get() = LitresColors.Blue100

/**
 * The flag only replaces the colour in light mode. With localEinkStyle true and light false, the
 * first test fails and the result is Orange100, the same as without the flag.
 */
@get:Composable
@get:ReadOnlyComposable
val ColorScheme.buttonPrimaryAccentBackground: Color
    get() = if (localEinkStyle.current && isLight) {
        LitresColors.EinkGray2
    } else {
        LitresColors.Orange100
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.buttonPrimaryContent: Color
    get() = if (isLight) {
        LitresColors.White
    } else {
        LitresColors.White
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.buttonSecondaryBackground: Color
    get() = if (isLight) {
        LitresColors.Blue20
    } else {
        LitresColors.SatGray160
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.buttonSecondaryContent: Color
    get() = if (isLight) {
        LitresColors.Blue100
    } else {
        LitresColors.White
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.buttonTertiaryContent: Color
    get() = if (isLight) {
        LitresColors.Blue100
    } else {
        LitresColors.Blue60
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.servicesSuccessContent: Color
    get() = if (isLight) {
        LitresColors.Green100
    } else {
        LitresColors.BrightGreen
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.serviceErrorContent: Color
    get() = if (isLight) {
        LitresColors.Cherry100
    } else {
        LitresColors.CherryLight80
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.loyaltyBackground: Color
    get() = if (isLight) {
        LitresColors.VioletLight20
    } else {
        LitresColors.VioletLight80
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.loyaltyContent: Color
    get() = if (isLight) {
        LitresColors.Violet100
    } else {
        LitresColors.VioletLight20
    }

/**
 * As with the button accent above, the flag only matters in light mode. Flag and light give
 * EinkGray4; otherwise light gives Blue100 and dark gives Blue80, whether the flag is set or not.
 */
@get:Composable
@get:ReadOnlyComposable
val ColorScheme.chipPrimaryCheckedBackground: Color
    get() {
        return if (localEinkStyle.current && isLight) {
            LitresColors.EinkGray4
        } else if (isLight) {
            LitresColors.Blue100
        } else {
            LitresColors.Blue80
        }
    }


@get:Composable
@get:ReadOnlyComposable
val ColorScheme.chipPrimaryUncheckedBackground: Color
    get() {
        return if (localEinkStyle.current && isLight) {
            LitresColors.EinkGray2
        } else if (isLight) {
            LitresColors.SatGray10
        } else {
            LitresColors.SatGray180
        }
    }

/**
 * White in every case, including flag and light, where it sits on the EinkGray4 checked
 * background.
 */
@get:Composable
@get:ReadOnlyComposable
val ColorScheme.chipPrimaryCheckedTextColor: Color
    get() = LitresColors.White

/**
 * These cases line up with chipPrimaryUncheckedBackground. Flag and light give EinkGray6 on
 * EinkGray2; light alone gives SatGray190 on SatGray10; dark gives SatGray20 on SatGray180.
 */
@get:Composable
@get:ReadOnlyComposable
val ColorScheme.chipPrimaryUncheckedTextColor: Color
    get() {
        return if (localEinkStyle.current && isLight) {
            LitresColors.EinkGray6
        } else if (isLight) {
            LitresColors.SatGray190
        } else {
            LitresColors.SatGray20
        }
    }

/**
 * Levels 1 to 5 draw from the same gray set. Light-mode steps fall from 180 at level 1 to 10 at
 * level 5, while dark-mode steps rise from 40 to 180.
 */
@get:Composable
@get:ReadOnlyComposable
val ColorScheme.contentGray1: Color
    get() = if (isLight) {
        LitresColors.SatGray180
    } else {
        LitresColors.SatGray40
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.contentGray2: Color
    get() = if (isLight) {
        LitresColors.SatGray140
    } else {
        LitresColors.SatGray80
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.contentGray3: Color
    get() = if (isLight) {
        LitresColors.SatGray100
    } else {
        LitresColors.SatGray140
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.contentGray4: Color
    get() = if (isLight) {
        LitresColors.SatGray40
    } else {
        LitresColors.SatGray160
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.contentGray5: Color
    get() = if (isLight) {
        LitresColors.SatGray10
    } else {
        LitresColors.SatGray180
    }

/**
 * Unlike levels 1 to 5, this level checks the localEinkStyle flag, and only in light mode. Every
 * other case, dark included, returns SatGray100.
 */
@get:Composable
@get:ReadOnlyComposable
val ColorScheme.contentGray6: Color
    get() = if (localEinkStyle.current && isLight) {
        LitresColors.EinkGray6
    } else {
        LitresColors.SatGray100
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.colorSyncText: Color
    get() = if (isLight) {
        LitresColors.Orange120
    } else {
        LitresColors.Orange80
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.colorSyncHint: Color
    get() = if (isLight) {
        LitresColors.Orange20
    } else {
        LitresColors.Orange160
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.colorExclusive: Color
    get() = if (isLight) {
        LitresColors.Blue80
    } else {
        LitresColors.Blue80
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.contentOnAccent: Color
    get() = LitresColors.White

/**
 * contentOnAccent returns White in every mode, while this inverse form switches to SatGray190 in
 * dark mode.
 */
@get:Composable
@get:ReadOnlyComposable
val ColorScheme.contentOnAccentInverse: Color
    get() = if (isLight) {
        LitresColors.White
    } else {
        LitresColors.SatGray190
    }

@get:Composable
@get:ReadOnlyComposable
val ColorScheme.contentOnSecondary: Color
    get() = LitresColors.SatGray120

/**
 * The receiver is never consulted; the value comes only from localLightStatus. Two different
 * schemes read in the same composition therefore report the same mode. With no provider above, the
 * value is the default, true.
 */
@get:Composable
@get:ReadOnlyComposable
val ColorScheme.isLight: Boolean
    get() {
        return localLightStatus.current
    }

/**
 * Kotlin compiles the isLight property getter to a static isLight(ColorScheme). This extension
 * function would get that same signature, so it is renamed.
 */
@Composable
@ReadOnlyComposable
@JvmName("isLightOf")
fun ColorScheme.isLight(): Boolean = isLight

/**
 * This argument form would also compile to isLight(ColorScheme), clashing with both the property
 * getter and the extension form, so it gets a third name.
 */
@Composable
@ReadOnlyComposable
@JvmName("isLightFor")
fun isLight(colorScheme: ColorScheme): Boolean = colorScheme.isLight

/**
 * The static local defaults to true, so content with no provider gets the light variants. Changing
 * the provided value recomposes everything under the provider, not just the readers. The alias
 * below would also compile to getLocalLightStatus(), so it carries its own JVM name.
 */
val localLightStatus: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { true }

/* The same local, under the name that callers read it by. */
@get:JvmName("localLightStatusByCallerName")
val LocalLightStatus: ProvidableCompositionLocal<Boolean> get() = localLightStatus

/*
 * Callers also read these colours in getter form, as a call on the scheme or with the scheme as
 * argument; both give the property's value.
 */
@JvmName("contentPrimaryOf")
fun ColorScheme.getContentPrimary(): Color = contentPrimary

/**
 * The property getter, the extension form and this form would all compile to a static
 * getContentPrimary(ColorScheme). The Of and For JVM names keep the three apart.
 */
@JvmName("contentPrimaryFor")
fun getContentPrimary(colorScheme: ColorScheme): Color = colorScheme.contentPrimary

/**
 * This wrapper is composable because contentSecondary is. Calling a composable wrapper outside
 * composition fails to compile, while the plain-slot wrappers above have no such limit.
 */
@Composable
@ReadOnlyComposable
@JvmName("contentSecondaryOf")
fun ColorScheme.getContentSecondary(): Color = contentSecondary

@Composable
@ReadOnlyComposable
@JvmName("contentSecondaryFor")
fun getContentSecondary(colorScheme: ColorScheme): Color = colorScheme.contentSecondary

@JvmName("accentBlueContentOf")
fun ColorScheme.getAccentBlueContent(): Color = accentBlueContent

@JvmName("accentBlueContentFor")
fun getAccentBlueContent(colorScheme: ColorScheme): Color = colorScheme.accentBlueContent

@JvmName("accentBlueSurfaceOf")
fun ColorScheme.getAccentBlueSurface(): Color = accentBlueSurface

@JvmName("accentBlueSurfaceFor")
fun getAccentBlueSurface(colorScheme: ColorScheme): Color = colorScheme.accentBlueSurface

/**
 * This is composable because accentGreenContent reads isLight, even though it only forwards the
 * scheme passed in.
 */
@Composable
@ReadOnlyComposable
@JvmName("accentGreenContentFor")
fun getAccentGreenContent(colorScheme: ColorScheme): Color = colorScheme.accentGreenContent

@JvmName("accentOrangeContentOf")
fun ColorScheme.getAccentOrangeContent(): Color = accentOrangeContent

@JvmName("accentOrangeContentFor")
fun getAccentOrangeContent(colorScheme: ColorScheme): Color = colorScheme.accentOrangeContent

@JvmName("accentOrangeSurfaceOf")
fun ColorScheme.getAccentOrangeSurface(): Color = accentOrangeSurface

@JvmName("accentPurpleContentOf")
fun ColorScheme.getAccentPurpleContent(): Color = accentPurpleContent

@JvmName("accentPurpleSurfaceOf")
fun ColorScheme.getAccentPurpleSurface(): Color = accentPurpleSurface

@Composable
@ReadOnlyComposable
@JvmName("backgroundAccentOf")
fun ColorScheme.getBackgroundAccent(): Color = backgroundAccent

@Composable
@ReadOnlyComposable
@JvmName("backgroundAccentFor")
fun getBackgroundAccent(colorScheme: ColorScheme): Color = colorScheme.backgroundAccent

/**
 * The wrappers forward to backgroundAccentNew, so they inherit its localEinkStyle priority. For
 * example, flag and dark return EinkGray5 from both forms.
 */
@Composable
@ReadOnlyComposable
@JvmName("backgroundAccentNewOf")
fun ColorScheme.getBackgroundAccentNew(): Color = backgroundAccentNew

@Composable
@ReadOnlyComposable
@JvmName("backgroundAccentNewFor")
fun getBackgroundAccentNew(colorScheme: ColorScheme): Color = colorScheme.backgroundAccentNew

@Composable
@ReadOnlyComposable
@JvmName("backgroundWarningOf")
fun ColorScheme.getBackgroundWarning(): Color = backgroundWarning

@Composable
@ReadOnlyComposable
@JvmName("backgroundWarningFor")
fun getBackgroundWarning(colorScheme: ColorScheme): Color = colorScheme.backgroundWarning

@Composable
@ReadOnlyComposable
@JvmName("backgroundDarkOf")
fun ColorScheme.getBackgroundDark(): Color = backgroundDark

@Composable
@ReadOnlyComposable
@JvmName("backgroundPremiumOf")
fun ColorScheme.getBackgroundPremium(): Color = backgroundPremium

/**
 * buttonPrimaryBackground always returns Blue100, so this and the For form return the same value
 * in every mode.
 */
@Composable
@ReadOnlyComposable
@JvmName("buttonPrimaryBackgroundOf")
fun ColorScheme.getButtonPrimaryBackground(): Color = buttonPrimaryBackground

@Composable
@ReadOnlyComposable
@JvmName("buttonPrimaryBackgroundFor")
fun getButtonPrimaryBackground(colorScheme: ColorScheme): Color = colorScheme.buttonPrimaryBackground

@Composable
@ReadOnlyComposable
@JvmName("buttonSecondaryBackgroundOf")
fun ColorScheme.getButtonSecondaryBackground(): Color = buttonSecondaryBackground

@Composable
@ReadOnlyComposable
@JvmName("buttonSecondaryBackgroundFor")
fun getButtonSecondaryBackground(colorScheme: ColorScheme): Color = colorScheme.buttonSecondaryBackground

/**
 * This returns Blue100 in light mode and White in dark mode, by way of buttonSecondaryContent.
 */
@Composable
@ReadOnlyComposable
@JvmName("buttonSecondaryContentFor")
fun getButtonSecondaryContent(colorScheme: ColorScheme): Color = colorScheme.buttonSecondaryContent

@Composable
@ReadOnlyComposable
@JvmName("buttonTertiaryContentOf")
fun ColorScheme.getButtonTertiaryContent(): Color = buttonTertiaryContent

@Composable
@ReadOnlyComposable
@JvmName("buttonTertiaryContentFor")
fun getButtonTertiaryContent(colorScheme: ColorScheme): Color = colorScheme.buttonTertiaryContent

@Composable
@ReadOnlyComposable
@JvmName("servicesSuccessContentOf")
fun ColorScheme.getServicesSuccessContent(): Color = servicesSuccessContent

@Composable
@ReadOnlyComposable
@JvmName("loyaltyBackgroundOf")
fun ColorScheme.getLoyaltyBackground(): Color = loyaltyBackground

@Composable
@ReadOnlyComposable
@JvmName("loyaltyBackgroundFor")
fun getLoyaltyBackground(colorScheme: ColorScheme): Color = colorScheme.loyaltyBackground

@Composable
@ReadOnlyComposable
@JvmName("loyaltyContentOf")
fun ColorScheme.getLoyaltyContent(): Color = loyaltyContent

@Composable
@ReadOnlyComposable
@JvmName("loyaltyContentFor")
fun getLoyaltyContent(colorScheme: ColorScheme): Color = colorScheme.loyaltyContent

/**
 * Each gray level has an Of and a For wrapper with distinct JVM names. A new level needs the same
 * pair of names to avoid a clash with its property getter.
 */
@Composable
@ReadOnlyComposable
@JvmName("contentGray1Of")
fun ColorScheme.getContentGray1(): Color = contentGray1

@Composable
@ReadOnlyComposable
@JvmName("contentGray1For")
fun getContentGray1(colorScheme: ColorScheme): Color = colorScheme.contentGray1

@Composable
@ReadOnlyComposable
@JvmName("contentGray2Of")
fun ColorScheme.getContentGray2(): Color = contentGray2

@Composable
@ReadOnlyComposable
@JvmName("contentGray2For")
fun getContentGray2(colorScheme: ColorScheme): Color = colorScheme.contentGray2

@Composable
@ReadOnlyComposable
@JvmName("contentGray3Of")
fun ColorScheme.getContentGray3(): Color = contentGray3

@Composable
@ReadOnlyComposable
@JvmName("contentGray3For")
fun getContentGray3(colorScheme: ColorScheme): Color = colorScheme.contentGray3

@Composable
@ReadOnlyComposable
@JvmName("contentGray4Of")
fun ColorScheme.getContentGray4(): Color = contentGray4

@Composable
@ReadOnlyComposable
@JvmName("contentGray4For")
fun getContentGray4(colorScheme: ColorScheme): Color = colorScheme.contentGray4

@Composable
@ReadOnlyComposable
@JvmName("contentGray5Of")
fun ColorScheme.getContentGray5(): Color = contentGray5

@Composable
@ReadOnlyComposable
@JvmName("contentGray5For")
fun getContentGray5(colorScheme: ColorScheme): Color = colorScheme.contentGray5

/**
 * This forwards to contentGray6, so in light mode with localEinkStyle set it returns EinkGray6
 * rather than SatGray100.
 */
@Composable
@ReadOnlyComposable
@JvmName("contentGray6Of")
fun ColorScheme.getContentGray6(): Color = contentGray6

@Composable
@ReadOnlyComposable
@JvmName("colorSyncTextOf")
fun ColorScheme.getColorSyncText(): Color = colorSyncText

@Composable
@ReadOnlyComposable
@JvmName("colorSyncHintOf")
fun ColorScheme.getColorSyncHint(): Color = colorSyncHint

/**
 * This forwards to contentOnAccent and returns White in every mode.
 */
@Composable
@ReadOnlyComposable
@JvmName("contentOnAccentOf")
fun ColorScheme.getContentOnAccent(): Color = contentOnAccent

@Composable
@ReadOnlyComposable
@JvmName("contentOnAccentFor")
fun getContentOnAccent(colorScheme: ColorScheme): Color = colorScheme.contentOnAccent

@Composable
@ReadOnlyComposable
@JvmName("contentOnAccentInverseOf")
fun ColorScheme.getContentOnAccentInverse(): Color = contentOnAccentInverse

/**
 * This forwards to contentOnSecondary, which returns SatGray120 in every mode.
 */
@Composable
@ReadOnlyComposable
@JvmName("contentOnSecondaryOf")
fun ColorScheme.getContentOnSecondary(): Color = contentOnSecondary

@Composable
@ReadOnlyComposable
@JvmName("contentOnSecondaryFor")
fun getContentOnSecondary(colorScheme: ColorScheme): Color = colorScheme.contentOnSecondary
