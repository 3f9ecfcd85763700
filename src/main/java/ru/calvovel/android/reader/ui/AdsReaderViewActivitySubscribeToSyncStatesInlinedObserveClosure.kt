/*
 * Collects reader sync states and hides the voice-text toolbar item once a book is connected,
 * keeping the settings badge hidden while the item changes.
 */
package ru.calvovel.android.reader.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.R
import ru.calvovel.android.book.sync.position.ui.ReaderSyncTextState

class AdsReaderViewActivitySubscribeToSyncStatesInlinedObserveClosure<T>(
    private val activity: AdsReaderViewActivity
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Callers must collect a flow of ReaderSyncTextState; any other element type fails this
        // cast.
        val state = value as ReaderSyncTextState
        val menuItem = activity.toolbar.menu.findItem(R.id.menu_item_voice_text)
        // Computed before the item changes, so it records whether the badge was showing alongside
        // a visible item.
        val isSettingsBadgeVisibleWhenVisibleMenuItem =
            activity.settingsBadge?.isVisible == true && menuItem?.isVisible == true
        // Only a visible item is touched, so once a connected book hides it, this collector never
        // shows it again.
        if (menuItem?.isVisible == true) {
            if (isSettingsBadgeVisibleWhenVisibleMenuItem) {
                activity.updateSettingsBadgeIsVisible(false)
            }
            // Visible only while no book is connected.
            menuItem.isVisible = state.connectedBook == null
            if (isSettingsBadgeVisibleWhenVisibleMenuItem) {
                activity.updateSettingsBadgeIsVisible(true)
            }
        }
    }
}
