/*
 * No-argument Kotlin callback that closes out a gesture across three collaborators: the gesture
 * coordinator, the selection controller and the bridge.
 */
package ru.calvovel.android.reader.readernew.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo;
import ru.calvovel.android.reader.readernew.contract.ReaderBridge;
import ru.calvovel.android.reader.readernew.ui.components.gesture.ReaderGestureCoordinator;
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController;

/**
 * Ends the gesture and hands a released selection, if any, to the bridge.
 */
public final class GestureEndAction implements Function0 {
    public final ReaderGestureCoordinator coordinator;
    public final NewSelectionController selectionController;
    public final ReaderBridge bridge;

    public GestureEndAction(ReaderGestureCoordinator coordinator, NewSelectionController selectionController, ReaderBridge bridge) {
        this.coordinator = coordinator;
        this.selectionController = selectionController;
        this.bridge = bridge;
    }

    @Override
    public final Object invoke() {
        // The coordinator hears of the end before release() is called, and it does so whether or
        // not any selection exists.
        this.coordinator.onGestureEnded();
        SelectionInfo selectionInfo = this.selectionController.release();
        // When release() returns null the bridge is not called, so it hears only of non-null
        // selections.
        if (selectionInfo != null) {
            this.bridge.notifyComposeSelectionReady(selectionInfo);
        }
        return Unit.INSTANCE;
    }
}
