/*
 * Stores the ui state, compact flag and content padding of an AuthorContentBackground call and
 * replays it for Compose. The values are forwarded, with the Composer from invoke's first
 * argument, to AuthorContentBackgroundKt.AuthorContentBackground.
 */
package ru.calvovel.android.author.ui.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.author.ui.author.AuthorUiState;

public final class AuthorContentBackgroundLambda implements Function2 {
    public final PaddingValues $contentPadding;
    public final boolean $isCompact;
    public final int $$changed;
    public final AuthorUiState $uiState;

    public AuthorContentBackgroundLambda(AuthorUiState uiState, boolean isCompact, PaddingValues contentPadding, int changed) {
        this.$uiState = uiState;
        this.$isCompact = isCompact;
        this.$contentPadding = contentPadding;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The change bits come from the captured int with bit 0 set, and the int passed to invoke
        // is not forwarded.
        AuthorContentBackgroundKt.AuthorContentBackground(this.$uiState, this.$isCompact, this.$contentPadding, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
