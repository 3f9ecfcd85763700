/*
 * Combines the book style, whether the reader interface is visible, and whether the full settings
 * and lists screens are visible into one status bar appearance value. While the activity is at
 * least started, each new non-null value goes to a StatusBarAppearanceCollector.
 */
package ru.calvovel.android.reader.readernew

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Collects the status bar appearance inputs while the activity is at least started.
 */
internal class NewAdsReaderViewActivityObserveStatusBarAppearanceClosure(
    private val activity: NewAdsReaderViewActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The block is cancelled when the activity drops below STARTED and run again on return, so
        // all four sources are subscribed afresh.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // combine emits only after all four flows have emitted once. Null results from the
            // transform are dropped, and equal repeats are skipped so the collector sees only
            // changes.
            combine(
                activity.readerBridge.bookStyle,
                activity.readerBridge.state.map { it.interfaceVisible }.distinctUntilChanged(),
                activity.fullSettingsHost.isVisibleFlow,
                activity.listsScreenHost.isVisibleFlow,
                NewAdsReaderViewActivityObserveStatusBarAppearanceClosure1x1x2(),
            ).filterNotNull().distinctUntilChanged().collect(StatusBarAppearanceCollector(activity))
        }
    }
}
