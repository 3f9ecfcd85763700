/*
 * Converts between the domain settings models and the mutable OReaderBookStyle in both directions.
 * The apply functions write each model field onto the style, translating enums into the style's
 * string theme keys and integer codes. The to functions read the style back into fresh models and
 * send unknown keys or codes to a default. Callers such as SettingsActionDispatcher read a group,
 * copy it with one field changed and write it back, so each apply call rewrites every field of its
 * group.
 */
package ru.calvovel.android.reader.readernew.additional.settings.data.mapper

import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.MiscSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnMode
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderOrientationLock
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderTheme
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ThemeSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.TypographySettings

/**
 * Translates settings models ([TypographySettings], [ThemeSettings], …) into writes on
 * [OReaderBookStyle], and reads them back from it.
 */
object SettingsMapper {

    fun applyTypography(style: OReaderBookStyle, settings: TypographySettings) {
        // Only the font size is clamped, into TypographySettings.fontSizeRange; line spacing and
        // side margin are written as given.
        style.setFontSize(settings.fontSize.coerceIn(TypographySettings.fontSizeRange).toFloat())
        style.setLineSpacing(settings.lineSpacing.toFloat())
        style.setMargins(settings.sideMargin)
        style.setJustification(settings.justification)
        style.setHyphenation(settings.hyphenation)
    }

    fun applyTheme(style: OReaderBookStyle, settings: ThemeSettings) {
        style.setTheme(
            when (settings.theme) {
                ReaderTheme.LIGHT -> "light"
                ReaderTheme.SEPIA -> "sepia"
                ReaderTheme.DARK -> "dark"
                ReaderTheme.GREY -> "grey"
                ReaderTheme.SYSTEM -> "system"
                ReaderTheme.CUSTOM -> "custom"
            },
        )
        // The custom-colors flag follows the theme, so selecting any other theme clears it.
        style.setIsCustomColors(settings.theme == ReaderTheme.CUSTOM)
        // Colors are written only for the custom theme, and a null color leaves the style's
        // current color in place.
        if (settings.theme == ReaderTheme.CUSTOM) {
            settings.customBackground?.let { style.setBackground(it) }
            settings.customFontColor?.let { style.setFontColor(it) }
        }
    }

    fun applyPageTurn(style: OReaderBookStyle, settings: PageTurnSettings) {
        // Animation type codes: 1 = vertical scroll, 0 = tap and swipe, 3 = swipe only, 4 = tap only
        val type = if (settings.isVertical) 1 else when (settings.mode) {
            PageTurnMode.TAP_AND_SWIPE -> 0
            PageTurnMode.SWIPE_ONLY -> 3
            PageTurnMode.TAP_ONLY -> 4
        }
        // Vertical wins over mode: with isVertical true the code is 1 whatever mode holds, so the
        // chosen horizontal mode is not stored.
        style.animationType = type
    }

    fun applyOrientation(style: OReaderBookStyle, lock: ReaderOrientationLock) {
        // Orientation codes: 0 = auto, 1 = portrait, 2 = landscape
        style.orientationSetting = when (lock) {
            ReaderOrientationLock.AUTO -> 0
            ReaderOrientationLock.PORTRAIT -> 1
            ReaderOrientationLock.LANDSCAPE -> 2
        }
    }

    fun applyMisc(style: OReaderBookStyle, settings: MiscSettings) {
        style.setTurnByVolumeButtons(settings.volumeButtonsNav)
        style.setTapZonesReversed(settings.reverseTapZones)
        style.setShowTitle(settings.showTitle)
        style.setShowStatusBar(settings.showStatusBar)
        style.setSyncSettingsEnabled(settings.syncSettings)
        style.setBrightnessByGesture(settings.brightnessByGesture)
        style.setTwoColumnsEnabled(settings.twoColumnsLandscape)
        style.setSyncConfirm(settings.syncDialogConfirm)
    }

    // ---- reverse direction: style -> settings models -----------------------------------

    fun toTypography(style: OReaderBookStyle) = TypographySettings(
        fontSize = style.fontSize.toInt(),
        lineSpacing = style.lineSpacing.toInt(),
        sideMargin = style.getLRMargin(),
        justification = style.justificationEnabled,
        hyphenation = style.hyphenationEnabled,
    )

    /**
     * Unrecognised theme keys fall back to LIGHT. customColors is derived from the theme rather
     * than read from the style, and the colors are read from oReaderBook whatever the theme is, so
     * a copy passed to applyTheme carries them along.
     */
    fun toTheme(style: OReaderBookStyle) = when (style.getTheme()) {
        "custom" -> ReaderTheme.CUSTOM
        "system" -> ReaderTheme.SYSTEM
        "dark" -> ReaderTheme.DARK
        "grey" -> ReaderTheme.GREY
        "sepia" -> ReaderTheme.SEPIA
        else -> ReaderTheme.LIGHT
    }.let {
        ThemeSettings(
            theme = it,
            customColors = it == ReaderTheme.CUSTOM,
            customBackground = style.oReaderBook.background,
            customFontColor = style.oReaderBook.fontColor,
        )
    }

    /**
     * A stored 1 yields isVertical true with mode TAP_AND_SWIPE, so the horizontal mode in use
     * before vertical scroll is not recovered; 0, 2 and any unlisted code also read as
     * TAP_AND_SWIPE, while for example 3 reads as not vertical with SWIPE_ONLY.
     */
    fun toPageTurn(style: OReaderBookStyle) = PageTurnSettings(
        isVertical = style.animationType == 1,
        mode = when (style.animationType) {
            2 -> PageTurnMode.TAP_AND_SWIPE
            3 -> PageTurnMode.SWIPE_ONLY
            4 -> PageTurnMode.TAP_ONLY
            else -> PageTurnMode.TAP_AND_SWIPE
        },
    )

    /**
     * Any code other than 1 or 2 reads as AUTO, which matches the 0 that applyOrientation writes
     * for AUTO.
     */
    fun toOrientation(style: OReaderBookStyle) = when (style.orientationSetting) {
        1 -> ReaderOrientationLock.PORTRAIT
        2 -> ReaderOrientationLock.LANDSCAPE
        else -> ReaderOrientationLock.AUTO
    }

    /**
     * Reads all eight flags that applyMisc writes, so a result with one field changed can be
     * written back without altering the other seven.
     */
    fun toMisc(style: OReaderBookStyle) = MiscSettings(
        volumeButtonsNav = style.isTurnByVolumeButtons,
        reverseTapZones = style.isTapZonesReversed,
        showTitle = style.isShowTitle,
        showStatusBar = style.needShowStatusBar(),
        syncSettings = style.isSyncSettingsEnabled,
        brightnessByGesture = style.isBrightnessByGesture,
        twoColumnsLandscape = style.isTwoColumnsEnabled,
        syncDialogConfirm = style.syncDialogNeedConfirm,
    )
}
