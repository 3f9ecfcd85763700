/*
 * Replays the LitresAlert overload that takes an AnnotatedString title and a String message when
 * Compose restarts its scope. The Integer argument is unboxed and ignored. The call receives the
 * stored changed flags, with bit 0 forced, and the stored default mask.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LitresAlertAnnotatedTitleContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final String $message;
    public final AnnotatedString $title;

    /**
     * The constructor takes the flags first, while LitresAlert receives the title and message
     * first. Keep the two orders in step when editing.
     */
    public LitresAlertAnnotatedTitleContent(int changed, int defaults, AnnotatedString title, String message) {
        this.$$changed = changed;
        this.$$default = defaults;
        this.$title = title;
        this.$message = message;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).intValue();
        LitresAlertKt.LitresAlert(this.$title, this.$message, (Composer) composerArg
                , RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
