package ru.calvovel.android.reader.settings

import android.content.res.Configuration
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.reader.base.ReaderSettingTheme
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.base.font.Font
import ru.calvovel.android.reader.settings.adapter.ReaderBooleanSetting
import ru.calvovel.android.reader.settings.adapter.ReaderNumberSetting
import ru.calvovel.android.reader.settings.adapter.ReaderSettingType
import ru.calvovel.android.reader.settings.adapter.ReaderStringSetting
import ru.calvovel.android.reader.settings.adapter.palette.ReaderSettingsPaletteAdapterItem
import ru.calvovel.android.reader.settings.adapter.percent.ReaderSettingsPercentAdapterItem
import ru.calvovel.android.reader.settings.adapter.seekbar.ReaderSettingsSeekBarAdapterItem
import ru.calvovel.android.reader.settings.adapter.showmore.ReaderSettingsShowMoreAdapterItem
import ru.calvovel.android.reader.settings.adapter.spinner.ReaderSettingSelectItemAdapterItem
import ru.calvovel.android.reader.settings.adapter.spinner.ReaderSettingsSelectAdapterItem
import ru.calvovel.android.reader.settings.adapter.switch_.ReaderSettingsSwitchAdapterItem
import ru.calvovel.android.reader.settings.adapter.theme.ReaderSettingsThemeAdapterItem
import ru.calvovel.android.reader.settings.adapter.title.ReaderSettingsTitleAdapterItem
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.strings.R

/**
 * Builds the ordered adapter item lists for the reader settings screen from the current book
 * style. Item order in each returned list is the display order, so the order of the addAll calls
 * matters.
 */
