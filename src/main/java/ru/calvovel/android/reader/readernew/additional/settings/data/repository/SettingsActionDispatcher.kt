/*
 * Applies one SettingsAction to the shared OReaderBookStyle and reports how much of the reader
 * must be redrawn. Most branches go through SettingsMapper: they read the current settings group
 * from the style, change one field with copy and write the whole group back. A few branches write
 * the style directly, and some also change a related setting as a side effect. Returns null when
 * nothing needs refreshing.
 */
package ru.calvovel.android.reader.readernew.additional.settings.data.repository

import ru.calvovel.android.reader.base.UpdateUiFlag
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.readernew.additional.settings.data.brightnessValueRange
import ru.calvovel.android.reader.readernew.additional.settings.data.mapper.SettingsMapper
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.TypographySettings

/**
 * Translates a [SettingsAction] into writes against [OReaderBookStyle].
 *
 * Returns the [UpdateUiFlag] describing how far the reader has to rebuild, or `null`
 * when no refresh is needed.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
internal object SettingsActionDispatcher {

    /**
     * The when has no else, so it must cover every SettingsAction subtype and a new action needs a
     * new branch here. Behaviour toggles return ONLY_SETTINGS, while font size, line spacing,
     * margins and the custom-color toggle return REBUILD_ALL.
     */
    fun apply(action: SettingsAction, style: OReaderBookStyle): UpdateUiFlag? = when (action) {
        // ---- System / brightness ---------------------------------------------------------
        is SettingsAction.SetBrightness -> {
            // Out-of-range values are clamped, not rejected: 0 becomes 1 and 150 becomes 100.
            style.brightness = action.value.coerceIn(brightnessValueRange)
            // Brightness changes need no reader refresh; ToggleSystemBrightness likewise returns
            // null without touching the style.
            null
        }
        is SettingsAction.ToggleSystemBrightness -> null

        // ---- Theme ----------------------------------------------------------------------
        is SettingsAction.SelectTheme -> {
            // Reading the current theme settings first keeps the stored custom colors in the copy,
            // so applyTheme writes them back unchanged when the new theme is CUSTOM.
            val current = SettingsMapper.toTheme(style)
            SettingsMapper.applyTheme(style, current.copy(theme = action.theme))
            UpdateUiFlag.READER_STYLES
        }
        is SettingsAction.ToggleCustomColors -> {
            // Enabling forces the custom theme; disabling falls back to light only when custom is
            // active, so a dark theme, for example, stays dark.
            style.setIsCustomColors(action.enabled)
            if (action.enabled) {
                style.setTheme("custom")
            } else if (style.getTheme() == "custom") {
                style.setTheme("light")
            }
            UpdateUiFlag.REBUILD_ALL
        }
        is SettingsAction.SetCustomBackground -> {
            style.setBackground(action.argb)
            // Editing colors while another theme is active switches to the custom theme.
            if (style.getTheme() != "custom") style.setTheme("custom")
            UpdateUiFlag.READER_STYLES
        }
        is SettingsAction.SetCustomFontColor -> {
            style.setFontColor(action.argb)
            if (style.getTheme() != "custom") style.setTheme("custom")
            UpdateUiFlag.READER_STYLES
        }

        // ---- Typography -----------------------------------------------------------------
        is SettingsAction.FontSizeDelta -> {
            // The current size is truncated before the delta is added: 17.6 with delta 2 becomes
            // 19. The sum is then clamped into fontSizeRange, so repeated taps stop at its ends.
            val current = style.fontSize.toInt()
            style.setFontSize((action.delta + current).coerceIn(TypographySettings.fontSizeRange).toFloat())
            UpdateUiFlag.REBUILD_ALL
        }
        is SettingsAction.SetLineSpacing -> {
            // Going through toTypography truncates the stored font size and line spacing to whole
            // numbers and re-clamps the font size. Changing only the line spacing can therefore
            // still turn a font size of 16.5 into 16.
            SettingsMapper.applyTypography(
                style,
                SettingsMapper.toTypography(style).copy(lineSpacing = action.value)
            )
            UpdateUiFlag.REBUILD_ALL
        }
        is SettingsAction.SetSideMargin -> {
            SettingsMapper.applyTypography(
                style,
                SettingsMapper.toTypography(style).copy(sideMargin = action.value)
            )
            UpdateUiFlag.REBUILD_ALL
        }
        is SettingsAction.ToggleJustification -> {
            SettingsMapper.applyTypography(
                style,
                SettingsMapper.toTypography(style).copy(justification = action.enabled)
            )
            // Justification and hyphenation ask only for READER_REBUILD, while the other
            // typography changes above ask for REBUILD_ALL.
            UpdateUiFlag.READER_REBUILD
        }
        is SettingsAction.ToggleHyphenation -> {
            SettingsMapper.applyTypography(
                style,
                SettingsMapper.toTypography(style).copy(hyphenation = action.enabled)
            )
            UpdateUiFlag.READER_REBUILD
        }

        // ---- Page turn ------------------------------------------------------------------
        is SettingsAction.ToggleVerticalScroll -> {
            // When vertical scroll is turned off, the mode read here comes from the stored code 1,
            // which reads as TAP_AND_SWIPE. The style therefore ends on code 0 rather than on the
            // mode used before.
            val current = SettingsMapper.toPageTurn(style)
            SettingsMapper.applyPageTurn(style, current.copy(isVertical = action.enabled))
            if (action.enabled) style.setTwoColumnsEnabled(false) // vertical scroll disables 2col
            UpdateUiFlag.READER_REBUILD
        }
        is SettingsAction.SelectPageTurnMode -> {
            val current = SettingsMapper.toPageTurn(style)
            // Selecting a horizontal mode implicitly disables the vertical-scroll toggle.
            SettingsMapper.applyPageTurn(
                style,
                current.copy(isVertical = false, mode = action.mode),
            )
            UpdateUiFlag.CONFIGURATION_CHANGED
        }
        is SettingsAction.SelectOrientation -> {
            SettingsMapper.applyOrientation(style, action.lock)
            UpdateUiFlag.READER_REBUILD
        }

        // ---- Behavior toggles -----------------------------------------------------------
        is SettingsAction.ToggleVolumeButtonsNav -> {
            // Each behaviour toggle below rewrites all misc flags through toMisc and applyMisc.
            // Only the title and status-bar toggles ask for READER_REBUILD; the rest ask for
            // ONLY_SETTINGS.
            SettingsMapper.applyMisc(
                style,
                SettingsMapper.toMisc(style).copy(volumeButtonsNav = action.enabled),
            )
            UpdateUiFlag.ONLY_SETTINGS
        }
        is SettingsAction.ToggleReverseTapZones -> {
            SettingsMapper.applyMisc(
                style,
                SettingsMapper.toMisc(style).copy(reverseTapZones = action.enabled),
            )
            UpdateUiFlag.ONLY_SETTINGS
        }
        is SettingsAction.ToggleShowTitle -> {
            SettingsMapper.applyMisc(
                style,
                SettingsMapper.toMisc(style).copy(showTitle = action.enabled),
            )
            UpdateUiFlag.READER_REBUILD
        }
        is SettingsAction.ToggleShowStatusBar -> {
            SettingsMapper.applyMisc(
                style,
                SettingsMapper.toMisc(style).copy(showStatusBar = action.enabled),
            )
            UpdateUiFlag.READER_REBUILD
        }
        is SettingsAction.ToggleSyncSettings -> {
            SettingsMapper.applyMisc(
                style,
                SettingsMapper.toMisc(style).copy(syncSettings = action.enabled),
            )
            UpdateUiFlag.ONLY_SETTINGS
        }
        is SettingsAction.ToggleBrightnessByGesture -> {
            SettingsMapper.applyMisc(
                style,
                SettingsMapper.toMisc(style).copy(brightnessByGesture = action.enabled),
            )
            UpdateUiFlag.ONLY_SETTINGS
        }
        is SettingsAction.ToggleSyncDialogConfirm -> {
            SettingsMapper.applyMisc(
                style,
                SettingsMapper.toMisc(style).copy(syncDialogConfirm = action.enabled),
            )
            UpdateUiFlag.ONLY_SETTINGS
        }
        is SettingsAction.ToggleTwoColumnsLandscape -> {
            // Written directly rather than through applyMisc. Enabling two columns leaves vertical
            // scroll as it is, whereas ToggleVerticalScroll turns two columns off.
            style.setTwoColumnsEnabled(action.enabled)
            UpdateUiFlag.READER_REBUILD
        }
    }
}
