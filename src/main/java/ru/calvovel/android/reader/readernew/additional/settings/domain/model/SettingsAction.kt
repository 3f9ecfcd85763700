package ru.calvovel.android.reader.readernew.additional.settings.domain.model

/**
 * Actions that change reader settings.
 */
sealed interface SettingsAction {

    // ── Typography ──

    /** Change font size by the given step. */
    data class FontSizeDelta(val delta: Int) : SettingsAction

    /** Toggle auto-hyphenation. */
    data class ToggleHyphenation(val enabled: Boolean) : SettingsAction

    /** Toggle text justification. */
    data class ToggleJustification(val enabled: Boolean) : SettingsAction

    /** Set side margin. */
    data class SetSideMargin(val value: Int) : SettingsAction

    // ── Theme ──

    /** Select a theme. */
    data class SelectTheme(val theme: ReaderTheme) : SettingsAction

    /** Set custom background color (ARGB). */
    data class SetCustomBackground(val argb: Int) : SettingsAction

    /** Set custom font color (ARGB). */
    data class SetCustomFontColor(val argb: Int) : SettingsAction

    /** Toggle custom colors. */
    data class ToggleCustomColors(val enabled: Boolean) : SettingsAction

    // ── Display ──

    /** Toggle book title display. */
    data class ToggleShowTitle(val enabled: Boolean) : SettingsAction

    /** Toggle status bar visibility. */
    data class ToggleShowStatusBar(val enabled: Boolean) : SettingsAction

    /** Toggle use system brightness. */
    data class ToggleSystemBrightness(val enabled: Boolean) : SettingsAction

    /** Toggle brightness control by gesture. */
    data class ToggleBrightnessByGesture(val enabled: Boolean) : SettingsAction

    /** Set screen brightness. */
    data class SetBrightness(val value: Int) : SettingsAction

    /** Select screen orientation lock. */
    data class SelectOrientation(val lock: ReaderOrientationLock) : SettingsAction

    // ── Navigation ──

    /** Select page turn mode. */
    data class SelectPageTurnMode(val mode: PageTurnMode) : SettingsAction

    /** Set line spacing. */
    data class SetLineSpacing(val value: Int) : SettingsAction

    /** Toggle vertical scrolling. */
    data class ToggleVerticalScroll(val enabled: Boolean) : SettingsAction

    /** Toggle volume buttons navigation. */
    data class ToggleVolumeButtonsNav(val enabled: Boolean) : SettingsAction

    /** Toggle reverse tap zones. */
    data class ToggleReverseTapZones(val enabled: Boolean) : SettingsAction

    // ── Sync ──

    /** Toggle settings sync. */
    data class ToggleSyncSettings(val enabled: Boolean) : SettingsAction

    /** Toggle sync dialog confirmation. */
    data class ToggleSyncDialogConfirm(val enabled: Boolean) : SettingsAction

    // ── Layout ──

    /** Toggle two-column layout in landscape orientation. */
    data class ToggleTwoColumnsLandscape(val enabled: Boolean) : SettingsAction
}
