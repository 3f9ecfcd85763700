package ru.calvovel.android.reader.readernew.ui.components.render;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import ru.calvovel.android.reader.readernew.ui.components.gesture.ReaderGestureCoordinator;
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController;

/**
 * Restart lambda for ReaderPagesList. It stores every argument of the original call: the pages
 * state, the selection controller, six callbacks, the scroll and zoom states, the gesture
 * coordinator, the modifier, two changed words and a defaults mask. Invoking it replays
 * ReaderPagesList with those values in the same order. No field is read or changed here, so
 * whatever the callbacks or states do happens only inside ReaderPagesList.
 */
public final class ReaderPagesListContent implements Function2 {
    public final ReaderPagesState state;
    public final NewSelectionController selectionController;
    public final Function4 onPageRender;
    public final Function3 onTextLineTap;
    public final Function1 onPageChange;
    public final Function0 onRetry;
    public final Function1 onItemClick;
    public final Function0 onTap;
    public final State scrollState;
    public final State zoomState;
    public final ReaderGestureCoordinator gestureCoordinator;
    public final Modifier modifier;
    /**
     * First changed word. Compose spends 3 bits per parameter after bit 0, so one int covers 10
     * parameters.
     */
    public final int changed;
    /**
     * Second changed word for the parameters beyond the tenth. Twelve parameters need 36 bits,
     * which is more than one word holds.
     */
    public final int changed1;
    /**
     * Bit mask of the parameters that take their default values in ReaderPagesList.
     */
    public final int defaults;

    public ReaderPagesListContent(ReaderPagesState state, NewSelectionController selectionController, Function4 onPageRender, Function3 onTextLineTap, Function1 onPageChange, Function0 onRetry, Function1 onItemClick, Function0 onTap, State scrollState, State zoomState, ReaderGestureCoordinator gestureCoordinator, Modifier modifier, int changed, int changed1, int defaults) {
        this.state = state;
        this.selectionController = selectionController;
        this.onPageRender = onPageRender;
        this.onTextLineTap = onTextLineTap;
        this.onPageChange = onPageChange;
        this.onRetry = onRetry;
        this.onItemClick = onItemClick;
        this.onTap = onTap;
        this.scrollState = scrollState;
        this.zoomState = zoomState;
        this.gestureCoordinator = gestureCoordinator;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Only the first word gets bit 0 ORed in, because that bit lives in the first word. Both
        // words go through updateChangedFlags, and changedArg is ignored.
        ReaderPagesListKt.ReaderPagesList(this.state, this.selectionController, this.onPageRender, this.onTextLineTap, this.onPageChange, this.onRetry, this.onItemClick, this.onTap, this.scrollState, this.zoomState, this.gestureCoordinator, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
