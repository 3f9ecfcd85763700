/*
 * Two-argument Kotlin callback holding every input of ReaderRoot so it can be run again with
 * identical values when Compose calls it with a Composer. Nothing captured is inspected; the only
 * work done on invoke is rebuilding the two flag words.
 */
package ru.calvovel.android.reader.readernew.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.contract.ReaderBridge;
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController;

/**
 * Delegates all captured arguments to ReaderRoot.
 */
public final class ReaderRootComposable implements Function2 {
    public final ReaderBridge bridge;
    public final ReaderHosts hosts;
    public final NewSelectionController selectionController;
    /**
     * Passed as a MutableState, unlike state and secondState, so ReaderRoot receives a handle it
     * can write through.
     */
    public final MutableState mutableState;
    public final State state;
    /**
     * A primitive long, forwarded without boxing.
     */
    public final long extraLong;
    public final State secondState;
    /**
     * Callbacks are numbered by position: onAction1 to onAction3 and onValue1 to onValue3 follow
     * ReaderRoot's parameter order.
     */
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Function1 onValue1;
    public final Function1 onValue2;
    public final Function1 onValue3;
    /**
     * Two flag words because ReaderRoot takes two; invoke sets bit 0 only on the first.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public ReaderRootComposable(ReaderBridge bridge, ReaderHosts hosts, NewSelectionController selectionController,
                                MutableState mutableState, State state, long extraLong, State secondState,
                                Function0 onAction1, Function0 onAction2, Function0 onAction3,
                                Function1 onValue1, Function1 onValue2, Function1 onValue3,
                                int changedFlags, int changedFlags2) {
        this.bridge = bridge;
        this.hosts = hosts;
        this.selectionController = selectionController;
        this.mutableState = mutableState;
        this.state = state;
        this.extraLong = extraLong;
        this.secondState = secondState;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.onValue1 = onValue1;
        this.onValue2 = onValue2;
        this.onValue3 = onValue3;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // With three Function0 and three Function1 values in a row, reordering these arguments
        // would still compile yet swap callbacks, so keep them aligned with ReaderRoot.
        ReaderRootKt.ReaderRoot(
                this.bridge, this.hosts, this.selectionController,
                this.mutableState, this.state, this.extraLong, this.secondState,
                this.onAction1, this.onAction2, this.onAction3,
                this.onValue1, this.onValue2, this.onValue3,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2));
        return Unit.INSTANCE;
    }
}
