/*
 * Keeps the row scope, field state, hint and callbacks of a SearchTextField call so that Compose
 * can run it again through this Function2 when it supplies a Composer.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LitresSearchFieldLambda implements Function2 {
    public final RowScope scope;
    public final LitresSearchFieldState state;
    public final String hint;
    public final LitresSearchFieldCallbacks callbacks;
    public final int changedFlags;

    public LitresSearchFieldLambda(RowScope scope, LitresSearchFieldState state, String hint, LitresSearchFieldCallbacks callbacks, int changedFlags) {
        this.scope = scope;
        this.state = state;
        this.hint = hint;
        this.callbacks = callbacks;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Unlike the other wrappers here, this call passes no default mask. Only the stored
        // changedFlags with bit 0 set (0 becomes 1) reach updateChangedFlags, and the incoming
        // changed value is discarded.
        LitresSearchFieldKt.SearchTextField(this.scope, this.state, this.hint, this.callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
