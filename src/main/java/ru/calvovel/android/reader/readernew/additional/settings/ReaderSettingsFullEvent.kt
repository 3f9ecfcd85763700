/*
 * The two events the full reader settings screen can report: Back and Closed.
 */
package ru.calvovel.android.reader.readernew.additional.settings

sealed interface ReaderSettingsFullEvent {
    data object Back : ReaderSettingsFullEvent
    data object Closed : ReaderSettingsFullEvent
}
