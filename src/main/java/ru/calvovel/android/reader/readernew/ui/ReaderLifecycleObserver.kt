/*
 * Forwards activity lifecycle events to the reader presenter, ads controller, sync helper and
 * bridge. Start is deferred until the window's decor view has a finished layout. Resume and pause
 * reach the ads controller and the presenter in a fixed order, and stop reaches only the
 * presenter.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.grid.FunctionDispatcher
import app.di.typed
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ru.calvovel.android.reader.model.ReaderStartSettings
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.ui.ReaderView
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter

internal class ReaderLifecycleObserver(
    private val activity: AppCompatActivity,
    private val syncHelper: ReaderSyncHelper,
    private val deps: ReaderScreenDeps,
    private val presenter: ReaderPresenter,
    private val startSettings: ReaderStartSettings
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                val decor = activity.window.decorView
                // The presenter starts right away only when the decor view is laid out and has no
                // pending layout request; otherwise start waits for a layout change callback built
                // from the same presenter, deps and settings.
                if (decor.isLaidOut && !decor.isLayoutRequested) {
                    // The cast requires deps.bridge to also implement ReaderView, or it throws
                    // ClassCastException.
                    presenter.onStart(deps.bridge as ReaderView, startSettings)
                } else {
                    decor.addOnLayoutChangeListener(
                        ReaderScreenEffectsReaderLifecycleEffectsLambdaInlinedDoOnLayoutClosure0x0x0x1(
                            presenter,
                            deps,
                            startSettings
                        )
                    )
                }
            }
            Lifecycle.Event.ON_RESUME -> {
                syncHelper.setCurrentActivity(activity)
                deps.adsController.onResume()
                deps.bridge.reportUiSnapshot(FunctionDispatcher(activity, 5).typed())
                presenter.onResume()
            }
            Lifecycle.Event.ON_PAUSE -> {
                deps.adsController.onPause()
                presenter.onPause()
            }
            // Create, destroy and any other event fall to the empty branch and are ignored.
            Lifecycle.Event.ON_STOP -> presenter.onStop()
            else -> Unit
        }
    }
}
