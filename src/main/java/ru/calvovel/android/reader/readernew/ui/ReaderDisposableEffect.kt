/*
 * Serves as the body of a Compose disposable effect. On entering composition it attaches the
 * presenter, the draft comments view model and a selection clear action to the bridge. It then
 * pushes the presenter's current location so the bridge starts in sync. It returns a dispose
 * object built from the deps and retained holder, which carries the teardown.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import ru.calvovel.android.reader.readernew.bridge.ReaderBridgeImpl
import ru.calvovel.android.reader.readernew.presentation.ReaderRetainedHolder
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonViewModel
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter

// Подключение presenter и зависимостей к bridge; возвращает обработчик onDispose
internal class ReaderDisposableEffect(
    private val deps: ReaderScreenDeps,
    private val presenter: ReaderPresenter,
    private val draftCommentsButtonViewModel: DraftCommentsButtonViewModel,
    private val selectionController: NewSelectionController,
    private val retainedHolder: ReaderRetainedHolder,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        scope.onAttachAndCleanup(
            presenter,
            deps.bridgeImpl,
            draftCommentsButtonViewModel,
            selectionController,
        )
        // Each run of the effect builds a fresh dispose object.
        return ReaderScreenReaderScreenLambdaInlinedOnDisposeClosure24x0x1(deps, retainedHolder)
    }
}

private fun DisposableEffectScope.onAttachAndCleanup(
    presenter: ReaderPresenter,
    bridge: ReaderBridgeImpl,
    draftCommentsButtonViewModel: DraftCommentsButtonViewModel,
    selectionController: NewSelectionController,
) {
    bridge.attachPresenter(presenter)
    bridge.attachDraftCommentsButtonViewModel(draftCommentsButtonViewModel)
    bridge.attachComposeSelectionClearAction { selectionController.clear() }
    // Attaching comes before this push, so the bridge already has its presenter when the first
    // location arrives.
    presenter.readerLocationSnapshot.let { location ->
        bridge.onReaderLocationChanged(location)
    }
}
