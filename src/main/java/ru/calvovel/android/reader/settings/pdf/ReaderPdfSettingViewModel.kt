/*
 * Builds the PDF reader's settings list from a ReaderPdfStyle and reacts to changes the user makes
 * in that list. onCreate or updateStyle stores the style and calls updateSettingItems, which emits
 * adapter items plus a divider selector on settingsItems. The three listener callbacks persist
 * each change through the boolean or number pref-key use case, change currentStyle in place,
 * rebuild the list and emit an UpdateReaderPdfSetting on settingsState. That update tells the
 * collector whether to apply brightness or reinitialise the reader. Until a style has been stored,
 * callbacks still write preferences and emit state, but the style is not changed and the list is
 * not rebuilt.
 */
package ru.calvovel.android.reader.settings.pdf

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import ru.calvovel.android.account.di.ReaderSettingsDependencyProvider
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.views.DividerItemDecoration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.network.models.reader.ReaderPdfStyle
import ru.calvovel.android.reader.base.ReaderSettingTheme
import ru.calvovel.android.reader.settings.ReaderSettingFragment
import ru.calvovel.android.reader.settings.ReaderSettingPresenter
import ru.calvovel.android.reader.settings.adapter.ReaderBooleanSetting
import ru.calvovel.android.reader.settings.adapter.ReaderNumberSetting
import ru.calvovel.android.reader.settings.adapter.ReaderSettingType
import ru.calvovel.android.reader.settings.adapter.ReaderStringSetting
import ru.calvovel.android.reader.settings.adapter.seekbar.ReaderSettingsSeekBarAdapterItem
import ru.calvovel.android.reader.settings.adapter.spinner.ReaderSettingSelectItemAdapterItem
import ru.calvovel.android.reader.settings.adapter.spinner.ReaderSettingsSelectAdapterItem
import ru.calvovel.android.reader.settings.adapter.switch_.ReaderSettingsSwitchAdapterItem
import ru.calvovel.android.strings.R
import java.util.UUID

/**
 * Acts as the settings fragment's change listener, so every setting row funnels its boolean,
 * number or string-resource change into one of the three override methods below.
 */