class ReaderSettingsItemsService(
    private val remoteConfig: RemoteConfig,
    private val appConfigurationProvider: AppConfigurationProvider,
) {

    /**
     * Returns the full settings list. The remote flag "feature_android_rx2100" picks between two
     * layouts. The flagged layout groups text, page, gesture, color, page-turn and show-on-page
     * items. The other layout keeps the older order with an expandable animation selector.
     */
    fun generateExpandedItems(
        theme: ReaderSettingTheme,
        view: ReaderSettingsView,
        style: OReaderBookStyle,
        fontsList: List<Font>,
        areFontsExpanded: Boolean,
        areAnimationsExpanded: Boolean,
        areOrientationsExpanded: Boolean,
    ): List<DelegateAdapterItem> {
        // The flag is read on every call, so a remote config change takes effect the next time the
        // list is rebuilt.
        if (remoteConfig.getBoolean("feature_android_rx2100")) {
            val allItems = mutableListOf<DelegateAdapterItem>()
            val scrollableItems = mutableListOf<DelegateAdapterItem>()

            // style.typeFaceNum indexes fontsList directly, so it must be a valid index into
            // fontsList; an empty list or an out-of-range index throws IndexOutOfBoundsException
            // here.
            val textItems = mutableListOf<DelegateAdapterItem>().apply {
                addAll(
                    listOf<DelegateAdapterItem>(
                        ReaderSettingsTitleAdapterItem(
                            viewType = theme,
                            title = view.provideString(R.string.reader_settings_text),
                            isDivided = true
                        ),
                        ReaderSettingsPercentAdapterItem(
                            setting = ReaderNumberSetting(
                                type = ReaderSettingType.FONT_SIZE,
                                viewType = theme
                            ),
                            title = view.provideString(R.string.reader_settings_font_size),
                            percent = style.fontSize.toInt(),
                        ),
                        ReaderSettingsSelectAdapterItem(
                            setting = ReaderBooleanSetting(
                                type = ReaderSettingType.FONT,
                                viewType = theme
                            ),
                            titleResId = R.string.reader_setting_typeface_content_description,
                            title = fontsList[style.typeFaceNum].font,
                            isExpanded = areFontsExpanded
                        ),
                    )
                )
            }

            // Font choices are inserted right after the font selector only when it is expanded;
            // collapsing it drops them from the list entirely.
            if (areFontsExpanded) {
                val fontsAdapterItem = mutableListOf<ReaderSettingSelectItemAdapterItem>()
                // Every font row carries the currently selected font title, so each row can tell
                // whether it is the selected one by comparing titles. Two fonts with the same name
                // would both appear selected.
                fontsList.forEach { font ->
                    fontsAdapterItem.add(
                        ReaderSettingSelectItemAdapterItem(
                            setting = ReaderStringSetting(ReaderSettingType.FONT, theme),
                            title = font.font,
                            hint = null,
                            selectedItemTitle = fontsList[style.typeFaceNum].font
                        )
                    )
                }
                textItems.addAll(fontsAdapterItem)
            }

            // The orientation selector, plus its three choices when expanded, sits between the
            // font rows and the page rows.
            textItems.addAll(
                buildOrientationItems(
                    theme,
                    areOrientationsExpanded,
                    view,
                    style
                )
            )

            val pageItems = mutableListOf<DelegateAdapterItem>()

            // The JUSTIFY percent is inverted: justification on gives 0 and off gives 1.
            pageItems.addAll(
                listOf<DelegateAdapterItem>(
                    ReaderSettingsPercentAdapterItem(
                        setting = ReaderNumberSetting(
                            type = ReaderSettingType.JUSTIFY,
                            viewType = theme
                        ),
                        title = view.provideString(R.string.reader_setting_justify),
                        percent = if (style.justificationEnabled) 0 else 1
                    ),
                    ReaderSettingsPercentAdapterItem(
                        setting = ReaderNumberSetting(
                            type = ReaderSettingType.LINE_HEIGHT,
                            viewType = theme
                        ),
                        title = view.provideString(R.string.reader_setting_line_spacing),
                        percent = style.lineSpacing.toInt()
                    ),
                    ReaderSettingsPercentAdapterItem(
                        setting = ReaderNumberSetting(
                            type = ReaderSettingType.SIDE_MARGIN,
                            viewType = theme
                        ),
                        title = view.provideString(R.string.reader_setting_row_width),
                        percent = style.getLRMargin()
                    ),
                    ReaderSettingsSwitchAdapterItem(
                        setting = ReaderBooleanSetting(
                            type = ReaderSettingType.HYPHENATION,
                            viewType = theme
                        ),
                        titleResId = R.string.reader_setting_hyphenation,
                        isToggleOn = style.hyphenationEnabled,
                        descriptionResId = null
                    ),
                )
            )

            // Page rows are appended to textItems, so they render under the same "text" title
            // without a title of their own.
            textItems.addAll(pageItems)
            allItems.addAll(textItems)

            // The two-column switch is only offered on tablets and is placed after the page rows,
            // before the gesture group.
            if (view.isTablet) {
                allItems.add(
                    ReaderSettingsSwitchAdapterItem(
                        setting = ReaderBooleanSetting(
                            type = ReaderSettingType.TWO_COLUMNS,
                            viewType = theme
                        ),
                        titleResId = R.string.reader_enable_two_columns,
                        isToggleOn = style.isTwoColumnsEnabled,
                        descriptionResId = null
                    )
                )
            }

            val gestureItems = mutableListOf<DelegateAdapterItem>()

            // Animation type 1 means vertical scrolling
            gestureItems.addAll(
                listOf<DelegateAdapterItem>(
                    ReaderSettingsTitleAdapterItem(
                        viewType = theme,
                        title = view.provideString(R.string.reader_settings_gesture)
                    ),
                    ReaderSettingsSwitchAdapterItem(
                        setting = ReaderBooleanSetting(
                            type = ReaderSettingType.VERTICAL_SCROLL,
                            viewType = theme
                        ),
                        titleResId = R.string.reader_settings_vertical_scroll,
                        isToggleOn = style.animationType == 1,
                        descriptionResId = null
                    ),
                    ReaderSettingsSwitchAdapterItem(
                        setting = ReaderBooleanSetting(
                            type = ReaderSettingType.NAV_VOLUME_BUTTONS,
                            viewType = theme
                        ),
                        titleResId = R.string.reader_setting_use_volume_buttons,
                        isToggleOn = style.isTurnByVolumeButtons,
                        descriptionResId = null
                    )
                )
            )

            // Tap-zone and brightness-gesture switches are hidden while vertical scrolling
            // (animation type 1) is on.
            if (style.animationType != 1) {
                gestureItems.addAll(listOfNotNull(
                    ReaderSettingsSwitchAdapterItem(
                        setting = ReaderBooleanSetting(
                            type = ReaderSettingType.RIGHT_TO_LEFT,
                            viewType = theme
                        ),
                        titleResId = R.string.reader_setting_page_invert_paging_zones,
                        isToggleOn = style.isTapZonesReversed,
                        descriptionResId = R.string.reader_setting_page_invert_paging_zones_description,
                    ),
                    if (appConfigurationProvider.isEink) {
                        null
                    } else {
                        ReaderSettingsSwitchAdapterItem(
                            setting = ReaderBooleanSetting(
                                type = ReaderSettingType.BRIGHTNESS_BY_GESTURE,
                                viewType = theme
                            ),
                            titleResId = R.string.reader_setting_light_gesture,
                            isToggleOn = style.isBrightnessByGesture,
                            descriptionResId = null
                        )
                    }
                ))
            }

            gestureItems.addAll(listOfNotNull(
                ReaderSettingsSwitchAdapterItem(
                    setting = ReaderBooleanSetting(
                        type = ReaderSettingType.SYNC_CONFIRM,
                        viewType = theme
                    ),
                    titleResId = R.string.reader_setting_need_confirm,
                    isToggleOn = style.syncDialogNeedConfirm,
                    descriptionResId = null
                ),
                if (appConfigurationProvider.isEink) {
                    null
                } else {
                    ReaderSettingsSwitchAdapterItem(
                        setting = ReaderBooleanSetting(
                            type = ReaderSettingType.SYNC_SETTINGS,
                            viewType = theme
                        ),
                        titleResId = R.string.reader_settings_enable_sync,
                        isToggleOn = style.isSyncSettingsEnabled,
                        descriptionResId = null
                    )
                }
            ))

            scrollableItems.addAll(gestureItems)

            // Color items come after gestures in this layout. On e-ink the list is empty and
            // nothing is added.
            scrollableItems.addAll(buildColorItems(theme, view, style))

            // Page-turn choices only make sense for paged mode, so they are skipped when animation
            // type is 1. All three rows share ANIMATION_TYPE and the same selected title, which
            // comes from the presenter mapping for the current style.
            if (style.animationType != 1) {
                val pageTurnItems = mutableListOf<DelegateAdapterItem>()

                pageTurnItems.addAll(
                    listOf(
                        ReaderSettingsTitleAdapterItem(
                            viewType = theme,
                            title = view.provideString(R.string.reader_setting_page_turn_title)
                        ),
                        ReaderSettingSelectItemAdapterItem(
                            setting = ReaderStringSetting(
                                type = ReaderSettingType.ANIMATION_TYPE,
                                viewType = theme
                            ),
                            title = view.provideString(R.string.reader_setting_page_turn_both_title),
                            hint = view.provideString(R.string.reader_setting_page_turn_both_description),
                            selectedItemTitle = view.provideString(
                                ReaderSettingPresenter.getStringByAnimationType(
                                    style
                                )
                            )
                        ),
                        ReaderSettingSelectItemAdapterItem(
                            setting = ReaderStringSetting(
                                type = ReaderSettingType.ANIMATION_TYPE,
                                viewType = theme
                            ),
                            title = view.provideString(R.string.reader_setting_page_turn_swipe_title),
                            hint = view.provideString(R.string.reader_setting_page_turn_swipe_description),
                            selectedItemTitle = view.provideString(
                                ReaderSettingPresenter.getStringByAnimationType(
                                    style
                                )
                            )
                        ),
                        ReaderSettingSelectItemAdapterItem(
                            setting = ReaderStringSetting(
                                type = ReaderSettingType.ANIMATION_TYPE,
                                viewType = theme
                            ),
                            title = view.provideString(R.string.reader_setting_page_turn_tap_title),
                            hint = view.provideString(R.string.reader_setting_page_turn_tap_description),
                            selectedItemTitle = view.provideString(
                                ReaderSettingPresenter.getStringByAnimationType(
                                    style
                                )
                            )
                        )
                    )
                )
                scrollableItems.addAll(pageTurnItems)
            }

            scrollableItems.addAll(
                listOf<DelegateAdapterItem>(
                    ReaderSettingsTitleAdapterItem(
                        viewType = theme,
                        title = view.provideString(R.string.reader_settings_show_on_page)
                    ),
                    ReaderSettingsSwitchAdapterItem(
                        setting = ReaderBooleanSetting(
                            type = ReaderSettingType.SHOW_TITLE,
                            viewType = theme
                        ),
                        titleResId = R.string.reader_setting_book_title,
                        isToggleOn = style.isShowTitle,
                        descriptionResId = null
                    ),
                    ReaderSettingsSwitchAdapterItem(
                        setting = ReaderBooleanSetting(
                            type = ReaderSettingType.SHOW_STATUS_BAR,
                            viewType = theme
                        ),
                        titleResId = R.string.reader_setting_enable_status_bar,
                        isToggleOn = style.needShowStatusBar(),
                        descriptionResId = null
                    )
                )
            )

            allItems.addAll(scrollableItems)

            return allItems
        } else {
            // Legacy layout used when the remote flag is off. Colors come before gestures here,
            // and animation is chosen through an expandable selector instead of a vertical-scroll
            // switch.
            val allItems = mutableListOf<DelegateAdapterItem>()

            allItems.addAll(
                listOf<DelegateAdapterItem>(
                    ReaderSettingsTitleAdapterItem(
                        viewType = theme,
                        title = view.provideString(R.string.reader_settings_text),
                        isDivided = true
                    ),
                    ReaderSettingsPercentAdapterItem(
                        setting = ReaderNumberSetting(
                            type = ReaderSettingType.FONT_SIZE,
                            viewType = theme
                        ),
                        title = view.provideString(R.string.reader_settings_font_size),
                        percent = style.fontSize.toInt(),
                    ),
                    ReaderSettingsSelectAdapterItem(
                        setting = ReaderBooleanSetting(
                            type = ReaderSettingType.FONT,
                            viewType = theme
                        ),
                        titleResId = R.string.reader_setting_typeface_content_description,
                        title = fontsList[style.typeFaceNum].font,
                        isExpanded = areFontsExpanded
                    ),
                )
            )

            // The font list expands the same way as in the flagged layout, with the same
            // valid-index requirement on typeFaceNum.
            if (areFontsExpanded) {
                val fontsAdapterItem = mutableListOf<ReaderSettingSelectItemAdapterItem>()
                fontsList.forEach { font ->
                    fontsAdapterItem.add(
                        ReaderSettingSelectItemAdapterItem(
                            setting = ReaderStringSetting(ReaderSettingType.FONT, theme),
                            title = font.font,
                            selectedItemTitle = fontsList[style.typeFaceNum].font
                        )
                    )
                }
                allItems.addAll(fontsAdapterItem)
            }

            allItems.addAll(
                buildOrientationItems(
                    theme,
                    areOrientationsExpanded,
                    view,
                    style
                )
            )

            allItems.addAll(
                listOf<DelegateAdapterItem>(
                    ReaderSettingsPercentAdapterItem(
                        setting = ReaderNumberSetting(
                            type = ReaderSettingType.JUSTIFY,
                            viewType = theme
                        ),
                        title = view.provideString(R.string.reader_setting_justify),
                        percent = if (style.justificationEnabled) 0 else 1
                    ),
                    ReaderSettingsPercentAdapterItem(
                        setting = ReaderNumberSetting(
                            type = ReaderSettingType.LINE_HEIGHT,
                            viewType = theme
                        ),
                        title = view.provideString(R.string.reader_setting_line_spacing),
                        percent = style.lineSpacing.toInt()
                    ),
                    ReaderSettingsPercentAdapterItem(
                        setting = ReaderNumberSetting(
                            type = ReaderSettingType.SIDE_MARGIN,
                            viewType = theme
                        ),
                        title = view.provideString(R.string.reader_setting_row_width),
                        percent = style.getLRMargin()
                    ),
                    ReaderSettingsSwitchAdapterItem(
                        setting = ReaderBooleanSetting(
                            type = ReaderSettingType.HYPHENATION,
                            viewType = theme
                        ),
                        titleResId = R.string.reader_setting_hyphenation,
                        isToggleOn = style.hyphenationEnabled
                    ),
                )
            )


            if (view.isTablet) {
                allItems.add(
                    ReaderSettingsSwitchAdapterItem(
                        setting = ReaderBooleanSetting(
                            type = ReaderSettingType.TWO_COLUMNS,
                            viewType = theme
                        ),
                        titleResId = R.string.reader_enable_two_columns,
                        isToggleOn = style.isTwoColumnsEnabled
                    )
                )
            }

            allItems.addAll(buildColorItems(theme, view, style))

            allItems.addAll(
                listOf<DelegateAdapterItem>(
                    ReaderSettingsTitleAdapterItem(
                        viewType = theme,
                        title = view.provideString(R.string.reader_settings_gesture)
                    ),
                    ReaderSettingsSelectAdapterItem(
                        setting = ReaderBooleanSetting(
                            type = ReaderSettingType.ANIMATION_TYPE,
                            viewType = theme
                        ),
                        titleResId = R.string.reader_setting_animation,
                        isExpanded = areAnimationsExpanded,
                        descriptionResId = if (style.animationType == 1) {
                            R.string.reader_setting_change_page_vertical
                        } else {
                            R.string.reader_setting_change_page_horizontal
                        }
                    ),
                )
            )

            // The two animation rows are listed as horizontal then vertical. The selected one is
            // matched by its localized title, so these labels must stay the same strings used for
            // selectedItemTitle.
            if (areAnimationsExpanded) {

                val items = mutableListOf(
                    view.provideString(R.string.reader_setting_change_page_horizontal),
                    view.provideString(R.string.reader_setting_change_page_vertical)
                )

                val animationSettingAdapterItems =
                    items.map { animationTypeName ->
                        ReaderSettingSelectItemAdapterItem(
                            setting = ReaderStringSetting(
                                type = ReaderSettingType.ANIMATION_TYPE,
                                viewType = theme
                            ),
                            title = animationTypeName,
                            hint = null,
                            selectedItemTitle = view.provideString(
                                if (style.animationType == 1) {
                                    R.string.reader_setting_change_page_vertical
                                } else {
                                    R.string.reader_setting_change_page_horizontal
                                }
                            )
                        )
                    }
                allItems.addAll(animationSettingAdapterItems)
            }

            // Unlike the flagged layout, tap-zone and brightness-gesture switches stay visible
            // regardless of animation type. The tap-zone switch uses the left-handed-mode label
            // here.
            allItems.addAll(
                listOfNotNull(
                    ReaderSettingsSwitchAdapterItem(
                        setting = ReaderBooleanSetting(
                            type = ReaderSettingType.NAV_VOLUME_BUTTONS,
                            viewType = theme
                        ),
                        titleResId = R.string.reader_setting_use_volume_buttons,
                        isToggleOn = style.isTurnByVolumeButtons
                    ),
                    ReaderSettingsSwitchAdapterItem(
                        setting = ReaderBooleanSetting(
                            type = ReaderSettingType.RIGHT_TO_LEFT,
                            viewType = theme
                        ),
                        titleResId = R.string.reader_setting_lefthanded_mode,
                        isToggleOn = style.isTapZonesReversed
                    ),
                    if (appConfigurationProvider.isEink) {
                        null
                    } else {
                        ReaderSettingsSwitchAdapterItem(
                            setting = ReaderBooleanSetting(
                                type = ReaderSettingType.BRIGHTNESS_BY_GESTURE,
                                viewType = theme
                            ),
                            titleResId = R.string.reader_setting_light_gesture,
                            isToggleOn = style.isBrightnessByGesture
                        )
                    },
                    ReaderSettingsSwitchAdapterItem(
                        setting = ReaderBooleanSetting(
                            type = ReaderSettingType.SYNC_CONFIRM,
                            viewType = theme
                        ),
                        titleResId = R.string.reader_setting_need_confirm,
                        isToggleOn = style.syncDialogNeedConfirm
                    ),
                    if (appConfigurationProvider.isEink) {
                        null
                    } else {
                        ReaderSettingsSwitchAdapterItem(
                            setting = ReaderBooleanSetting(
                                type = ReaderSettingType.SYNC_SETTINGS,
                                viewType = theme
                            ),
                            titleResId = R.string.reader_settings_enable_sync,
                            isToggleOn = style.isSyncSettingsEnabled
                        )
                    },
                    ReaderSettingsTitleAdapterItem(
                        viewType = theme,
                        title = view.provideString(R.string.reader_settings_show_on_page)
                    ),
                    ReaderSettingsSwitchAdapterItem(
                        setting = ReaderBooleanSetting(
                            type = ReaderSettingType.SHOW_TITLE,
                            viewType = theme
                        ),
                        titleResId = R.string.reader_setting_book_title,
                        isToggleOn = style.isShowTitle
                    ),
                    ReaderSettingsSwitchAdapterItem(
                        setting = ReaderBooleanSetting(
                            type = ReaderSettingType.SHOW_STATUS_BAR,
                            viewType = theme
                        ),
                        titleResId = R.string.reader_setting_enable_status_bar,
                        isToggleOn = style.needShowStatusBar()
                    )
                )
            )

            return allItems
        }
    }

    /**
     * Compact settings panel: brightness, theme, font size, font, vertical scroll and a "show
     * more" entry. The first three are omitted on e-ink devices.
     */
    fun buildNotExpandedItems(
        theme: ReaderSettingTheme,
        view: ReaderSettingsView,
        style: OReaderBookStyle,
        fontsList: List<Font>,
        areFontsExpanded: Boolean,
        isLastOnboardingStepSkipped: Boolean,
    ): List<DelegateAdapterItem> {
        val allItems = mutableListOf<DelegateAdapterItem>()

        allItems.addAll(
            listOfNotNull(
                if (appConfigurationProvider.isEink) {
                    null
                } else {
                    ReaderSettingsSeekBarAdapterItem(
                        setting = ReaderNumberSetting(ReaderSettingType.BRIGHTNESS, theme),
                        seekBarProgress = style.brightness
                    )
                },
                if (appConfigurationProvider.isEink) {
                    null
                } else {
                    ReaderSettingsSwitchAdapterItem(
                        setting = ReaderBooleanSetting(
                            ReaderSettingType.SYSTEM_BRIGHTNESS,
                            theme
                        ),
                        titleResId = R.string.reader_settings_system_brightness,
                        isToggleOn = style.brightness == -1,
                        descriptionResId = null
                    )
                },
                if (appConfigurationProvider.isEink) {
                    null
                } else {
                    ReaderSettingsThemeAdapterItem(
                        setting = ReaderStringSetting(
                            type = ReaderSettingType.THEME,
                            viewType = theme
                        ),
                        title = view.provideString(ru.calvovel.android.reader.settings.R.string.theme_setting_name),
                        theme = style.theme,
                        isCustomColors = style.isCustomColors,
                        selectedBackgroundColor = style.oReaderBook.background,
                        selectedFontColor = style.oReaderBook.fontColor,
                    )
                },
                ReaderSettingsPercentAdapterItem(
                    setting = ReaderNumberSetting(
                        type = ReaderSettingType.FONT_SIZE,
                        viewType = theme
                    ),
                    title = view.provideString(R.string.reader_settings_font_size),
                    percent = style.fontSize.toInt()
                ),
                ReaderSettingsSelectAdapterItem(
                    setting = ReaderBooleanSetting(
                        type = ReaderSettingType.FONT,
                        viewType = theme
                    ),
                    titleResId = R.string.reader_setting_typeface_content_description,
                    title = fontsList[style.typeFaceNum].font,
                    isExpanded = areFontsExpanded
                ),
            )
        )

        if (areFontsExpanded) {
            val fontsAdapterItem = mutableListOf<ReaderSettingSelectItemAdapterItem>()
            fontsList.forEach { font ->
                fontsAdapterItem.add(
                    ReaderSettingSelectItemAdapterItem(
                        setting = ReaderStringSetting(
                            type = ReaderSettingType.FONT,
                            viewType = theme
                        ),
                        title = font.font,
                        hint = null,
                        selectedItemTitle = fontsList[style.typeFaceNum].font
                    )
                )
            }
            allItems.addAll(fontsAdapterItem)
        }

        // Animation type 1 means vertical scrolling
        allItems.add(
            ReaderSettingsSwitchAdapterItem(
                setting = ReaderBooleanSetting(
                    type = ReaderSettingType.VERTICAL_SCROLL,
                    viewType = theme),
                titleResId = R.string.reader_settings_vertical_scroll,
                isToggleOn = style.animationType == 1,
                descriptionResId = null)
        )

        // The entry that opens the full settings list is always last. Its hint shows only when the
        // last onboarding step was skipped.
        allItems.add(
            ReaderSettingsShowMoreAdapterItem(
                setting = ReaderBooleanSetting(
                    type = ReaderSettingType.SHOW_MORE_SETTINGS,
                    viewType = theme
                ),
                title = view.provideString(R.string.reader_settings_all_settings_title),
                isItemClickable = true,
                isHintVisible = isLastOnboardingStepSkipped
            )
        )

        return allItems
    }

    /**
     * Builds the colors group: title, brightness slider, system-brightness switch, theme picker,
     * system-theme switch and custom-colors switch, plus a palette when custom colors are on.
     * Returns an empty list on e-ink devices.
     */
    private fun buildColorItems(
        theme: ReaderSettingTheme,
        view: ReaderSettingsView,
        style: OReaderBookStyle,
    ): MutableList<DelegateAdapterItem> {
        val colorItems = mutableListOf<DelegateAdapterItem>()
        if (appConfigurationProvider.isEink.not()) {
            colorItems.add(
                ReaderSettingsTitleAdapterItem(
                    viewType = theme,
                    title = view.provideString(R.string.reader_settings_colors)
                )
            )

            colorItems.add(
                ReaderSettingsSeekBarAdapterItem(
                    setting = ReaderNumberSetting(ReaderSettingType.BRIGHTNESS, theme),
                    seekBarProgress = style.brightness
                )
            )

            colorItems.add(
                ReaderSettingsSwitchAdapterItem(
                    setting = ReaderBooleanSetting(ReaderSettingType.SYSTEM_BRIGHTNESS, theme),
                    titleResId = R.string.reader_settings_system_brightness,
                    isToggleOn = style.brightness == -1,
                    descriptionResId = null
                )
            )

            val themeAdapterItem = mutableListOf<DelegateAdapterItem>()

            themeAdapterItem.add(
                ReaderSettingsThemeAdapterItem(
                    setting = ReaderStringSetting(ReaderSettingType.THEME, theme),
                    title = view.provideString(ru.calvovel.android.reader.settings.R.string.theme_setting_name),
                    theme = style.theme,
                    isCustomColors = style.isCustomColors,
                    selectedBackgroundColor = style.oReaderBook.background,
                    selectedFontColor = style.oReaderBook.fontColor
                )
            )

            themeAdapterItem.add(
                ReaderSettingsSwitchAdapterItem(
                    setting = ReaderBooleanSetting(ReaderSettingType.SYSTEM_THEME, theme),
                    titleResId = R.string.reader_settings_system_theme,
                    isToggleOn = "system" == style.theme,
                    descriptionResId = null
                )
            )

            themeAdapterItem.add(
                ReaderSettingsSwitchAdapterItem(
                    setting = ReaderBooleanSetting(ReaderSettingType.ENABLE_CUSTOM_COLORS, theme),
                    titleResId = R.string.reader_setting_custom_colors,
                    isToggleOn = style.isCustomColors,
                    descriptionResId = null
                )
            )

            // The palette row appears only while custom colors are enabled. It shows the current
            // font and background colors as strings from the view.
            if (style.isCustomColors) {
                themeAdapterItem.add(
                    ReaderSettingsPaletteAdapterItem(
                        setting = ReaderNumberSetting(ReaderSettingType.CUSTOM_FONT, theme),
                        backgroundColorSetting = ReaderNumberSetting(
                            ReaderSettingType.CUSTOM_BACKGROUND,
                            theme
                        ),
                        text = "",
                        fontColorHex = view.provideColorString(style.oReaderBook.fontColor),
                        backgroundColorHex = view.provideColorString(style.oReaderBook.background)
                    )
                )
            }

            colorItems.addAll(themeAdapterItem)
        }
        return colorItems
    }

    /**
     * Builds the orientation selector and, when expanded, its three choices in the order auto,
     * vertical, horizontal.
     */
    private fun buildOrientationItems(
        theme: ReaderSettingTheme,
        isOrientationGroupExpanded: Boolean,
        view: ReaderSettingsView,
        style: OReaderBookStyle,
    ): MutableList<DelegateAdapterItem> {
        val orientationItems = mutableListOf<DelegateAdapterItem>()

        // ORIENTATION_UNDEFINED maps to auto and PORTRAIT to vertical. Every other value,
        // including LANDSCAPE and any unknown value, maps to horizontal.
        val selectedOrientationTitleResId =
            when (style.orientationSetting) {
                Configuration.ORIENTATION_UNDEFINED -> R.string.reader_orientation_auto
                Configuration.ORIENTATION_PORTRAIT -> R.string.reader_orientation_vertical
                else -> R.string.reader_orientation_horizontal
            }
        val selectedOrientationTitle = view.provideString(selectedOrientationTitleResId)

        orientationItems.add(
            ReaderSettingsSelectAdapterItem(
                setting = ReaderBooleanSetting(ReaderSettingType.ORIENTATION, theme),
                titleResId = R.string.reader_settings_orientation,
                title = selectedOrientationTitle,
                isExpanded = isOrientationGroupExpanded
            )
        )

        if (isOrientationGroupExpanded) {

            val items =
                listOf(
                    R.string.reader_orientation_auto,
                    R.string.reader_orientation_vertical,
                    R.string.reader_orientation_horizontal,
                )

            // Rows are matched as selected by comparing their localized title with
            // selectedOrientationTitle, which comes from the same string resources.
            val orientationSettingAdapterItems =
                items.map { orientationTypeNameRes ->
                    ReaderSettingSelectItemAdapterItem(
                        setting = ReaderStringSetting(
                            type = ReaderSettingType.ORIENTATION,
                            viewType = theme
                        ),
                        title = view.provideString(orientationTypeNameRes),
                        hint = null,
                        selectedItemTitle = selectedOrientationTitle
                    )
                }
            orientationItems.addAll(orientationSettingAdapterItems)
        }

        return orientationItems
    }

}
