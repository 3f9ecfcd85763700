/*
 * Restart holder for NexBookInSeriesKt.nextBookInSeriesBlockLayout. It keeps the modifier,
 * progress State, view model, callbacks, content block, dismiss callback and SheetState, and
 * replays them with a fresh Composer whenever Compose restarts that scope.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockNextBookInSeries;

public final class NextBookInSeriesSheetComposable implements Function2 {
    public final Modifier modifier;
    /**
     * Progress is held as a State rather than a float, so the layout reads the live value on each
     * run.
     */
    public final State progressState;
    public final NextBookInSeriesBlockViewModel viewModel;
    public final NextBookInSeriesBlockCallBacks callBacks;
    public final ContentBlockNextBookInSeries content;
    public final Function0 onDismiss;
    /**
     * The same SheetState instance is passed on every restart, so the sheet's state carries over
     * instead of being recreated.
     */
    public final SheetState sheetState;
    public final int changedFlags;

    public NextBookInSeriesSheetComposable(Modifier modifier, State state, NextBookInSeriesBlockViewModel viewModel, NextBookInSeriesBlockCallBacks callBacks, ContentBlockNextBookInSeries content, Function0 function0, SheetState sheetState, int changedFlags) {
        this.modifier = modifier;
        this.progressState = state;
        this.viewModel = viewModel;
        this.callBacks = callBacks;
        this.content = content;
        this.onDismiss = function0;
        this.sheetState = sheetState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 forces the block layout to run its body on restart, and the other saved bits are
        // adapted by updateChangedFlags for this call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        NexBookInSeriesKt.nextBookInSeriesBlockLayout(
                modifier,
                progressState,
                viewModel,
                callBacks,
                content,
                onDismiss,
                sheetState,
                composer,
                updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