class ReaderPdfSettingViewModel(
    private val dependencyProvider: ReaderSettingsDependencyProvider,
    private val readerSettingPdfBooleanPrefKeyUseCase: ReaderSettingPdfBooleanPrefKeyUseCase,
    private val readerSettingPdfNumberPrefKeyUseCase: ReaderSettingPdfNumberPrefKeyUseCase,
    private val preferences: LTPreferences,
    private val appConfigurationProvider: AppConfigurationProvider,
) : ViewModel(), ReaderSettingFragment.OnReaderSettingsChangedListener, KoinComponent {

    /**
     * Mutated in place by the callbacks, so the object passed to onCreate or updateStyle sees the
     * same changes that are emitted; null until one of those is called.
     */
    private var currentStyle: ReaderPdfStyle? = null
    /**
     * Whether the animation select group currently shows its two option rows; readable from
     * outside so it can be handed back to onCreate later.
     */
    var areAnimationsExpanded = false
        private set
    /**
     * Last real seek-bar level, never -1, used when system brightness is switched off; stays 10 if
     * the seek bar was never moved.
     */
    private var lastBrightness: Int = 10

    /**
     * replay = 1 gives a late collector the latest list, and DROP_OLDEST lets emit replace an
     * unread list instead of suspending.
     */
    private val mutableSettingsItems = MutableSharedFlow<PdfSettingsListData>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val settingsItems: Flow<PdfSettingsListData> = mutableSettingsItems

    /**
     * Starts null; each update carries a fresh uuid, so two updates with equal settings and flags
     * still differ and the StateFlow does not swallow the second one as a duplicate.
     */
    private val mutableSettingsState = MutableStateFlow<UpdateReaderPdfSetting?>(null)
    val settingsState: StateFlow<UpdateReaderPdfSetting?> = mutableSettingsState.asStateFlow()

    /**
     * Read on every call, so each rebuild picks up the current dark-mode flag from the dependency
     * provider.
     */
    private fun resolveTheme(): ReaderSettingTheme {
        return if (dependencyProvider.isDarkMode) {
            ReaderSettingTheme.DARK
        } else {
            ReaderSettingTheme.LIGHT
        }
    }

    @Suppress("LongMethod")
    private fun updateSettingItems(style: ReaderPdfStyle) {
        val items = mutableListOf<DelegateAdapterItem>()

        val brightnessAdapterItem = if(!appConfigurationProvider.isEink) {
            ReaderSettingsSeekBarAdapterItem(
                readerSetting = ReaderNumberSetting(
                    readerSettingType = ReaderSettingType.BRIGHTNESS,
                    theme = resolveTheme(),
                ),
                currentValue = style.brightness
            )
        } else {
            null
        }

        // The switch shows as on only when the stored brightness equals the value from
        // provideAutoValueSeekBar().
        val systemBrightnessAdapterItem = if(!appConfigurationProvider.isEink) {
            ReaderSettingsSwitchAdapterItem(
                readerSetting = ReaderBooleanSetting(
                    readerSettingType = ReaderSettingType.SYSTEM_BRIGHTNESS,
                    theme = resolveTheme(),
                ),
                titleId = R.string.reader_settings_system_brightness,
                isEnabled = (style.brightness == dependencyProvider.provideAutoValueSeekBar())
            )
        } else {
            null
        }

        val animationTypeSectionItem = ReaderSettingsSelectAdapterItem(
            readerSetting = ReaderBooleanSetting(
                readerSettingType = ReaderSettingType.ANIMATION_TYPE,
                theme = resolveTheme(),
            ),
            label = R.string.reader_setting_animation,
            isExpanded = areAnimationsExpanded,
            currentValueResource = getStringByAnimationType(style),
        )

        items.addAll(listOfNotNull(
            brightnessAdapterItem,
            systemBrightnessAdapterItem,
            animationTypeSectionItem,
        ))

        // When expanded, both option rows sit right after the header and each gets the current
        // label, so the row matching getStringByAnimationType can show as chosen; for example
        // animationType 4 marks the horizontal row.
        if (areAnimationsExpanded) {
            items.addAll(
                listOf(
                    R.string.reader_setting_change_page_horizontal,
                    R.string.reader_setting_change_page_vertical,
                ).map {
                    ReaderSettingSelectItemAdapterItem(
                        readerSetting = ReaderStringSetting(
                            readerSettingType = ReaderSettingType.ANIMATION_TYPE,
                            theme = resolveTheme(),
                        ),
                        labelResource = it,
                        currentValueResource = getStringByAnimationType(style),
                    )
                }
            )
        }

        items.addAll(listOfNotNull(
            if(!appConfigurationProvider.isEink) {
                ReaderSettingsSwitchAdapterItem(
                    readerSetting = ReaderBooleanSetting(
                        readerSettingType = ReaderSettingType.BRIGHTNESS_BY_GESTURE,
                        theme = resolveTheme(),
                    ),
                    titleId = R.string.reader_setting_light_gesture,
                    isEnabled = (style.brightnessByGesture)
                )
            } else {
                null
            },
            ReaderSettingsSwitchAdapterItem(
                readerSetting = ReaderBooleanSetting(
                    readerSettingType = ReaderSettingType.RIGHT_TO_LEFT,
                    theme = resolveTheme(),
                ),
                titleId = R.string.reader_setting_lefthanded_mode,
                isEnabled = (style.isInverseTap)
            ),
        ))

        items += ReaderSettingsSwitchAdapterItem(
            readerSetting = ReaderBooleanSetting(
                readerSettingType = ReaderSettingType.SHOW_STATUS_BAR,
                theme = resolveTheme(),
            ),
            titleId = R.string.reader_setting_enable_status_bar_pdf,
            isEnabled = (style.showStatusBar)
        )

        items += ReaderSettingsSwitchAdapterItem(
            readerSetting = ReaderBooleanSetting(
                readerSettingType = ReaderSettingType.SYNC_SETTINGS,
                theme = resolveTheme(),
            ),
            titleId = R.string.reader_setting_sync_settings_pdf,
            isEnabled = (style.isSyncSettings)
        )

        // These position ranges drive the divider choice below, so they must be computed from the
        // same list that is emitted.
        val selectItemsRanges = ReaderSettingPresenter.getSelectItemRange(items)
        // Items inside a select group get their own divider, the rest the main one
        val decoration = object : DividerItemDecoration.ItemDecorationSelector {
            override fun provideDrawable(viewHolder: RecyclerView.ViewHolder): Int? {
            val position = viewHolder.bindingAdapterPosition
            return if (selectItemsRanges.any { position in it }) {
                ru.calvovel.android.reader.settings.R.drawable.bg_reader_settings_select_item_light_divider
            } else {
                ru.calvovel.android.reader.settings.R.drawable.bg_reader_settings_light_divider
            }
            }
        }
        // Emission runs in viewModelScope, so it is cancelled together with the view model.
        viewModelScope.launch {
            mutableSettingsItems.emit(PdfSettingsListData(items, decoration))
        }
    }

    /**
     * A null expansion flag keeps the current value; a non-null one, for example a restored state,
     * overrides it before the first list is built.
     */
    fun onCreate(
        readerPdfStyle: ReaderPdfStyle,
        areAnimationsExpanded: Boolean?,
    ) {
        currentStyle = readerPdfStyle
        areAnimationsExpanded?.let { this.areAnimationsExpanded = it }
        updateSettingItems(readerPdfStyle)
    }

    /**
     * Each branch persists the value under its own style key and mirrors it into currentStyle;
     * only the system-brightness branch asks the collector to reapply brightness. Types with no
     * branch throw IllegalStateException.
     */
    override fun onReaderSettingBooleanChanged(readerSetting: ReaderBooleanSetting, value: Boolean) {
        var updateBrightness = false
        when (readerSetting.readerSettingType) {
            ReaderSettingType.SHOW_STATUS_BAR -> {
                readerSettingPdfBooleanPrefKeyUseCase.invoke("ru.calvovel.android.reader.entities.PdfReaderStyle.ShowStatusBar", value)
                currentStyle?.showStatusBar = value
            }

            ReaderSettingType.BRIGHTNESS_BY_GESTURE -> {
                readerSettingPdfBooleanPrefKeyUseCase.invoke("ru.calvovel.android.reader.entities.PdfReaderStyle.SetBrightnessByGesture", value)
                currentStyle?.brightnessByGesture = value
                // Also records in preferences that the user has changed the default brightness
                // behaviour.
                preferences.putBoolean("USER_HAS_CHANGED_DEFAULT_BRIGHTNESS_PDF", true)
            }

            ReaderSettingType.RIGHT_TO_LEFT -> {
                readerSettingPdfBooleanPrefKeyUseCase.invoke("ru.calvovel.android.reader.entities.PdfReaderStyle.InverseTap", value)
                currentStyle?.isInverseTap = value
            }

            ReaderSettingType.SYNC_SETTINGS -> {
                readerSettingPdfBooleanPrefKeyUseCase.invoke("ru.calvovel.android.reader.entities.PdfReaderStyle.SetSyncSettings", value)
                currentStyle?.isSyncSettings = value
            }

            // On writes -1 as the brightness; off writes lastBrightness back. Example: seek bar at
            // 40, system on stores -1, system off stores 40 again.
            ReaderSettingType.SYSTEM_BRIGHTNESS -> {
                if (value) {
                    readerSettingPdfNumberPrefKeyUseCase.invoke("ru.calvovel.android.reader.entities.PdfReaderStyle.Brightness", -1)
                    currentStyle?.brightness = -1
                } else {
                    readerSettingPdfNumberPrefKeyUseCase.invoke("ru.calvovel.android.reader.entities.PdfReaderStyle.Brightness", lastBrightness)
                    currentStyle?.brightness = lastBrightness
                }
                updateBrightness = true
            }

            // Only toggles the option rows; nothing is persisted, though the rebuild and a state
            // update with updateBrightness false still follow.
            ReaderSettingType.ANIMATION_TYPE -> {
                areAnimationsExpanded = value
            }

            else -> throw IllegalStateException("We don't know ${readerSetting.readerSettingType} pdf setting type with boolean value")
        }

        // Rebuild after the change so the switches reflect the new style, then tell the collector.
        currentStyle?.let {
            updateSettingItems(it)
        }
        viewModelScope.launch {
            mutableSettingsState.emit(
                UpdateReaderPdfSetting(
                    settings = currentStyle,
                    updateBrightness = updateBrightness
                )
            )
        }

    }

    /**
     * Only brightness arrives as a number; -1 is stored but not remembered, so a later switch-off
     * of system brightness restores the previous real level.
     */
    override fun onReaderSettingNumberChanged(readerSetting: ReaderNumberSetting, value: Int) {
        when (readerSetting.readerSettingType) {
            ReaderSettingType.BRIGHTNESS -> {
                currentStyle?.brightness = value
                if (value != -1) {
                    lastBrightness = value
                }
                readerSettingPdfNumberPrefKeyUseCase.invoke("ru.calvovel.android.reader.entities.PdfReaderStyle.Brightness", value)
                currentStyle?.let {
                    updateSettingItems(it)
                }
                viewModelScope.launch {
                    mutableSettingsState.emit(
                        UpdateReaderPdfSetting(
                            settings = currentStyle,
                            updateBrightness = true
                        )
                    )
                }
            }

            else -> throw IllegalStateException("We don't know ${readerSetting.readerSettingType} pdf setting type with int value")
        }
    }

    /**
     * value is the string resource of the option row the user picked.
     */
    override fun onReaderSettingStringResourceChanged(
        readerSetting: ReaderStringSetting,
        value: Int
    ) {
        when (readerSetting.readerSettingType) {
            ReaderSettingType.ANIMATION_TYPE -> {
                // Nothing to do when the chosen direction is already active
                if (value == R.string.reader_setting_change_page_vertical
                    && currentStyle?.animationType == 1
                ) return
                if (value == R.string.reader_setting_change_page_horizontal
                    && currentStyle?.animationType in setOf(0, 4, 3)
                ) return
                // Values 0, 3 and 4 all count as horizontal and 1 as vertical. Example: at 3,
                // choosing horizontal returned early and 3 is kept, while choosing vertical stores
                // 1; at 2, choosing horizontal stores 0.
                currentStyle?.animationType = if (value == R.string.reader_setting_change_page_horizontal) {
                    0
                } else {
                    1
                }
                // Persist the new type; the safe call skips this when no style has been stored.
                currentStyle?.let {
                    readerSettingPdfNumberPrefKeyUseCase.invoke("ru.calvovel.android.reader.entities.PdfReaderStyle.AnimationType", it.animationType)
                }
                // reinitReader tells the collector to rebuild the reader; this state is emitted
                // before the list is rebuilt, unlike the boolean and number paths.
                viewModelScope.launch {
                    mutableSettingsState.emit(
                        UpdateReaderPdfSetting(settings = currentStyle, reinitReader = true)
                    )
                }
                currentStyle?.let {
                    updateSettingItems(it)
                }
            }

            else -> throw IllegalStateException("We don't know ${readerSetting.readerSettingType} pdf setting type with string value")
        }
    }

    /**
     * Replaces the stored style and rebuilds the list while keeping the current expansion state.
     */
    fun updateStyle(readerPdfStyle: ReaderPdfStyle) {
        currentStyle = readerPdfStyle
        updateSettingItems(readerPdfStyle)
    }

    companion object {
        @StringRes
        fun getStringByAnimationType(style: ReaderPdfStyle): Int {
            return if (style.animationType in setOf(0, 4, 3)) {
                R.string.reader_setting_change_page_horizontal
            } else {
                R.string.reader_setting_change_page_vertical
            }
        }
    }

    /**
     * Keeps the items and the divider selector that was computed from their positions together in
     * one emission.
     */
    data class PdfSettingsListData(
        val delegateItems: List<DelegateAdapterItem>,
        val itemDecorationSelector: DividerItemDecoration.ItemDecorationSelector,
    )

    /**
     * The uuid default is evaluated for each new instance, which is what makes every update
     * distinct.
     */
    data class UpdateReaderPdfSetting(
        val settings: ReaderPdfStyle?,
        val updateBrightness: Boolean = false,
        val reinitReader: Boolean = false,
        val uuid: String = UUID.randomUUID().toString()
    )
}
