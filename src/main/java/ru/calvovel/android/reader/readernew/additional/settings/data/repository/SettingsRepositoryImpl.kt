/*
 * Exposes the reader settings as always-hot state flows built from the bridge's book style and
 * brightness, and writes user actions back into that style. Each settings flow skips null styles,
 * maps the style through SettingsMapper and drops repeated values. Each one is seeded from the
 * current style, or from a default when no style is loaded yet. update changes the current style
 * object through SettingsActionDispatcher and then pushes either the brightness or a UI update
 * flag to the bridge. Nothing is saved until flushToServer or resetToDefaults calls
 * saveReaderStyle. manualBrightness is shared by the brightness flow and update, so turning system
 * brightness off brings back the last manual level.
 */
package ru.calvovel.android.reader.readernew.additional.settings.data.repository

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.reader.base.ReaderPrefUtils
import ru.calvovel.android.reader.base.UpdateUiFlag
import ru.calvovel.android.reader.readernew.additional.settings.analytics.SettingsAnalytics
import ru.calvovel.android.reader.readernew.additional.settings.data.mapper.SettingsMapper
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.MiscSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderOrientationLock
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ThemeSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.TypographySettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.repository.SettingsRepository
import ru.calvovel.android.reader.readernew.contract.ReaderBridge

/**
 * Реализация [SettingsRepository] через [ReaderBridge].
 *
 * Флоу настроек строятся из `bookStyle` bridge'а с `SharingStarted.Eagerly`, поэтому
 * последнее значение доступно всегда, даже если UI пока не подписался.
 * [update] диспатчит action через [SettingsActionDispatcher].
 */
