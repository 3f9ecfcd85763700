/*
 * Restart function for the bottom bar: when its recompose scope is invalidated, it calls
 * PdfReaderBottomBar again with the page state, title, progress state, page count, modifier and
 * page-change callback captured from the first call, so no argument has to be recomputed.
 */
package ru.calvovel.android.feature.pdfreader.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PdfReaderBottomBarContent2 implements Function2 {
    public final Modifier $modifier;
    public final Function1 $onPageChange;
    public final int $pageCount;
    public final State $pageState;
    public final String $title;
    public final State $progressState;
    public final int $$changed;

    public PdfReaderBottomBarContent2(State pageState, String title, State progressState, int pageCount, Modifier modifier, Function1 onPageChange, int changed) {
        $pageState = pageState;
        $title = title;
        $progressState = progressState;
        $pageCount = pageCount;
        $modifier = modifier;
        $onPageChange = onPageChange;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Setting bit 0 of the captured flags marks this call as a forced recomposition.
        // updateChangedFlags then adapts the flags for the new call; for example, captured 0
        // becomes 1 before conversion.
        int $dirty = $$changed | 1;
        PdfReaderBottomBarKt.PdfReaderBottomBar($pageState, $title, $progressState, $pageCount, $modifier, $onPageChange, $composer, RecomposeScopeImplKt.updateChangedFlags($dirty));
        return Unit.INSTANCE;
    }
}
