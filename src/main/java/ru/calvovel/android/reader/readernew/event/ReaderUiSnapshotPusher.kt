/*
 * Sends the visibility of four panel hosts to the reader bridge as UiSnapshot-updating functions
 * while the owner is at least STARTED. The compact settings, full settings and font-picker flows
 * merge into one flag sent as PanelsVisibleUpdate, and the lists screen's flow is sent as
 * ListsVisibleUpdate. repeatOnLifecycle cancels both collectors below STARTED and resubscribes
 * them on return.
 */
package ru.calvovel.android.reader.readernew.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ru.calvovel.android.reader.readernew.additional.fontpicker.ReaderFontPickerHost
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsScreenHost
import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsCompactHost
import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsFullHost
import ru.calvovel.android.reader.readernew.contract.ReaderBridge

class ReaderUiSnapshotPusher(
    private val bridge: ReaderBridge,
    private val compactSettingsHost: ReaderSettingsCompactHost,
    private val fullSettingsHost: ReaderSettingsFullHost,
    private val fontPickerHost: ReaderFontPickerHost,
    private val listsScreenHost: ReaderListsScreenHost,
) {
    fun start(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // combine emits only after all three flows have produced a value, then on each
                    // change: false, true, false gives true.
                    combine(
                        compactSettingsHost.isVisibleFlow,
                        fullSettingsHost.isVisibleFlow,
                        fontPickerHost.isVisibleFlow
                    ) { compactVisible, fullVisible, fontVisible ->
                        compactVisible || fullVisible || fontVisible
                    }.collect { panelsVisible ->
                        bridge.reportUiSnapshot(PanelsVisibleUpdate(panelsVisible))
                    }
                }
                // This is a separate child coroutine because collect suspends, so it runs
                // alongside the combined collector.
                launch {
                    listsScreenHost.isVisibleFlow.collect { listsVisible ->
                        bridge.reportUiSnapshot(ListsVisibleUpdate(listsVisible))
                    }
                }
            }
        }
    }
}
