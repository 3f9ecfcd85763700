/*
 * Gathers one host of each reader screen type into a single immutable value, so every host can be
 * handed over together as one object.
 */
package ru.calvovel.android.reader.readernew.ui

import ru.calvovel.android.reader.readernew.additional.fontpicker.ReaderFontPickerHost
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsScreenHost
import ru.calvovel.android.reader.readernew.additional.menu.ReaderMenuScreenHost
import ru.calvovel.android.reader.readernew.additional.noteeditor.NoteEditorScreenHost
import ru.calvovel.android.reader.readernew.additional.search.ReaderSearchScreenHost
import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsCompactHost
import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsFullHost

/**
 * As a data class, its equals, hashCode and copy take all seven properties into account, so two
 * bundles match only when every host is equal under its own equals.
 */
data class ReaderHosts(
    val compactSettings: ReaderSettingsCompactHost,
    val fullSettings: ReaderSettingsFullHost,
    val fontPicker: ReaderFontPickerHost,
    val lists: ReaderListsScreenHost,
    val search: ReaderSearchScreenHost,
    val noteEditor: NoteEditorScreenHost,
    val menu: ReaderMenuScreenHost,
)
