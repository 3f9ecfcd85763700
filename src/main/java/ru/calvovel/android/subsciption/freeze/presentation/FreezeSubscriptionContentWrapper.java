/*
 * Replays a FreezeSubscriptionContent call with its expanded flag, callbacks, UI state, modifier
 * and two flag words kept from construction, against the Composer given to invoke.
 */
package ru.calvovel.android.subsciption.freeze.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FreezeSubscriptionContentWrapper implements Function2 {
    @Override
    public final Object invoke(Object obj, Object value) {
        Composer composer = (Composer) obj;
        ((Integer) value).intValue();
        // Only $changed is altered, by setting its lowest bit before updateChangedFlags. $default
        // goes through as stored, so for $changed 16 and $default 8 the call gets
        // updateChangedFlags(17) and 8.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
        FreezeSubscriptionContentKt.FreezeSubscriptionContent($isExpanded, $callbacks, $uiState, $modifier, composer,
                updateChangedFlags, $default);
        return Unit.INSTANCE;
    }

    public final boolean $isExpanded;
    public final FreezeSubscriptionCallbacks $callbacks;
    public final FreezeSubscriptionUiState $uiState;
    public final Modifier $modifier;
    public final int $changed;
    public final int $default;

    public FreezeSubscriptionContentWrapper(boolean $isExpanded, FreezeSubscriptionCallbacks $callbacks, FreezeSubscriptionUiState $uiState, Modifier $modifier, int $changed, int $default) {
        this.$isExpanded = $isExpanded;
        this.$callbacks = $callbacks;
        this.$uiState = $uiState;
        this.$modifier = $modifier;
        this.$changed = $changed;
        this.$default = $default;
    }
}
