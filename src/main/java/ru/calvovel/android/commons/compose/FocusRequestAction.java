/*
 * Runs FocusRequestKt.RequestFocusIfExpanded with the stored FocusRequester, ignoring the incoming
 * integer and passing the stored changedFlags with its lowest bit set through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package ru.calvovel.android.commons.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusRequestAction implements Function2<Composer, Integer, Unit> {
    public final FocusRequester focusRequester;
    public final int changedFlags;

    public FocusRequestAction(FocusRequester focusRequester, int changedFlags) {
        this.focusRequester = focusRequester;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        FocusRequestKt.RequestFocusIfExpanded(focusRequester, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
