/*
 * Redraws the login-info data screen when Compose calls it back. invoke takes the Composer,
 * ignores the second int argument and passes the captured UI data, callbacks, padding and top-bar
 * flag to showDataLayout. Each field is set once in the constructor and read on every call, so one
 * instance can redraw the same state any number of times.
 */
package ru.calvovel.android.ui.infoforlogin.presentation;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InfoForLoginContent implements Function2 {

    public final /* synthetic */ InfoForLoginViewModel.UiState.Data data;
    public final /* synthetic */ InfoForLoginCallbacks callbacks;
    public final /* synthetic */ PaddingValues contentPadding;
    public final /* synthetic */ boolean hasTopBar;
    public final /* synthetic */ int changedFlags;

    public InfoForLoginContent(InfoForLoginViewModel.UiState.Data data, InfoForLoginCallbacks callbacks, PaddingValues contentPadding, boolean hasTopBar, int changedFlags) {

        this.data = data;
        this.callbacks = callbacks;
        this.contentPadding = contentPadding;
        this.hasTopBar = hasTopBar;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing in 1 sets the forced-recomposition bit before the flags are normalized for the
        // nested call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        InfoForLoginLayoutKt.showDataLayout(this.data, this.callbacks, this.contentPadding, this.hasTopBar, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
