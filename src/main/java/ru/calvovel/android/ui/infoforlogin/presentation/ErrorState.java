/*
 * Re-runs EmptyStateLoginLayout on a later composition pass. Compose invokes it with a Composer
 * and an unused int, and it forwards the captured action and full-screen flag with adjusted change
 * flags.
 */
package ru.calvovel.android.ui.infoforlogin.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorState implements Function2 {

    public final /* synthetic */ Function0 onAction;
    public final /* synthetic */ boolean fullScreen;
    public final /* synthetic */ int changedFlags;

    public ErrorState(boolean fullScreen, int changedFlags, Function0 onAction) {
        this.onAction = onAction;
        this.fullScreen = fullScreen;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting the lowest bit marks the call as forced, so the layout redraws even when its
        // arguments look unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        EmptyStateLoginLayoutKt.EmptyStateLoginLayout(this.onAction, this.fullScreen, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
