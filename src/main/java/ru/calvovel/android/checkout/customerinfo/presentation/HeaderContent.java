/*
 * Re-runs the Header composable for its recompose scope: the Compose runtime invokes it with a
 * Composer, and it forwards the captured header lambda and the saved change flags.
 */
package ru.calvovel.android.checkout.customerinfo.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeaderContent implements Function2 {
    public final Function0 headerContent;
    public final int $changed;
    public HeaderContent(Function0 headerContent, int changed) {
        this.headerContent = headerContent;
        this.$changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Flags come from the captured $changed rather than the incoming argument, with bit 0 set
        // before updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
        CustomerInfoScreenKt.Header(headerContent, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
