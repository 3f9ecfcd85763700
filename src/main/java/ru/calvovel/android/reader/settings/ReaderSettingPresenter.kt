/*
 * Presents the reader settings panel. It takes value changes from the settings list through three
 * typed callbacks and writes them into one shared OReaderBookStyle object. For each change it
 * tells the book listener which part of the reader to update, rebuilds the item list through
 * ReaderSettingsItemsService and usually sends an analytics event. onCreate must run before any
 * callback, because it sets the style, the view and the font list that every other method reads.
 * onDestroy drops the view and the listener, after which later changes only update the style and
 * stored timestamps.
 */
package ru.calvovel.android.reader.settings

import android.graphics.Typeface
import androidx.annotation.StringRes
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.reader.base.ReaderPrefUtils
import ru.calvovel.android.reader.base.ReaderSettingTheme.DARK
import ru.calvovel.android.reader.base.ReaderSettingTheme.SEPIA
import ru.calvovel.android.reader.base.UpdateUiFlag
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.base.font.Font
import ru.calvovel.android.reader.base.getThemeByStyle
import ru.calvovel.android.reader.settings.adapter.ReaderBooleanSetting
import ru.calvovel.android.reader.settings.adapter.ReaderNumberSetting
import ru.calvovel.android.reader.settings.adapter.ReaderSettingType.*
import ru.calvovel.android.reader.settings.adapter.ReaderStringSetting
import ru.calvovel.android.reader.settings.adapter.palette.ReaderSettingsPaletteAdapterItem
import ru.calvovel.android.reader.settings.adapter.spinner.ReaderSettingSelectItemAdapterItem
import ru.calvovel.android.reader.settings.adapter.spinner.ReaderSettingsSelectAdapterItem
import ru.calvovel.android.readeronboarding.domain.ReaderOnboardingRepository
import ru.calvovel.android.readeronboarding.domain.SkippedStep

/**
 * Implements the settings-changed callbacks. Each handler returns early when the new value equals
 * the current one, and such early exits also skip recording the last-update timestamp.
 */
