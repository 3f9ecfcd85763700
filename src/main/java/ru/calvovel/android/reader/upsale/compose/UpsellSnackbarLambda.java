/*
 * Captures one UpsellScreenLayout call so Compose can replay it with the stored content lambda,
 * color, back callback and source. It holds a snackbar host state both as a State and as a
 * SnackbarHostState. Only a change mask is kept, and the replay passes no defaults mask.
 */
package ru.calvovel.android.reader.upsale.compose;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.analytic.SourceInternal;

public final class UpsellSnackbarLambda implements Function2 {
    /**
     * Two-argument content lambda, passed through untouched.
     */
    public final Function2 $content;
    public final int $$changedFlags;
    /**
     * Stored as a raw long and forwarded unchanged.
     */
    public final long $contentColor;
    public final Function0 $onBack;
    public final State $snackbarHostState;
    public final SnackbarHostState $state;
    public final SourceInternal $source;

    /**
     * The State argument comes first and the SnackbarHostState sixth, and invoke forwards both in
     * those same positions.
     */
    public UpsellSnackbarLambda(State snackbarHostState, long contentColor, Function0 onBack, Function2 content, SourceInternal source, SnackbarHostState state, int changedFlags) {
        this.$contentColor = contentColor;
        this.$onBack = onBack;
        this.$content = content;
        this.$source = source;
        this.$state = state;
        this.$snackbarHostState = snackbarHostState;
        this.$$changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Sets the lowest bit of the change mask so the replay recomposes rather than skipping.
        UpsellScreenKt.UpsellScreenLayout(this.$snackbarHostState, this.$contentColor, this.$onBack, this.$content, this.$source, this.$state, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
