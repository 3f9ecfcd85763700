/*
 * One-shot layout listener that starts the reader presenter with the start settings after the
 * view's next layout pass.
 */
package ru.calvovel.android.reader.readernew.ui

import android.view.View
import ru.calvovel.android.reader.model.ReaderStartSettings
import ru.calvovel.android.reader.ui.ReaderView
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter

internal class ReaderScreenEffectsReaderLifecycleEffectsLambdaInlinedDoOnLayoutClosure0x0x0x1(
private val presenter: ReaderPresenter,
private val deps: ReaderScreenDeps,
private val settings: ReaderStartSettings,
) : View.OnLayoutChangeListener {
override fun onLayoutChange(
v: View,
left: Int,
top: Int,
right: Int,
bottom: Int,
oldLeft: Int,
oldTop: Int,
oldRight: Int,
oldBottom: Int,
) {
// Unregistering before starting means later layout passes never call onStart again.
v.removeOnLayoutChangeListener(this)
presenter.onStart(deps.bridge as ReaderView, settings)
}
}
