/*
 * Captures the full argument set of a SupportMailLayout call, including attachments, title,
 * message, hint and copy switches, recipients, callbacks and the fullscreen flag, so the Compose
 * runtime can replay it when the mail layout's scope is invalidated.
 */
package ru.calvovel.android.support.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restarts SupportMailLayout with the captured arguments on recomposition.
public final class SupportMailContent implements Function2 {
    public final List $attachments;
    public final String $title;
    public final String $message;
    public final boolean $showHint;
    public final String $hint;
    public final boolean $showCopy;
    public final List $recipients;
    public final SupportMailCallbacks $callbacks;
    public final boolean $isFullscreen;
    public final int $changed;

    /**
     * Arguments arrive in exactly the order SupportMailLayout receives them; with three Strings
     * and three booleans among them, a swapped pair would still compile.
     */
    public SupportMailContent(List attachments, String title, String message, boolean showHint, String hint, boolean showCopy, List recipients, SupportMailCallbacks callbacks, boolean isFullscreen, int changed) {
        this.$attachments = attachments;
        this.$title = title;
        this.$message = message;
        this.$showHint = showHint;
        this.$hint = hint;
        this.$showCopy = showCopy;
        this.$recipients = recipients;
        this.$callbacks = callbacks;
        this.$isFullscreen = isFullscreen;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // No default mask is passed, so every argument is supplied explicitly each time; bit 0
        // forces recomposition.
        SupportMailLayoutKt.SupportMailLayout(this.$attachments, this.$title, this.$message, this.$showHint, this.$hint, this.$showCopy, this.$recipients, this.$callbacks, this.$isFullscreen, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
