/*
 * Holds the arguments of an AuthorAvatar call and reruns it when Compose restarts the scope. It
 * forwards the ui state, the expanded flag and the click and back callbacks to
 * AuthorAppBarHeaderKt.AuthorAvatar.
 */
package ru.calvovel.android.author.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.author.ui.author.AuthorUiState;

public final class AuthorAppBarLambda implements Function2 {
    /**
     * Unlike the header lambda's state holder, this is a plain boolean fixed when the object is
     * built.
     */
    public final boolean $isExpanded;
    public final int $$changed;
    public final Function0 $onBack;
    public final Function0 $onClick;
    public final AuthorUiState $uiState;

    public AuthorAppBarLambda(AuthorUiState uiState, boolean isExpanded, Function0 onClick, Function0 onBack, int changed) {
        this.$uiState = uiState;
        this.$isExpanded = isExpanded;
        this.$onClick = onClick;
        this.$onBack = onBack;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The constructor takes onClick before onBack, and the call keeps that same order.
        AuthorAppBarHeaderKt.AuthorAvatar(this.$uiState, this.$isExpanded, this.$onClick, this.$onBack, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