class SettingsRepositoryImpl(
    private val bridge: ReaderBridge,
    private val scope: CoroutineScope,
    private val context: Context,
    private val analytics: SettingsAnalytics,
) : SettingsRepository {

    /**
     * Holds the last manual brightness level. When the bridge starts in system mode (-1) it falls
     * back to 10, so a bridge value of -1 gives 10 and a value of 42 gives 42.
     */
    private var manualBrightness = bridge.brightness.value.takeIf { it != -1 } ?: 10

    override val theme: StateFlow<ThemeSettings> =
        bridge.bookStyle.filterNotNull()
            .map { SettingsMapper.toTheme(it) }
            .distinctUntilChanged()
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                bridge.currentBookStyle()?.let(SettingsMapper::toTheme) ?: ThemeSettings.default,
            )

    override val typography: StateFlow<TypographySettings> =
        bridge.bookStyle.filterNotNull()
            .map { SettingsMapper.toTypography(it) }
            .distinctUntilChanged()
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                bridge.currentBookStyle()?.let(SettingsMapper::toTypography)
                    ?: TypographySettings.default,
            )

    /**
     * combine emits again when either the style or the reader state changes, so the bookmark flag
     * follows bookmark changes even if the style stays the same. The seed comes from the mapper
     * alone, without the reader state.
     */
    override val pageTurn: StateFlow<PageTurnSettings> =
        bridge.bookStyle.filterNotNull()
            .map { SettingsMapper.toPageTurn(it) }
            .combine(bridge.state) { turn, state -> turn.copy(isBookmarksAdded = state.bookmark.isBookmarkAdded) }
            .distinctUntilChanged()
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                bridge.currentBookStyle()?.let(SettingsMapper::toPageTurn)
                    ?: PageTurnSettings.default,
            )

    override val orientation: StateFlow<ReaderOrientationLock> =
        bridge.bookStyle.filterNotNull()
            .map { SettingsMapper.toOrientation(it) }
            .distinctUntilChanged()
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                bridge.currentBookStyle()?.let(SettingsMapper::toOrientation)
                    ?: ReaderOrientationLock.AUTO,
            )

    override val misc: StateFlow<MiscSettings> =
        bridge.bookStyle.filterNotNull()
            .map { SettingsMapper.toMisc(it) }
            .distinctUntilChanged()
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                bridge.currentBookStyle()?.let(SettingsMapper::toMisc) ?: MiscSettings.default,
            )

    // -1 обозначает "системная яркость"; в этом случае показываем последнюю ручную.
    override val brightness: StateFlow<Int> =
        bridge.brightness
            .map { if (it == -1) manualBrightness else it }
            .stateIn(
                scope,
                SharingStarted.Eagerly,
                bridge.brightness.value.takeIf { it != -1 } ?: manualBrightness,
            )

    /**
     * Reads the same source as brightness, so this becomes true exactly when brightness starts
     * showing manualBrightness instead of the raw bridge value.
     */
    override val systemBrightnessEnabled: StateFlow<Boolean> =
        bridge.brightness
            .map { it == -1 }
            .distinctUntilChanged()
            .stateIn(scope, SharingStarted.Eagerly, bridge.brightness.value == -1)

    /**
     * Applies one settings action to the current style and pushes the result to the reader,
     * without saving it.
     */
    override suspend fun update(action: SettingsAction) {
        // With no book style loaded the action is dropped: no analytics, no change and no
        // timestamp.
        val style = bridge.currentBookStyle() ?: return
        // Tracking runs before the dispatcher changes the style.
        analytics.track(action, style)
        val flag: UpdateUiFlag? = SettingsActionDispatcher.apply(action, style)
        // For SetBrightness, the value the dispatcher left in style.brightness is pushed directly.
        // Any UI flag it returned is not applied on this branch.
        if (action is SettingsAction.SetBrightness) {
            bridge.applyBrightness(style.brightness)
        } else if (action is SettingsAction.ToggleSystemBrightness) {
            // Enabling saves the bridge's current level as manualBrightness and then stores -1;
            // disabling restores that level. For example, with the bridge at 70, enabling gives
            // manualBrightness 70 and style -1, and disabling then sets the style back to 70.
            style.brightness = if (action.enabled) {
                manualBrightness = bridge.brightness.value
                -1
            } else {
                manualBrightness
            }
            bridge.applyBrightness(style.brightness)
        } else if (flag != null) {
            bridge.applyBookSettings(flag, style)
        }
        // This runs regardless of the branch taken above, marking in global preferences that the
        // user changed the default brightness behaviour.
        if (action is SettingsAction.ToggleBrightnessByGesture) {
            LTPreferences.getInstance()
                .putBoolean("USER_HAS_CHANGED_DEFAULT_BRIGHTNESS_FB3", true)
        }
        // The timestamp is written for every action that reached the dispatcher, including those
        // that produced no flag.
        ReaderPrefUtils.setSettingsLastUpdateTime(context, System.currentTimeMillis())
    }

    override suspend fun flushToServer() {
        // Saving is kept apart from update, so several changes can be made and then saved with one
        // call.
        bridge.saveReaderStyle()
    }

    /**
     * Сбрасывает все настройки текущего стиля к значениям по умолчанию, включает системную
     * яркость, перестраивает UI и сохраняет стиль.
     */
    override suspend fun resetToDefaults() {
        val style = bridge.currentBookStyle() ?: return
        SettingsMapper.applyTheme(style, ThemeSettings.default)
        SettingsMapper.applyTypography(style, TypographySettings.default)
        SettingsMapper.applyPageTurn(style, PageTurnSettings.default)
        SettingsMapper.applyOrientation(style, ReaderOrientationLock.AUTO)
        SettingsMapper.applyMisc(style, MiscSettings.default)
        // Возвращаемся к системной яркости.
        style.brightness = -1
        // Both the style and the live brightness are set to system mode. manualBrightness is left
        // as it is, so turning system brightness off later restores the old manual level.
        bridge.applyBrightness(-1)
        // REBUILD_ALL is used because every group of settings was replaced above.
        bridge.applyBookSettings(UpdateUiFlag.REBUILD_ALL, style)
        ReaderPrefUtils.setSettingsLastUpdateTime(context, System.currentTimeMillis())
        // Unlike update, a reset is saved at once.
        bridge.saveReaderStyle()
    }
}
