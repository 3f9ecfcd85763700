/*
 * Replays an AuthorSupportButton call for Compose using the stored ui state, expanded-state holder
 * and back callback, with the Composer taken from invoke's first argument.
 */
package ru.calvovel.android.author.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.author.ui.author.AuthorUiState;

public final class AuthorAppBarHeaderLambda implements Function2 {
    /**
     * The state object is passed on rather than its current value, so the button reads the live
     * expanded flag on each replay.
     */
    public final MutableState $isExpanded$delegate;
    public final int $$changed;
    public final Function0 $onBack;
    public final AuthorUiState $uiState;

    public AuthorAppBarHeaderLambda(AuthorUiState uiState, MutableState isExpanded, Function0 onBack, int changed) {
        this.$uiState = uiState;
        this.$isExpanded$delegate = isExpanded;
        this.$onBack = onBack;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The stored change bits are ORed with 1 before updateChangedFlags, which forces this call
        // to run.
        AuthorAppBarHeaderKt.AuthorSupportButton(this.$uiState, this.$isExpanded$delegate, this.$onBack, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
