/*
 * Restart lambda for PagesView. It stores the pages state, the selection controller, six
 * callbacks, the loading flag, the horizontal-navigation flag, the gesture coordinator, the
 * modifier and two changed words. Invoking it replays PagesView with those values in the captured
 * order. There is no defaults mask, so every argument is passed explicitly.
 */
package ru.calvovel.android.reader.readernew.ui.components.render;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import ru.calvovel.android.reader.readernew.ui.components.gesture.ReaderGestureCoordinator;
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController;

public final class ReaderPagesListFlagContent implements Function2 {
    public final ReaderPagesState state;
    public final NewSelectionController selectionController;
    public final Function4 onPageRender;
    public final Function3 onTextLineTap;
    public final Function1 onPageChange;
    public final Function0 onRetry;
    public final Function1 onItemClick;
    public final Function0 onTap;
    public final boolean isLoading;
    public final boolean allowHorizontalPageNavigation;
    public final ReaderGestureCoordinator gestureCoordinator;
    public final Modifier modifier;
    /**
     * First changed word, covering the first ten of the twelve parameters at 3 bits each after bit
     * 0.
     */
    public final int changed;
    /**
     * Second changed word, covering the eleventh and twelfth parameters, which do not fit in the
     * first.
     */
    public final int changed1;

    public ReaderPagesListFlagContent(ReaderPagesState state, NewSelectionController selectionController, Function4 onPageRender, Function3 onTextLineTap, Function1 onPageChange, Function0 onRetry, Function1 onItemClick, Function0 onTap, boolean isLoading, boolean allowHorizontalPageNavigation, ReaderGestureCoordinator gestureCoordinator, Modifier modifier, int changed, int changed1) {
        this.state = state;
        this.selectionController = selectionController;
        this.onPageRender = onPageRender;
        this.onTextLineTap = onTextLineTap;
        this.onPageChange = onPageChange;
        this.onRetry = onRetry;
        this.onItemClick = onItemClick;
        this.onTap = onTap;
        this.isLoading = isLoading;
        this.allowHorizontalPageNavigation = allowHorizontalPageNavigation;
        this.gestureCoordinator = gestureCoordinator;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // changedArg is ignored. The first word gets bit 0 ORed in before normalisation, the
        // second is only normalised, and both go through updateChangedFlags before the replay.
        ReaderPagesListKt.PagesView(this.state, this.selectionController, this.onPageRender, this.onTextLineTap, this.onPageChange, this.onRetry, this.onItemClick, this.onTap, this.isLoading, this.allowHorizontalPageNavigation, this.gestureCoordinator, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
