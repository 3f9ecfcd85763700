/*
 * Starts the view model's bookmark sync each time the observed lifecycle reaches ON_STOP, when the
 * screen leaves the foreground; every other event is ignored.
 */
package ru.calvovel.android.feature.pdfreader.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class BookmarkSyncObserver(
    val viewModel: PdfRenderViewModel,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (event) {
            Lifecycle.Event.ON_STOP -> viewModel.startBookmarkSync()
            else -> {}
        }
    }
}
