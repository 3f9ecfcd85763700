/*
 * Replays the LitresAlert overload that takes a String title and a String message, using the
 * values captured at construction. invoke unboxes its Integer argument but never reads it. The
 * stored flags, forced through bit 0, go to the call together with the default mask, so omitted
 * parameters fall back to their defaults again.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LitresAlertTitleMessageContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final String $message;
    public final String $title;

    public LitresAlertTitleMessageContent(String title, String message, int changed, int defaults) {
        this.$title = title;
        this.$message = message;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).intValue();
        // Both text values are forwarded exactly as stored.
        LitresAlertKt.LitresAlert(this.$title, this.$message, (Composer) composerArg
                , RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
