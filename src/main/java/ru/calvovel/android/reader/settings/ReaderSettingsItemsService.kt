/*
 * Builds the ordered lists of adapter items that make up the reader settings panel from the
 * current book style, the font list and the open or closed state of each collapsible group.
 * generateExpandedItems builds the full panel and picks one of two layouts from a remote-config
 * flag that it reads on every call. buildNotExpandedItems builds the short panel, which ends in a
 * show-more row. Both public methods draw on private helpers that each return a new mutable list
 * for the caller to append, so the order of rows in the result is the order of the addAll calls.
 * The class stores nothing but its two injected providers, so every call rebuilds all items from
 * its arguments. Where isEink is checked and true, brightness, theme, gesture-brightness and
 * sync-settings rows are left out, and buildColorItems returns an empty list.
 */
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
 * Keeps no mutable state. Each result depends only on the arguments, on the flag value in
 * remoteConfig at call time, and on appConfigurationProvider.isEink.
 */
class ReaderSettingsItemsService(
    private val remoteConfig: RemoteConfig,
    private val appConfigurationProvider: AppConfigurationProvider,
) {

    /**
     * Returns a new list for the full settings panel. Precondition: style.typeFaceNum must be a
     * valid index into fontsList, because both layouts read fontsList[style.typeFaceNum] for the
     * font select row. An empty list or an out-of-range index throws IndexOutOfBoundsException.
     * areFontsExpanded and areOrientationsExpanded add child rows directly after their select row.
     * areAnimationsExpanded is read only in the layout used when the flag is false.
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
        // The flag picks the layout. When true, the gesture section comes before the colour
        // section, and page-turn options replace the animation select group. When false, colours
        // come before gestures and animation is a collapsible select. The flag is read on each
        // call, so a changed value takes effect at the next rebuild.
        if (remoteConfig.getBoolean("feature_android_rx2100")) {
            // Rows are gathered in several lists only to group the sections. The returned order is
            // textItems (which already contains pageItems), then the optional tablet row, then
            // scrollableItems.
            val allItems = mutableListOf<DelegateAdapterItem>()
            val scrollableItems = mutableListOf<DelegateAdapterItem>()

            // Text section: the title is built with isFirst = false, the only title in either
            // layout built that way, followed by the font size row and the font select row.
            val textItems = mutableListOf<DelegateAdapterItem>().apply {
                addAll(
                    listOf<DelegateAdapterItem>(
                        ReaderSettingsTitleAdapterItem(
                            theme = theme,
                            label = view.provideString(R.string.reader_settings_text),
                            isFirst = false
                        ),
                        ReaderSettingsPercentAdapterItem(
                            readerSetting = ReaderNumberSetting(
                                readerSettingType = ReaderSettingType.FONT_SIZE,
                                theme = theme
                            ),
                            label = view.provideString(R.string.reader_settings_font_size),
                            currentValue = style.fontSize.toInt(),
                        ),
                        ReaderSettingsSelectAdapterItem(
                            readerSetting = ReaderBooleanSetting(
                                readerSettingType = ReaderSettingType.FONT,
                                theme = theme
                            ),
                            label = R.string.reader_setting_typeface_content_description,
                            currentValue = fontsList[style.typeFaceNum].font,
                            isExpanded = areFontsExpanded
                        ),
                    )
                )
            }

            // Adds one child row per font, in fontsList order, before the orientation rows. Every
            // child gets the same currentValue, the name of the font at typeFaceNum. For example,
            // fonts [A, B, C] with typeFaceNum 1 give three children labelled A, B and C, each
            // with currentValue B.
            if (areFontsExpanded) {
                val fontsAdapterItem = mutableListOf<ReaderSettingSelectItemAdapterItem>()
                fontsList.forEach { font ->
                    fontsAdapterItem.add(
                        ReaderSettingSelectItemAdapterItem(
                            readerSetting = ReaderStringSetting(ReaderSettingType.FONT, theme),
                            label = font.font,
                            description = null,
                            currentValue = fontsList[style.typeFaceNum].font
                        )
                    )
                }
                textItems.addAll(fontsAdapterItem)
            }

            // Adds the orientation select row, plus its three option rows when
            // areOrientationsExpanded is true, between the font rows and the page layout rows.
            textItems.addAll(
                buildOrientationItems(
                    theme,
                    areOrientationsExpanded,
                    view,
                    style
                )
            )

            val pageItems = mutableListOf<DelegateAdapterItem>()

            // Page layout rows have no title of their own. JUSTIFY takes a number derived from the
            // boolean: justificationEnabled true gives 0 and false gives 1. The side margin value
            // comes from style.getLRMargin().
            pageItems.addAll(
                listOf<DelegateAdapterItem>(
                    ReaderSettingsPercentAdapterItem(
                        readerSetting = ReaderNumberSetting(
                            readerSettingType = ReaderSettingType.JUSTIFY,
                            theme = theme
                        ),
                        label = view.provideString(R.string.reader_setting_justify),
                        currentValue = if (style.justificationEnabled) 0 else 1
                    ),
                    ReaderSettingsPercentAdapterItem(
                        readerSetting = ReaderNumberSetting(
                            readerSettingType = ReaderSettingType.LINE_HEIGHT,
                            theme = theme
                        ),
                        label = view.provideString(R.string.reader_setting_line_spacing),
                        currentValue = style.lineSpacing.toInt()
                    ),
                    ReaderSettingsPercentAdapterItem(
                        readerSetting = ReaderNumberSetting(
                            readerSettingType = ReaderSettingType.SIDE_MARGIN,
                            theme = theme
                        ),
                        label = view.provideString(R.string.reader_setting_row_width),
                        currentValue = style.getLRMargin()
                    ),
                    ReaderSettingsSwitchAdapterItem(
                        readerSetting = ReaderBooleanSetting(
                            readerSettingType = ReaderSettingType.HYPHENATION,
                            theme = theme
                        ),
                        titleId = R.string.reader_setting_hyphenation,
                        isEnabled = style.hyphenationEnabled,
                        subTitleId = null
                    ),
                )
            )

            // pageItems are appended to textItems, so they follow the orientation rows directly
            // under the text title.
            textItems.addAll(pageItems)
            allItems.addAll(textItems)

            // The two-columns switch is added only when view.isTablet() is true. It sits after
            // hyphenation and before the gesture title.
            if (view.isTablet()) {
                allItems.add(
                    ReaderSettingsSwitchAdapterItem(
                        readerSetting = ReaderBooleanSetting(
                            readerSettingType = ReaderSettingType.TWO_COLUMNS,
                            theme = theme
                        ),
                        titleId = R.string.reader_enable_two_columns,
                        isEnabled = style.isTwoColumnsEnabled,
                        subTitleId = null
                    )
                )
            }

            // The gesture title, the vertical scroll switch and the volume button switch are
            // always present in this layout, whatever the animation type.
            val gestureItems = mutableListOf<DelegateAdapterItem>()

            // Animation type 1 means vertical scrolling
            gestureItems.addAll(
                listOf<DelegateAdapterItem>(
                    ReaderSettingsTitleAdapterItem(
                        theme = theme,
                        label = view.provideString(R.string.reader_settings_gesture),
                        isFirst = true
                    ),
                    ReaderSettingsSwitchAdapterItem(
                        readerSetting = ReaderBooleanSetting(
                            readerSettingType = ReaderSettingType.VERTICAL_SCROLL,
                            theme = theme
                        ),
                        titleId = R.string.reader_settings_vertical_scroll,
                        isEnabled = style.animationType == 1,
                        subTitleId = null
                    ),
                    ReaderSettingsSwitchAdapterItem(
                        readerSetting = ReaderBooleanSetting(
                            readerSettingType = ReaderSettingType.NAV_VOLUME_BUTTONS,
                            theme = theme
                        ),
                        titleId = R.string.reader_setting_use_volume_buttons,
                        isEnabled = style.isTurnByVolumeButtons,
                        subTitleId = null
                    )
                )
            )

            // These rows apply only when paging is not vertical. The reversed tap zones switch,
            // the only switch here with a subtitle, is added, and so is the brightness gesture
            // switch unless isEink is true. For example, animationType 1 adds neither row;
            // animationType 0 with isEink true adds only the tap zones switch.
            if (style.animationType != 1) {
                gestureItems.addAll(listOfNotNull(
                    ReaderSettingsSwitchAdapterItem(
                        readerSetting = ReaderBooleanSetting(
                            readerSettingType = ReaderSettingType.RIGHT_TO_LEFT,
                            theme = theme
                        ),
                        titleId = R.string.reader_setting_page_invert_paging_zones,
                        isEnabled = style.isTapZonesReversed,
                        subTitleId = R.string.reader_setting_page_invert_paging_zones_description,
                    ),
                    if (appConfigurationProvider.isEink) {
                        null
                    } else {
                        ReaderSettingsSwitchAdapterItem(
                            readerSetting = ReaderBooleanSetting(
                                readerSettingType = ReaderSettingType.BRIGHTNESS_BY_GESTURE,
                                theme = theme
                            ),
                            titleId = R.string.reader_setting_light_gesture,
                            isEnabled = style.isBrightnessByGesture,
                            subTitleId = null
                        )
                    }
                ))
            }

            // The sync confirm switch is always added. listOfNotNull drops the null, so the sync
            // settings switch is missing only when isEink is true.
            gestureItems.addAll(listOfNotNull(
                ReaderSettingsSwitchAdapterItem(
                    readerSetting = ReaderBooleanSetting(
                        readerSettingType = ReaderSettingType.SYNC_CONFIRM,
                        theme = theme
                    ),
                    titleId = R.string.reader_setting_need_confirm,
                    isEnabled = style.syncDialogNeedConfirm,
                    subTitleId = null
                ),
                if (appConfigurationProvider.isEink) {
                    null
                } else {
                    ReaderSettingsSwitchAdapterItem(
                        readerSetting = ReaderBooleanSetting(
                            readerSettingType = ReaderSettingType.SYNC_SETTINGS,
                            theme = theme
                        ),
                        titleId = R.string.reader_settings_enable_sync,
                        isEnabled = style.isSyncSettingsEnabled,
                        subTitleId = null
                    )
                }
            ))

            scrollableItems.addAll(gestureItems)

            // In this layout the colour section follows the gestures. buildColorItems returns an
            // empty list when isEink is true, so no colour rows and no colour title appear.
            scrollableItems.addAll(buildColorItems(theme, view, style))

            // Uses the same condition as the tap zones block above, so switching vertical
            // scrolling on removes both groups at the next rebuild, and switching it off restores
            // them.
            if (style.animationType != 1) {
                val pageTurnItems = mutableListOf<DelegateAdapterItem>()

                // All three option rows share the ANIMATION_TYPE setting and the same
                // currentValue, the string for the resource that
                // ReaderSettingPresenter.getStringByAnimationType picks from the style. Only their
                // labels and descriptions differ.
                pageTurnItems.addAll(
                    listOf(
                        ReaderSettingsTitleAdapterItem(
                            theme = theme,
                            label = view.provideString(R.string.reader_setting_page_turn_title),
                            isFirst = true
                        ),
                        ReaderSettingSelectItemAdapterItem(
                            readerSetting = ReaderStringSetting(
                                readerSettingType = ReaderSettingType.ANIMATION_TYPE,
                                theme = theme
                            ),
                            label = view.provideString(R.string.reader_setting_page_turn_both_title),
                            description = view.provideString(R.string.reader_setting_page_turn_both_description),
                            currentValue = view.provideString(
                                ReaderSettingPresenter.getStringByAnimationType(
                                    style
                                )
                            )
                        ),
                        ReaderSettingSelectItemAdapterItem(
                            readerSetting = ReaderStringSetting(
                                readerSettingType = ReaderSettingType.ANIMATION_TYPE,
                                theme = theme
                            ),
                            label = view.provideString(R.string.reader_setting_page_turn_swipe_title),
                            description = view.provideString(R.string.reader_setting_page_turn_swipe_description),
                            currentValue = view.provideString(
                                ReaderSettingPresenter.getStringByAnimationType(
                                    style
                                )
                            )
                        ),
                        ReaderSettingSelectItemAdapterItem(
                            readerSetting = ReaderStringSetting(
                                readerSettingType = ReaderSettingType.ANIMATION_TYPE,
                                theme = theme
                            ),
                            label = view.provideString(R.string.reader_setting_page_turn_tap_title),
                            description = view.provideString(R.string.reader_setting_page_turn_tap_description),
                            currentValue = view.provideString(
                                ReaderSettingPresenter.getStringByAnimationType(
                                    style
                                )
                            )
                        )
                    )
                )
                scrollableItems.addAll(pageTurnItems)
            }

            // The show-on-page section always comes last: its title, the book title switch, and
            // the status bar switch, whose state comes from style.needShowStatusBar().
            scrollableItems.addAll(
                listOf<DelegateAdapterItem>(
                    ReaderSettingsTitleAdapterItem(
                        theme = theme,
                        label = view.provideString(R.string.reader_settings_show_on_page),
                        isFirst = true
                    ),
                    ReaderSettingsSwitchAdapterItem(
                        readerSetting = ReaderBooleanSetting(
                            readerSettingType = ReaderSettingType.SHOW_TITLE,
                            theme = theme
                        ),
                        titleId = R.string.reader_setting_book_title,
                        isEnabled = style.isShowTitle,
                        subTitleId = null
                    ),
                    ReaderSettingsSwitchAdapterItem(
                        readerSetting = ReaderBooleanSetting(
                            readerSettingType = ReaderSettingType.SHOW_STATUS_BAR,
                            theme = theme
                        ),
                        titleId = R.string.reader_setting_enable_status_bar,
                        isEnabled = style.needShowStatusBar(),
                        subTitleId = null
                    )
                )
            )

            allItems.addAll(scrollableItems)

            // Returns text rows, then the optional two-columns row, then gestures, colours,
            // optional page-turn rows and show-on-page rows, in that order.
            return allItems
        } else {
            // The other layout writes every row directly into one list, so the order of the
            // statements below is the order of the panel.
            val allItems = mutableListOf<DelegateAdapterItem>()

            allItems.addAll(
                listOf<DelegateAdapterItem>(
                    ReaderSettingsTitleAdapterItem(
                        theme = theme,
                        label = view.provideString(R.string.reader_settings_text),
                        isFirst = false
                    ),
                    ReaderSettingsPercentAdapterItem(
                        readerSetting = ReaderNumberSetting(
                            readerSettingType = ReaderSettingType.FONT_SIZE,
                            theme = theme
                        ),
                        label = view.provideString(R.string.reader_settings_font_size),
                        currentValue = style.fontSize.toInt(),
                    ),
                    ReaderSettingsSelectAdapterItem(
                        readerSetting = ReaderBooleanSetting(
                            readerSettingType = ReaderSettingType.FONT,
                            theme = theme
                        ),
                        label = R.string.reader_setting_typeface_content_description,
                        currentValue = fontsList[style.typeFaceNum].font,
                        isExpanded = areFontsExpanded
                    ),
                )
            )

            // Same font children as in the other layout, but the description argument is left out,
            // so these rows rely on the constructor's default for it.
            if (areFontsExpanded) {
                val fontsAdapterItem = mutableListOf<ReaderSettingSelectItemAdapterItem>()
                fontsList.forEach { font ->
                    fontsAdapterItem.add(
                        ReaderSettingSelectItemAdapterItem(
                            readerSetting = ReaderStringSetting(ReaderSettingType.FONT, theme),
                            label = font.font,
                            currentValue = fontsList[style.typeFaceNum].font
                        )
                    )
                }
                allItems.addAll(fontsAdapterItem)
            }

            // The orientation rows sit in the same place as in the other layout: after the fonts
            // and before justification.
            allItems.addAll(
                buildOrientationItems(
                    theme,
                    areOrientationsExpanded,
                    view,
                    style
                )
            )

            // The same four page layout rows as the other layout, with the same 0/1 mapping for
            // JUSTIFY. The hyphenation switch is built without a subTitleId argument.
            allItems.addAll(
                listOf<DelegateAdapterItem>(
                    ReaderSettingsPercentAdapterItem(
                        readerSetting = ReaderNumberSetting(
                            readerSettingType = ReaderSettingType.JUSTIFY,
                            theme = theme
                        ),
                        label = view.provideString(R.string.reader_setting_justify),
                        currentValue = if (style.justificationEnabled) 0 else 1
                    ),
                    ReaderSettingsPercentAdapterItem(
                        readerSetting = ReaderNumberSetting(
                            readerSettingType = ReaderSettingType.LINE_HEIGHT,
                            theme = theme
                        ),
                        label = view.provideString(R.string.reader_setting_line_spacing),
                        currentValue = style.lineSpacing.toInt()
                    ),
                    ReaderSettingsPercentAdapterItem(
                        readerSetting = ReaderNumberSetting(
                            readerSettingType = ReaderSettingType.SIDE_MARGIN,
                            theme = theme
                        ),
                        label = view.provideString(R.string.reader_setting_row_width),
                        currentValue = style.getLRMargin()
                    ),
                    ReaderSettingsSwitchAdapterItem(
                        readerSetting = ReaderBooleanSetting(
                            readerSettingType = ReaderSettingType.HYPHENATION,
                            theme = theme
                        ),
                        titleId = R.string.reader_setting_hyphenation,
                        isEnabled = style.hyphenationEnabled
                    ),
                )
            )


            // The two-columns switch is added for tablets only, directly after hyphenation.
            if (view.isTablet()) {
                allItems.add(
                    ReaderSettingsSwitchAdapterItem(
                        readerSetting = ReaderBooleanSetting(
                            readerSettingType = ReaderSettingType.TWO_COLUMNS,
                            theme = theme
                        ),
                        titleId = R.string.reader_enable_two_columns,
                        isEnabled = style.isTwoColumnsEnabled
                    )
                )
            }

            // In this layout the colour section comes before the gesture section. On isEink
            // devices it adds nothing.
            allItems.addAll(buildColorItems(theme, view, style))

            // The animation select row passes a string resource through currentValueResource
            // instead of a resolved string: animationType 1 picks the vertical text, and any other
            // value picks the horizontal text.
            allItems.addAll(
                listOf<DelegateAdapterItem>(
                    ReaderSettingsTitleAdapterItem(
                        theme = theme,
                        label = view.provideString(R.string.reader_settings_gesture),
                        isFirst = true
                    ),
                    ReaderSettingsSelectAdapterItem(
                        readerSetting = ReaderBooleanSetting(
                            readerSettingType = ReaderSettingType.ANIMATION_TYPE,
                            theme = theme
                        ),
                        label = R.string.reader_setting_animation,
                        isExpanded = areAnimationsExpanded,
                        currentValueResource = if (style.animationType == 1) {
                            R.string.reader_setting_change_page_vertical
                        } else {
                            R.string.reader_setting_change_page_horizontal
                        }
                    ),
                )
            )

            // Adds two option rows, always horizontal first and vertical second. Both carry the
            // resolved text of the current mode as currentValue. For example, animationType 1
            // gives rows labelled with the horizontal and vertical strings, each with currentValue
            // set to the vertical string.
            if (areAnimationsExpanded) {

                val items = mutableListOf(
                    view.provideString(R.string.reader_setting_change_page_horizontal),
                    view.provideString(R.string.reader_setting_change_page_vertical)
                )

                val animationSettingAdapterItems =
                    items.map { animationTypeName ->
                        ReaderSettingSelectItemAdapterItem(
                            readerSetting = ReaderStringSetting(
                                readerSettingType = ReaderSettingType.ANIMATION_TYPE,
                                theme = theme
                            ),
                            label = animationTypeName,
                            description = null,
                            currentValue = view.provideString(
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

            // The rest of the gesture rows are added regardless of animation type, and the
            // show-on-page section is added in the same call. Here the tap zones switch uses the
            // left-handed mode title with no subtitle. Eight items are built; listOfNotNull drops
            // the two isEink nulls, so six are added when isEink is true.
            allItems.addAll(
                listOfNotNull(
                    ReaderSettingsSwitchAdapterItem(
                        readerSetting = ReaderBooleanSetting(
                            readerSettingType = ReaderSettingType.NAV_VOLUME_BUTTONS,
                            theme = theme
                        ),
                        titleId = R.string.reader_setting_use_volume_buttons,
                        isEnabled = style.isTurnByVolumeButtons
                    ),
                    ReaderSettingsSwitchAdapterItem(
                        readerSetting = ReaderBooleanSetting(
                            readerSettingType = ReaderSettingType.RIGHT_TO_LEFT,
                            theme = theme
                        ),
                        titleId = R.string.reader_setting_lefthanded_mode,
                        isEnabled = style.isTapZonesReversed
                    ),
                    if (appConfigurationProvider.isEink) {
                        null
                    } else {
                        ReaderSettingsSwitchAdapterItem(
                            readerSetting = ReaderBooleanSetting(
                                readerSettingType = ReaderSettingType.BRIGHTNESS_BY_GESTURE,
                                theme = theme
                            ),
                            titleId = R.string.reader_setting_light_gesture,
                            isEnabled = style.isBrightnessByGesture
                        )
                    },
                    ReaderSettingsSwitchAdapterItem(
                        readerSetting = ReaderBooleanSetting(
                            readerSettingType = ReaderSettingType.SYNC_CONFIRM,
                            theme = theme
                        ),
                        titleId = R.string.reader_setting_need_confirm,
                        isEnabled = style.syncDialogNeedConfirm
                    ),
                    if (appConfigurationProvider.isEink) {
                        null
                    } else {
                        ReaderSettingsSwitchAdapterItem(
                            readerSetting = ReaderBooleanSetting(
                                readerSettingType = ReaderSettingType.SYNC_SETTINGS,
                                theme = theme
                            ),
                            titleId = R.string.reader_settings_enable_sync,
                            isEnabled = style.isSyncSettingsEnabled
                        )
                    },
                    ReaderSettingsTitleAdapterItem(
                        theme = theme,
                        label = view.provideString(R.string.reader_settings_show_on_page),
                        isFirst = true
                    ),
                    ReaderSettingsSwitchAdapterItem(
                        readerSetting = ReaderBooleanSetting(
                            readerSettingType = ReaderSettingType.SHOW_TITLE,
                            theme = theme
                        ),
                        titleId = R.string.reader_setting_book_title,
                        isEnabled = style.isShowTitle
                    ),
                    ReaderSettingsSwitchAdapterItem(
                        readerSetting = ReaderBooleanSetting(
                            readerSettingType = ReaderSettingType.SHOW_STATUS_BAR,
                            theme = theme
                        ),
                        titleId = R.string.reader_setting_enable_status_bar,
                        isEnabled = style.needShowStatusBar()
                    )
                )
            )

            // Returns the single list. Unlike the other layout, it contains no page-turn section.
            return allItems
        }
    }

    /**
     * Builds the short panel with the same font-index precondition: fontsList[style.typeFaceNum]
     * must exist. isLastOnboardingStepSkipped is only passed on to the show-more row.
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

        // Each of the first three rows is checked against isEink separately, and listOfNotNull
        // drops the nulls. Without isEink this call adds five rows; with it, two, and the list
        // starts at the font size row.
        allItems.addAll(
            listOfNotNull(
                if (appConfigurationProvider.isEink) {
                    null
                } else {
                    ReaderSettingsSeekBarAdapterItem(
                        readerSetting = ReaderNumberSetting(ReaderSettingType.BRIGHTNESS, theme),
                        currentValue = style.brightness
                    )
                },
                if (appConfigurationProvider.isEink) {
                    null
                } else {
                    // The switch and the seek bar both read style.brightness. A value of -1 turns
                    // the system brightness switch on; any other value leaves it off.
                    ReaderSettingsSwitchAdapterItem(
                        readerSetting = ReaderBooleanSetting(
                            ReaderSettingType.SYSTEM_BRIGHTNESS,
                            theme
                        ),
                        titleId = R.string.reader_settings_system_brightness,
                        isEnabled = style.brightness == -1,
                        subTitleId = null
                    )
                },
                if (appConfigurationProvider.isEink) {
                    null
                } else {
                    ReaderSettingsThemeAdapterItem(
                        readerSetting = ReaderStringSetting(
                            readerSettingType = ReaderSettingType.THEME,
                            theme = theme
                        ),
                        label = view.provideString(ru.calvovel.android.reader.settings.R.string.theme_setting_name),
                        currentTheme = style.theme,
                        customColors = style.isCustomColors,
                        background = style.oReaderBook.background,
                        font = style.oReaderBook.fontColor,
                    )
                },
                ReaderSettingsPercentAdapterItem(
                    readerSetting = ReaderNumberSetting(
                        readerSettingType = ReaderSettingType.FONT_SIZE,
                        theme = theme
                    ),
                    label = view.provideString(R.string.reader_settings_font_size),
                    currentValue = style.fontSize.toInt()
                ),
                ReaderSettingsSelectAdapterItem(
                    readerSetting = ReaderBooleanSetting(
                        readerSettingType = ReaderSettingType.FONT,
                        theme = theme
                    ),
                    label = R.string.reader_setting_typeface_content_description,
                    currentValue = fontsList[style.typeFaceNum].font,
                    isExpanded = areFontsExpanded
                ),
            )
        )

        // Font children follow the font select row directly, in fontsList order, all marked with
        // the name of the current font.
        if (areFontsExpanded) {
            val fontsAdapterItem = mutableListOf<ReaderSettingSelectItemAdapterItem>()
            fontsList.forEach { font ->
                fontsAdapterItem.add(
                    ReaderSettingSelectItemAdapterItem(
                        readerSetting = ReaderStringSetting(
                            readerSettingType = ReaderSettingType.FONT,
                            theme = theme
                        ),
                        label = font.font,
                        description = null,
                        currentValue = fontsList[style.typeFaceNum].font
                    )
                )
            }
            allItems.addAll(fontsAdapterItem)
        }

        // Animation type 1 means vertical scrolling
        allItems.add(
            ReaderSettingsSwitchAdapterItem(
                readerSetting = ReaderBooleanSetting(
                    readerSettingType = ReaderSettingType.VERTICAL_SCROLL,
                    theme = theme),
                titleId = R.string.reader_settings_vertical_scroll,
                isEnabled = style.animationType == 1,
                subTitleId = null)
        )

        // The show-more row is always appended last, with isEnabled fixed to true.
        allItems.add(
            ReaderSettingsShowMoreAdapterItem(
                readerSetting = ReaderBooleanSetting(
                    readerSettingType = ReaderSettingType.SHOW_MORE_SETTINGS,
                    theme = theme
                ),
                label = view.provideString(R.string.reader_settings_all_settings_title),
                isEnabled = true,
                isLastOnboardingStepSkipped = isLastOnboardingStepSkipped
            )
        )

        return allItems
    }

    /**
     * Returns a new list holding the colour section. The callers append it with addAll.
     */
    private fun buildColorItems(
        theme: ReaderSettingTheme,
        view: ReaderSettingsView,
        style: OReaderBookStyle,
    ): MutableList<DelegateAdapterItem> {
        val colorItems = mutableListOf<DelegateAdapterItem>()
        // When isEink is true the whole block is skipped and the empty list is returned, so
        // neither the section title nor any colour row is added.
        if (appConfigurationProvider.isEink.not()) {
            colorItems.add(
                ReaderSettingsTitleAdapterItem(
                    theme = theme,
                    label = view.provideString(R.string.reader_settings_colors),
                    isFirst = true
                )
            )

            // Brightness rows: the seek bar shows the stored value, and the switch below is on
            // only when that value is -1.
            colorItems.add(
                ReaderSettingsSeekBarAdapterItem(
                    readerSetting = ReaderNumberSetting(ReaderSettingType.BRIGHTNESS, theme),
                    currentValue = style.brightness
                )
            )

            colorItems.add(
                ReaderSettingsSwitchAdapterItem(
                    readerSetting = ReaderBooleanSetting(ReaderSettingType.SYSTEM_BRIGHTNESS, theme),
                    titleId = R.string.reader_settings_system_brightness,
                    isEnabled = style.brightness == -1,
                    subTitleId = null
                )
            )

            // Theme rows are collected in order: theme picker, system theme switch, custom colours
            // switch, then the palette when it applies. They are appended after the brightness
            // rows.
            val themeAdapterItem = mutableListOf<DelegateAdapterItem>()

            themeAdapterItem.add(
                ReaderSettingsThemeAdapterItem(
                    readerSetting = ReaderStringSetting(ReaderSettingType.THEME, theme),
                    label = view.provideString(ru.calvovel.android.reader.settings.R.string.theme_setting_name),
                    currentTheme = style.theme,
                    customColors = style.isCustomColors,
                    background = style.oReaderBook.background,
                    font = style.oReaderBook.fontColor
                )
            )

            // The switch is on only when style.theme equals "system" exactly, which is
            // case-sensitive. Because the literal is on the left, a null theme yields false
            // instead of throwing.
            themeAdapterItem.add(
                ReaderSettingsSwitchAdapterItem(
                    readerSetting = ReaderBooleanSetting(ReaderSettingType.SYSTEM_THEME, theme),
                    titleId = R.string.reader_settings_system_theme,
                    isEnabled = "system" == style.theme,
                    subTitleId = null
                )
            )

            themeAdapterItem.add(
                ReaderSettingsSwitchAdapterItem(
                    readerSetting = ReaderBooleanSetting(ReaderSettingType.ENABLE_CUSTOM_COLORS, theme),
                    titleId = R.string.reader_setting_custom_colors,
                    isEnabled = style.isCustomColors,
                    subTitleId = null
                )
            )

            // The palette row is added only while custom colours are on. Both colours are turned
            // into display strings by view.provideColorString.
            if (style.isCustomColors) {
                themeAdapterItem.add(
                    ReaderSettingsPaletteAdapterItem(
                        readerFontSetting = ReaderNumberSetting(ReaderSettingType.CUSTOM_FONT, theme),
                        readerBackgorundSetting = ReaderNumberSetting(
                            ReaderSettingType.CUSTOM_BACKGROUND,
                            theme
                        ),
                        label = "",
                        currentFont = view.provideColorString(style.oReaderBook.fontColor),
                        currentBackground = view.provideColorString(style.oReaderBook.background)
                    )
                )
            }

            // Appends the theme rows after the title and brightness rows, completing the section.
            colorItems.addAll(themeAdapterItem)
        }
        return colorItems
    }

    /**
     * Returns the orientation select row, followed by its three option rows when
     * isOrientationGroupExpanded is true.
     */
    private fun buildOrientationItems(
        theme: ReaderSettingTheme,
        isOrientationGroupExpanded: Boolean,
        view: ReaderSettingsView,
        style: OReaderBookStyle,
    ): MutableList<DelegateAdapterItem> {
        val orientationItems = mutableListOf<DelegateAdapterItem>()

        // Maps the stored value to a title: ORIENTATION_UNDEFINED (0) gives auto,
        // ORIENTATION_PORTRAIT (1) gives vertical, and ORIENTATION_LANDSCAPE (2) or any other
        // value gives horizontal.
        val selectedOrientationTitleResId =
            when (style.orientationSetting) {
                Configuration.ORIENTATION_UNDEFINED -> R.string.reader_orientation_auto
                Configuration.ORIENTATION_PORTRAIT -> R.string.reader_orientation_vertical
                else -> R.string.reader_orientation_horizontal
            }
        // Resolved once and reused for the select row and every option row, so all of them carry
        // the same current-value text.
        val selectedOrientationTitle = view.provideString(selectedOrientationTitleResId)

        orientationItems.add(
            ReaderSettingsSelectAdapterItem(
                readerSetting = ReaderBooleanSetting(ReaderSettingType.ORIENTATION, theme),
                label = R.string.reader_settings_orientation,
                currentValue = selectedOrientationTitle,
                isExpanded = isOrientationGroupExpanded
            )
        )

        if (isOrientationGroupExpanded) {

            // The option order is fixed (auto, vertical, horizontal) whatever the current setting.
            val items =
                listOf(
                    R.string.reader_orientation_auto,
                    R.string.reader_orientation_vertical,
                    R.string.reader_orientation_horizontal,
                )

            // Each option's label is its own resolved string. Only the option whose label text
            // equals selectedOrientationTitle matches the stored setting.
            val orientationSettingAdapterItems =
                items.map { orientationTypeNameRes ->
                    ReaderSettingSelectItemAdapterItem(
                        readerSetting = ReaderStringSetting(
                            readerSettingType = ReaderSettingType.ORIENTATION,
                            theme = theme
                        ),
                        label = view.provideString(orientationTypeNameRes),
                        description = null,
                        currentValue = selectedOrientationTitle
                    )
                }
            orientationItems.addAll(orientationSettingAdapterItems)
        }

        // Holds one row when collapsed and four when expanded.
        return orientationItems
    }

}