class ReaderSettingPresenter(
    private val onboardingRepository: ReaderOnboardingRepository,
    private val readerSettingsItemsService: ReaderSettingsItemsService,
) : ReaderSettingFragment.OnReaderSettingsChangedListener, KoinComponent {

    /**
     * Shared with the book listener, which receives this same object on every change; set only in
     * onCreate, so any handler called earlier throws an uninitialized-property exception.
     */
    private lateinit var style: OReaderBookStyle
    /**
     * Nullable so that every UI refresh is skipped after onDestroy.
     */
    private var view: ReaderSettingsView? = null
    private var bookSettingsListener: ReaderSettingFragment.OnBookSettingsChangedListener? = null
    /**
     * Resolved lazily through Koin the first time brightness gesture control is toggled.
     */
    private val preferences: LTPreferences by inject()

    /**
     * These expansion flags can be read from outside but are written only by this presenter; they
     * decide which items and sub-options ReaderSettingsItemsService builds.
     */
    var areAllSettingsExpanded: Boolean = false
        private set
    var areFontsExpanded: Boolean = false
        private set
    var areOrientationsExpanded: Boolean = false
        private set
    var areAnimationsExpanded: Boolean = false
        private set
    /**
     * Parallel to the font names passed to onCreate; a font's position here is the index stored in
     * the style as typeFaceNum.
     */
    private val fonts = ArrayList<Font>()
    // Last non-system brightness, restored when system brightness is turned off
    private var savedBrightness: Int = Int.MAX_VALUE

    /**
     * Binds the presenter to a view, loads typefaces and restores expansion state, then draws the
     * first list. A null expansion argument keeps the flag's current value instead of resetting
     * it.
     */
    fun onCreate(view: ReaderSettingsView,
                 listener: ReaderSettingFragment.OnBookSettingsChangedListener?,
                 style: OReaderBookStyle,
                 fontArray: List<String>,
                 areAdditionalSettingsExpanded: Boolean?,
                 areAllFontsExpanded: Boolean?,
                 areAnimationExpanded: Boolean?,
                 areOrientationExpanded: Boolean?,
    ) {
        this.bookSettingsListener = listener
        this.view = view
        this.style = style
        // Cleared first so that a repeated onCreate does not append a second copy of the fonts.
        fonts.clear()
        // Indices 0 and 2 use the style's built-in default fonts; every other name is loaded from
        // the assets file "fonts/<name>.ttf". For example, a list of four names loads asset files
        // only for the names at positions 1 and 3.
        fontArray.forEachIndexed { index, font ->
            val typeface =
                if (index == 0 || index == 2) {
                    OReaderBookStyle.getDefaultFont(index).normal
                }
                else Typeface.createFromAsset(CoreDependencyStorage.coreDependency.context.assets, "fonts/$font.ttf")
            fonts.add(Font(font, typeface))
        }
        areAdditionalSettingsExpanded?.let { this.areAllSettingsExpanded = it }
        areAllFontsExpanded?.let { this.areFontsExpanded = it }
        areAnimationExpanded?.let { this.areAnimationsExpanded = it }
        areOrientationExpanded?.let { this.areOrientationsExpanded = it }
        updateView(view, style)
    }

    /**
     * Releases the view and the listener; the style, the fonts and savedBrightness are kept.
     */
    fun onDestroy() {
        bookSettingsListener = null
        view = null
    }

    /**
     * Dispatches a toggled switch. FONT, ORIENTATION, ANIMATION_TYPE and SHOW_MORE_SETTINGS only
     * expand or collapse parts of the list and return before the timestamp is written. The other
     * branches change the style and reach the final timestamp write.
     */
    override fun onReaderSettingBooleanChanged(readerSetting: ReaderBooleanSetting, value: Boolean) {
        when (readerSetting.readerSettingType) {
            SHOW_MORE_SETTINGS -> {
                areAllSettingsExpanded = value
                // Expanding or collapsing the full list marks the last onboarding step as passed.
                onboardingRepository.onSkippedStepPassed(SkippedStep.LAST)
                view?.let {
                    updateView(it, style, shouldScroll = true)
                    it.scrollToTop()
                }
                return
            }
            ENABLE_CUSTOM_COLORS -> {
                if(style.isCustomColors == value) return
                style.setIsCustomColors(value)
                // Turning custom colors off keeps any named theme but replaces "custom" with
                // "light", so the reader never stays on a custom theme after custom colors are
                // disabled.
                if(value) style.theme = "custom"
                else style.theme = if (style.theme != "custom") style.theme else "light"
                bookSettingsListener?.onBookSettingsChanged(UpdateUiFlag.REBUILD_ALL, style)
                view?.let {
                    // When custom colors are enabled, the list scrolls to the palette item.
                    updateView(it, style, paletteChanged = value)
                    it.sendAnalytics("ReaderView", "Custom colors", value.toString())
                }
            }
            SHOW_TITLE -> {
                if(style.isShowTitle == value) return
                style.isShowTitle = value
                notifyReaderRebuild(value.toString(), "Show book title")
            }
            SHOW_STATUS_BAR -> {
                if(style.needShowStatusBar() == value) return
                style.setShowStatusBar(value)
                notifyReaderRebuild(value.toString(), "Change status bar enabled")
            }
            RIGHT_TO_LEFT -> {
                if(style.isTapZonesReversed == value) return
                style.isTapZonesReversed = value
                notifySettingsChanged(value.toString(), "Reverse tap zones", UpdateUiFlag.ONLY_SETTINGS)
            }
            NAV_VOLUME_BUTTONS -> {
                if(style.isTurnByVolumeButtons == value) return
                style.isTurnByVolumeButtons = value
                notifySettingsChanged(value.toString(), "Page turning by volume buttons", UpdateUiFlag.ONLY_SETTINGS)
            }
            FONT -> {
                areFontsExpanded = value
                view?.let { updateView(it, style, fontChanged = value) }
                return
            }
            ORIENTATION -> {
                areOrientationsExpanded = value
                view?.let { updateView(it, style, orientationChanged = value) }
                return
            }
            HYPHENATION -> {
                if (style.hyphenationEnabled == value) return
                style.setHyphenation(value)
                notifyReaderRebuild(value.toString(), "Change Hyphenation enabled")
            }
            TWO_COLUMNS -> {
                // Has no equality check, so every call notifies a rebuild even when the value is
                // unchanged.
                style.setTwoColumnsEnabled(value)
                notifyReaderRebuild(value.toString(), "Change two columns enabled")
            }
            ANIMATION_TYPE -> {
                areAnimationsExpanded = value
                view?.let { updateView(it, style, animationChanged = value) }
                return
            }
            BRIGHTNESS_BY_GESTURE -> {
                if (style.isBrightnessByGesture == value) return
                style.isBrightnessByGesture = value
                notifySettingsChanged(value.toString(), "Set brightness gesture control", UpdateUiFlag.ONLY_SETTINGS)
                // Records in preferences that the user changed the brightness gesture default.
                preferences.putBoolean("USER_HAS_CHANGED_DEFAULT_BRIGHTNESS_FB3", true)
            }
            VERTICAL_SCROLL -> {
                // Switches between vertical (1) and horizontal (0) page turning
                val animType = if (style.animationType == 1) 0 else 1
                style.animationType = animType
                notifyReaderRebuild(value.toString(), "Changed animation type")
            }
            SYSTEM_THEME -> {
                if(value && "system" == style.theme) return
                if(!value && "system" != style.theme) return
                // Turning the system theme off always selects "light", not the theme that was used
                // before "system".
                val theme = if (value) "system" else "light"
                style.theme = theme
                notifySettingsChanged(theme, "Changed reader theme", UpdateUiFlag.READER_STYLES)
            }
            SYNC_SETTINGS -> {
                if(style.isSyncSettingsEnabled == value) return
                style.isSyncSettingsEnabled = value
                notifySettingsChanged(value.toString(), "Change sync enabled", UpdateUiFlag.ONLY_SETTINGS)
            }
            SYNC_CONFIRM -> {
                if (style.syncDialogNeedConfirm == value) return
                style.setSyncConfirm(value)
                notifySettingsChanged(value.toString(), "Change SyncDialogConfirm enabled", UpdateUiFlag.ONLY_SETTINGS)
            }
            SYSTEM_BRIGHTNESS -> {
                // -1 stands for system brightness. Turning it off restores the last manual level
                // kept in savedBrightness. Because updateView seeds savedBrightness on the first
                // draw, the restored level is never the Int.MAX_VALUE sentinel.
                style.brightness = if (value) -1 else savedBrightness
                bookSettingsListener?.onBrightnessChanged(style.brightness)
                view?.let { updateView(it, style) }
            }
            else -> throw IllegalStateException("We don't know ${readerSetting.readerSettingType} setting type with boolean value")
        }
        // Runs only for branches that fall through the when without returning.
        ReaderPrefUtils.setSettingsLastUpdateTime(CoreDependencyStorage.coreDependency.context, System.currentTimeMillis())
    }

    /**
     * Dispatches slider and picker values; each unknown type throws.
     */
    override fun onReaderSettingNumberChanged(readerSetting: ReaderNumberSetting, value: Int) {
        when (readerSetting.readerSettingType) {
            FONT_SIZE -> {
                val fontSize = value.toFloat()
                // The comparison is exact because the slider value is an integer converted to a
                // float.
                if(fontSize == style.fontSize) return
                val zoomIn = style.fontSize < fontSize
                style.fontSize = fontSize
                notifySettingsChanged(if (zoomIn) "Zoom in" else "Zoom out", "Change font size", UpdateUiFlag.REBUILD_ALL)
            }
            LINE_HEIGHT -> {
                val lineHeight = value.toFloat()
                if(lineHeight == style.lineSpacing) return
                style.lineSpacing = lineHeight
                // Notifies and redraws directly, so no analytics event is sent for line height.
                bookSettingsListener?.onBookSettingsChanged(UpdateUiFlag.REBUILD_ALL, style)
                view?.let { updateView(it, style) }
            }
            SIDE_MARGIN -> {
                if(value == style.getLRMargin()) return
                val enlarge = style.getLRMargin() < value
                style.setMargins(value)
                notifySettingsChanged(if (enlarge) "Increase margin" else "Decrease margin", "Change side margins", UpdateUiFlag.REBUILD_ALL)
            }
            JUSTIFY -> {
                // Value 0 means justification on and 1 means off. For example, 0 with
                // justification already enabled returns at once. Any value other than 0 turns
                // justification off.
                if (value == 0 && style.justificationEnabled) return
                if (value == 1 && !style.justificationEnabled) return
                style.setJustification(value == 0)
                notifyReaderRebuild((value == 0).toString(), "Change Justify enabled")
            }
            CUSTOM_BACKGROUND -> {
                if(style.background == value) return
                style.background = value
                // Picking a custom background or font color switches the theme to "custom" so the
                // picked color is used.
                if (style.theme != "custom") style.theme = "custom"
                bookSettingsListener?.onBookSettingsChanged(UpdateUiFlag.READER_STYLES, style)
                view?.let { updateView(it, style) }
            }
            CUSTOM_FONT -> {
                if(style.fontColor == value) return
                style.fontColor = value
                if (style.theme != "custom") style.theme = "custom"
                bookSettingsListener?.onBookSettingsChanged(UpdateUiFlag.READER_STYLES, style)
                view?.let { updateView(it, style) }
            }
            BRIGHTNESS -> {
                // The listener receives the value before it is stored in the style.
                bookSettingsListener?.onBrightnessChanged(value)
                style.brightness = value
                // -1 (system brightness) is never saved, so savedBrightness always keeps the last
                // manual level.
                if (value != -1) {
                    savedBrightness = value
                }
                view?.let { updateView(it, style) }
            }
            else -> throw IllegalStateException("We don't know ${readerSetting.readerSettingType} setting type with int value")
        }
        ReaderPrefUtils.setSettingsLastUpdateTime(CoreDependencyStorage.coreDependency.context, System.currentTimeMillis())
    }

    /**
     * Dispatches selections from option lists whose value is the visible label text.
     */
    override fun onReaderSettingStringChanged(readerSetting: ReaderStringSetting, value: String) {
        when (readerSetting.readerSettingType) {
            THEME -> {
                if(value != style.theme) {
                    style.theme = value
                    notifySettingsChanged(value, "Changed reader theme", UpdateUiFlag.READER_STYLES)
                }
            }
            FONT -> {
                // Matches by font name. Indices 0 and 2 use the built-in defaults, so no asset is
                // loaded for them.
                val fontNum = fonts.indexOfFirst { it.font == value }
                if (fontNum == 0 || fontNum == 2) {
                    style.setFont(OReaderBookStyle.getDefaultFont(fontNum).normal, fontNum)
                    bookSettingsListener?.onBookSettingsChanged(UpdateUiFlag.READER_REBUILD, style)
                    view?.let { updateView(it, style) }
                    // Written here because the return on the next line skips the timestamp at the
                    // end of the method.
                    ReaderPrefUtils.setSettingsLastUpdateTime(CoreDependencyStorage.coreDependency.context, System.currentTimeMillis())
                    return
                }
                val typeface = Typeface.createFromAsset(CoreDependencyStorage.coreDependency.context.assets, "fonts/${fonts[fontNum].font}.ttf")
                style.setFont(typeface, fontNum)
                bookSettingsListener?.onBookSettingsChanged(UpdateUiFlag.READER_REBUILD, style)
                view?.let { updateView(it, style) }
            }
            ANIMATION_TYPE -> {
                // The label is compared with localized strings from the view, so with no view
                // attached none of the comparisons match.
                val vertical = value == view?.provideString(ru.calvovel.android.strings.R.string.reader_setting_change_page_vertical)
                val horizontally = value == view?.provideString(ru.calvovel.android.strings.R.string.reader_setting_page_turn_both_title) ||
                        value == view?.provideString(ru.calvovel.android.strings.R.string.reader_setting_change_page_horizontal)
                val swipe = value == view?.provideString(ru.calvovel.android.strings.R.string.reader_setting_page_turn_swipe_title)
                val tap = value == view?.provideString(ru.calvovel.android.strings.R.string.reader_setting_page_turn_tap_title)
                if (!(vertical && style.animationType == 1 ||
                            horizontally && style.animationType == 0 ||
                            swipe && style.animationType == 3 ||
                            tap && style.animationType == 4)) {
                    // Vertical maps to 1, horizontal or both directions to 0, swipe to 3 and tap
                    // to 4. A value that matches none of these falls through to 4.
                    style.animationType = if (vertical) 1
                    else if (horizontally) 0
                    else if (swipe) 3
                    else 4
                    notifySettingsChanged(value, "Changed animation type", UpdateUiFlag.CONFIGURATION_CHANGED)
                }
            }
            ORIENTATION -> {
                val vertical =
                    value == view?.provideString(ru.calvovel.android.strings.R.string.reader_orientation_vertical)
                val horizontally =
                    value == view?.provideString(ru.calvovel.android.strings.R.string.reader_orientation_horizontal)
                val auto =
                    value == view?.provideString(ru.calvovel.android.strings.R.string.reader_orientation_auto)
                // Auto maps to 0, vertical to 1 and horizontal to 2. An unmatched label falls
                // through to 1.
                if (!(auto && style.orientationSetting == 0 ||
                            vertical && style.orientationSetting == 1 ||
                            horizontally && style.orientationSetting == 2)) {
                    style.orientationSetting = if (auto) 0
                    else if (horizontally) 2
                    else 1
                    notifyReaderRebuild(value, "Changed orientation")
                }
            }
            else -> throw IllegalStateException("We don't know ${readerSetting.readerSettingType} setting type with string value")
        }
        ReaderPrefUtils.setSettingsLastUpdateTime(CoreDependencyStorage.coreDependency.context, System.currentTimeMillis())
    }

    /**
     * Rebuilds the whole settings list. The boolean flags choose which row to scroll to, and the
     * first true flag wins, in the order font, animation, palette, orientation.
     */
    private fun updateView(
        view: ReaderSettingsView,
        style: OReaderBookStyle,
        fontChanged: Boolean = false,
        animationChanged: Boolean = false,
        paletteChanged: Boolean = false,
        orientationChanged: Boolean = false,
        shouldScroll: Boolean = false
    ) {
        // Int.MAX_VALUE marks savedBrightness as unset. On the first draw it is seeded from the
        // style, or from DEFAULT_BRIGHTNESS when the style uses system brightness (-1). For
        // example, a style brightness of 40 seeds 40, and -1 seeds 10.
        if (savedBrightness == Int.MAX_VALUE) {
            savedBrightness = if (style.brightness < 0) DEFAULT_BRIGHTNESS else style.brightness
        }
        view.setRootBackground(style.backgroundToolbars)
        val theme = style.getThemeByStyle()
        view.setHeaderSettings(theme)
        // The collapsed list also receives the onboarding-skip state. The expanded list instead
        // receives the animation and orientation expansion flags.
        val settings = if (!areAllSettingsExpanded) readerSettingsItemsService
            .buildNotExpandedItems(theme, view, style, fonts, areFontsExpanded, onboardingRepository.isFinishStepOnboardingSkipped())
        else readerSettingsItemsService
            .generateExpandedItems(theme, view, style, fonts, areFontsExpanded, areAnimationsExpanded, areOrientationsExpanded)

        val scrollTo =
            when {
                // Scrolls to the font row whose label is the currently selected font; -1 if no
                // such row exists.
                fontChanged -> settings.indexOfFirst { it is ReaderSettingSelectItemAdapterItem
                        && it.readerSetting.readerSettingType == FONT && it.label == fonts[style.typeFaceNum].font }
                // The last row of the animation or orientation group is used so that the whole
                // expanded group comes into view.
                animationChanged -> settings.indexOfLast { it is ReaderSettingSelectItemAdapterItem && it.readerSetting.readerSettingType == ANIMATION_TYPE }
                paletteChanged -> settings.indexOfFirst { it is ReaderSettingsPaletteAdapterItem }
                orientationChanged -> settings.indexOfLast { it is ReaderSettingSelectItemAdapterItem && it.readerSetting.readerSettingType == ORIENTATION }
                else -> -1
            }
        // Rows inside expanded option groups get a different divider from the other rows. Sepia
        // and dark themes have their own drawables, and every other theme uses the light ones.
        val selectItemsRanges = getSelectItemRange(settings)
        val dividerDrawableId =
            when(theme) {
                SEPIA -> R.drawable.bg_reader_settings_sepia_divider
                DARK -> R.drawable.bg_reader_settings_dark_divider
                else -> R.drawable.bg_reader_settings_light_divider
            }
        val selectItemDividerDrawableId =
            when (theme) {
                SEPIA -> R.drawable.bg_reader_settings_select_item_sepia_divider
                DARK -> R.drawable.bg_reader_settings_select_item_dark_divider
                else -> R.drawable.bg_reader_settings_select_item_light_divider
            }
        val dividerSelector = RangeDrawableSelector(
            selectItemsRanges,
            selectItemDividerDrawableId,
            dividerDrawableId)
        view.setRootDivider(dividerSelector)
        view.setReaderSettingItems(settings, scrollTo, shouldScroll)
    }

    /**
     * The listener is told first, so the style it receives already holds the new value. The list
     * is then redrawn and the analytics event is sent only when a view is attached.
     */
    private fun notifySettingsChanged(
        settingValue: String, settingTitle: String,
        updateUiFlag: UpdateUiFlag
    ) {
        bookSettingsListener?.onBookSettingsChanged(updateUiFlag, style)
        view?.apply {
            updateView(this, style)
            sendAnalytics("ReaderView", settingTitle, settingValue)
        }
    }

    /**
     * Shortcut for changes that need the reader layout rebuilt.
     */
    private fun notifyReaderRebuild(settingValue: String, settingTitle: String) {
        notifySettingsChanged(settingValue, settingTitle, UpdateUiFlag.READER_REBUILD)
    }

    companion object {
        const val DEFAULT_BRIGHTNESS = 10

        @StringRes
        fun getStringByAnimationType(style: OReaderBookStyle): Int {
            return when (style.animationType) {
                0 -> ru.calvovel.android.strings.R.string.reader_setting_page_turn_both_title
                1 -> ru.calvovel.android.strings.R.string.reader_setting_change_page_vertical
                4 -> ru.calvovel.android.strings.R.string.reader_setting_page_turn_tap_title
                else -> ru.calvovel.android.strings.R.string.reader_setting_page_turn_swipe_title
            }
        }

        /**
         * Returns one index range per option group, working from the bottom of the list upward, so
         * ranges come out in descending order. Each range starts at a group header and ends one
         * row before that group's last option row. For example, with header, option, option, other
         * at 1 to 4, the group yields 1..2. A header with no option rows below it yields no range.
         */
        fun getSelectItemRange(readerSettingsItems: List<DelegateAdapterItem>) : List<IntRange> = buildList {
            var items = readerSettingsItems
            var startRange = items.indexOfLast { it is ReaderSettingsSelectAdapterItem }
            while (startRange != -1) {
                // The search covers the header and everything below it, so endRange is relative to
                // startRange.
                val endRange = items.subList(startRange, items.size)
                    .indexOfLast { it is ReaderSettingSelectItemAdapterItem }
                if (endRange != -1) {
                    add(IntRange(startRange, startRange + endRange - 1))
                }
                // Cutting the list at the header keeps the next search strictly above the group
                // just handled, which ends the loop once no header remains.
                items = items.subList(0, startRange)
                startRange = items.indexOfLast { it is ReaderSettingsSelectAdapterItem }
            }
        }
    }

}
