/*
 * Turns a reader settings action into at most one analytics event, and sends it only when the
 * action would change a value stored in the current book style. track matches the action's type
 * and maps its enum to the string or integer code the style keeps. It compares that code with the
 * matching style field and builds an event name and a value string. sendAnalytics passes each
 * event to the bridge. Action types with no branch send nothing.
 */
package ru.calvovel.android.reader.readernew.additional.settings.analytics

import kotlin.ranges.coerceIn
import ru.calvovel.android.audio.R
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnMode
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderOrientationLock
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderTheme
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.TypographySettings
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.resourceprovider.ResourceProvider

/**
 * Holds no state between calls. Each check reads only the passed style, so if the style already
 * holds the new value, nothing is sent.
 */
class SettingsAnalytics(
    private val bridge: ReaderBridge,
    private val resourceProvider: ResourceProvider,
) {

    fun track(action: SettingsAction, style: OReaderBookStyle) {
        when (action) {
            is SettingsAction.SelectTheme -> {
                val kind = when (action.theme) {
                    ReaderTheme.LIGHT -> "light"
                    ReaderTheme.SEPIA -> "sepia"
                    ReaderTheme.DARK -> "dark"
                    ReaderTheme.GREY -> "grey"
                    ReaderTheme.SYSTEM -> "system"
                    ReaderTheme.CUSTOM -> "custom"
                }
                // The theme is compared as a lowercase string with style.theme, so selecting SEPIA
                // while style.theme is "sepia" sends nothing.
                if (kind != style.theme) sendAnalytics("Changed reader theme", kind)
            }

            is SettingsAction.FontSizeDelta -> {
                val current = style.fontSize.toInt()
                val nextSize =
                    (current + action.delta).coerceIn(TypographySettings.fontSizeRange)
                if (nextSize != style.fontSize.toInt()) {
                    // Direction comes only from the sign of delta. A zero delta reaches this line
                    // only when the stored size lies outside the range and clamping moves it, and
                    // it is then labelled "Zoom out".
                    val label = if (action.delta > 0) "Zoom in" else "Zoom out"
                    sendAnalytics("Change font size", label)
                }
            }

            is SettingsAction.SetSideMargin -> {
                if (action.value != style.lrMargin) {
                    // Equal margins were filtered out above, so this only picks the direction: a
                    // value of 24 against an lrMargin of 16 gives "Increase margin".
                    val label = if (action.value > style.lrMargin) "Increase margin" else "Decrease margin"
                    sendAnalytics("Change side margins", label)
                }
            }

            is SettingsAction.SelectPageTurnMode -> {
                // Animation type code as stored in the book style
                val flat = when (action.mode) {
                    // These codes are compared with style.animationType, where vertical scroll is
                    // 1 (see the toggle below). So choosing SWIPE_ONLY while vertical scroll is
                    // on, with animationType 1, counts as a change.
                    PageTurnMode.TAP_AND_SWIPE -> 0
                    PageTurnMode.SWIPE_ONLY -> 3
                    PageTurnMode.TAP_ONLY -> 4
                }
                if (flat != style.animationType) {
                    val resId = when (action.mode) {
                        PageTurnMode.TAP_AND_SWIPE -> R.string.reader_setting_page_turn_both_title
                        PageTurnMode.SWIPE_ONLY -> R.string.reader_setting_page_turn_swipe_title
                        PageTurnMode.TAP_ONLY -> R.string.reader_setting_page_turn_tap_title
                    }
                    // The event value is the localized title from resources, so its text follows
                    // the device language, not a fixed key.
                    sendAnalytics("Changed animation type", resourceProvider.getString(resId))
                }
            }

            is SettingsAction.SelectOrientation -> {
                // Orientation is compared as a numeric code: AUTO 0, PORTRAIT 1, LANDSCAPE 2,
                // checked against style.orientationSetting.
                val lock = when (action.lock) {
                    ReaderOrientationLock.AUTO -> 0
                    ReaderOrientationLock.PORTRAIT -> 1
                    ReaderOrientationLock.LANDSCAPE -> 2
                }
                if (lock != style.orientationSetting) {
                    val resId = when (action.lock) {
                        ReaderOrientationLock.AUTO -> R.string.reader_orientation_auto
                        ReaderOrientationLock.PORTRAIT -> R.string.reader_orientation_vertical
                        ReaderOrientationLock.LANDSCAPE -> R.string.reader_orientation_horizontal
                    }
                    sendAnalytics("Changed orientation", resourceProvider.getString(resId))
                }
            }

            is SettingsAction.ToggleVerticalScroll -> {
                // Vertical scroll is read as animationType equal to 1. Enabling it when
                // animationType is 4 sends "true" under the same event name as page-turn mode
                // changes, with a boolean string as the value instead of a title.
                if (action.enabled != (style.animationType == 1)) {
                    sendAnalytics("Changed animation type", action.enabled.toString())
                }
            }

            is SettingsAction.ToggleCustomColors -> {
                // This branch and the toggle branches after it share one rule: an event fires only
                // when the requested flag differs from the style's flag, and the value is "true"
                // or "false".
                if (action.enabled != style.isCustomColors) {
                    sendAnalytics("Custom colors", action.enabled.toString())
                }
            }

            is SettingsAction.ToggleJustification -> {
                if (action.enabled != style.justificationEnabled) {
                    sendAnalytics("Change Justify enabled", action.enabled.toString())
                }
            }

            is SettingsAction.ToggleHyphenation -> {
                if (action.enabled != style.hyphenationEnabled) {
                    sendAnalytics("Change Hyphenation enabled", action.enabled.toString())
                }
            }

            is SettingsAction.ToggleVolumeButtonsNav -> {
                if (action.enabled != style.isTurnByVolumeButtons) {
                    sendAnalytics("Page turning by volume buttons", action.enabled.toString())
                }
            }

            is SettingsAction.ToggleReverseTapZones -> {
                if (action.enabled != style.isTapZonesReversed) {
                    sendAnalytics("Reverse tap zones", action.enabled.toString())
                }
            }

            is SettingsAction.ToggleShowTitle -> {
                if (action.enabled != style.isShowTitle) {
                    sendAnalytics("Show book title", action.enabled.toString())
                }
            }

            is SettingsAction.ToggleShowStatusBar -> {
                // The current state comes from needShowStatusBar() rather than from a stored flag,
                // so whatever that method derives is what the request is compared against.
                if (action.enabled != style.needShowStatusBar()) {
                    sendAnalytics("Change status bar enabled", action.enabled.toString())
                }
            }

            is SettingsAction.ToggleSyncSettings -> {
                if (action.enabled != style.isSyncSettingsEnabled) {
                    sendAnalytics("Change sync enabled", action.enabled.toString())
                }
            }

            is SettingsAction.ToggleBrightnessByGesture -> {
                if (action.enabled != style.isBrightnessByGesture) {
                    sendAnalytics("Set brightness gesture control", action.enabled.toString())
                }
            }

            is SettingsAction.ToggleSyncDialogConfirm -> {
                if (action.enabled != style.syncDialogNeedConfirm) {
                    sendAnalytics("Change SyncDialogConfirm enabled", action.enabled.toString())
                }
            }

            is SettingsAction.ToggleTwoColumnsLandscape -> {
                if (action.enabled != style.isTwoColumnsEnabled) {
                    sendAnalytics("Change two columns enabled", action.enabled.toString())
                }
            }

            else -> Unit
        }
    }

    private fun sendAnalytics(
        event: String,
        value: String,
    ) {
        // Every event goes out with the same "ReaderView" first argument, followed by the event
        // name and its value in that order.
        bridge.sendReaderAnalytics("ReaderView", event, value)
    }
}
