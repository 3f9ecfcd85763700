/*
 * Calls LitresSubscriptionGraceHeader again with the title resource id, padding, click callback,
 * enabled flag and subtitle captured at construction, exposed as a Function2 of composer and
 * changed mask.
 */
package ru.calvovel.android.subscription.management.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubscriptionHeaderLambda implements Function2 {
    /**
     * An Android resource id for the title, passed straight to the header.
     */
    public final int titleResId;
    public final float padding;
    public final Function0 onClick;
    public final boolean enabled;
    public final String subtitle;
    /**
     * The changed mask captured with the arguments; invoke uses it instead of the mask it is
     * given.
     */
    public final int changed;

    public SubscriptionHeaderLambda(int titleResId, float padding, Function0 onClick, boolean enabled, String subtitle, int changed) {
        this.titleResId = titleResId;
        this.padding = padding;
        this.onClick = onClick;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing 1 sets the force bit before updateChangedFlags, so the header is composed again
        // rather than skipped.
        LitresSubscriptionManagementHeadersKt.LitresSubscriptionGraceHeader(this.titleResId, this.padding, this.onClick, this.enabled, this.subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
