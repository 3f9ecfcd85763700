/*
 * Keeps the six arguments of an AuthorAppBar call and reruns it for Compose. invoke casts its
 * first argument to Composer and hands the ui state, the back, action and more callbacks, the
 * compact flag and the tab-selection callback to AuthorAppBarKt.AuthorAppBar in that order.
 */
package ru.calvovel.android.author.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.author.ui.author.AuthorUiState;

public final class AuthorAppBarContentLambda implements Function2 {
    /**
     * Captured once, so a switch between compact and full layout reaches the bar only through a
     * new instance.
     */
    public final boolean $isCompact;
    public final int $$changed;
    public final Function0 $onAction;
    public final Function0 $onBack;
    public final Function0 $onMore;
    public final Function1 $onTabSelected;
    public final AuthorUiState $uiState;

    public AuthorAppBarContentLambda(AuthorUiState uiState, Function0 onBack, Function0 onAction, Function0 onMore, boolean isCompact, Function1 onTabSelected, int changed) {
        this.$uiState = uiState;
        this.$onBack = onBack;
        this.$onAction = onAction;
        this.$onMore = onMore;
        this.$isCompact = isCompact;
        this.$onTabSelected = onTabSelected;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The reissued call gets the stored change bits with bit 0 set.
        AuthorAppBarKt.AuthorAppBar(this.$uiState, this.$onBack, this.$onAction, this.$onMore, this.$isCompact, this.$onTabSelected, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
