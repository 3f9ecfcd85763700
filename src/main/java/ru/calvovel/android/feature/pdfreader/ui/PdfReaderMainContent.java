/*
 * Holds every argument of PdfReaderLayoutKt.PdfReaderMain, including three changed-flag words, and
 * replays that call with the Composer handed to invoke. The arguments go out in the constructor's
 * order, with the composer inserted before the flags.
 */
package ru.calvovel.android.feature.pdfreader.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PdfReaderMainContent implements Function2 {
    public final PdfReaderCallbacks $callbacks;
    public final State $isMenuVisibleState;
    public final UiState $uiState;
    public final MutableState $barVisibilityState;
    public final State $progressState;
    /**
     * Three flag words are kept because the call takes three, and each is treated differently on
     * replay.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final boolean $isFullScreen;
    public final boolean $isLandscape;
    public final State $isLoadingState;
    public final Modifier $modifier;
    public final State $pageIndexState;
    public final State $pageListState;

    /**
     * The booleans are copied as values at construction, while the State objects are kept as
     * references. The replay therefore passes the same state holders, not snapshots of their
     * values.
     */
    public PdfReaderMainContent(UiState uiState, State isLoadingState, State pageListState, boolean isLandscape, boolean isFullScreen, State isMenuVisibleState, PdfReaderCallbacks callbacks, State pageIndexState, MutableState barVisibilityState, State progressState, Modifier modifier, int changed, int changed1, int changed2) {
        this.$uiState = uiState;
        this.$isLoadingState = isLoadingState;
        this.$pageListState = pageListState;
        this.$isLandscape = isLandscape;
        this.$isFullScreen = isFullScreen;
        this.$isMenuVisibleState = isMenuVisibleState;
        this.$callbacks = callbacks;
        this.$pageIndexState = pageIndexState;
        this.$barVisibilityState = barVisibilityState;
        this.$progressState = progressState;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // Only the first word gets its lowest bit set; the first and second both go through
        // updateChangedFlags, and the third is forwarded exactly as stored. For example, a stored
        // first word of 0 becomes 1 before updating, while a second word of 0 is updated as 0.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        PdfReaderLayoutKt.PdfReaderMain(this.$uiState, this.$isLoadingState, this.$pageListState, this.$isLandscape, this.$isFullScreen, this.$isMenuVisibleState, this.$callbacks, this.$pageIndexState, this.$barVisibilityState, this.$progressState, this.$modifier, currentComposer, changedFlags, changedFlags1, this.$$changed2);
        return Unit.INSTANCE;
    }
}
