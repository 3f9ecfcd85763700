/*
 * Stores the arguments of one Snackbar call and, when invoked with a Composer, calls
 * SnackbarKt.Snackbar_eQBnUkQ again with them. invoke discards its Integer argument and derives
 * the first mask from changedFlags. It passes extraFlags through unchanged, then returns Unit.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnackbarLambda implements Function2 {
    public final Modifier modifier;
    /**
     * Action lambdas forwarded untouched; this class never checks them for null and never calls
     * them.
     */
    public final Function2 action;
    public final Function2 dismissAction;
    public final boolean actionOnNewLine;
    public final Shape shape;
    /**
     * The four colors travel as raw long values because Compose's Color is an inline value class
     * over a 64-bit value. Their order in the call must match the parameter order, since swapping
     * any two would still compile.
     */
    public final long containerColor;
    public final long contentColor;
    public final long actionContentColor;
    public final long dismissActionContentColor;
    public final Function2 content;
    public final int changedFlags;
    public final int extraFlags;

    public SnackbarLambda(Modifier modifier, Function2 action, Function2 dismissAction, boolean actionOnNewLine, Shape shape, long containerColor, long contentColor, long actionContentColor, long dismissActionContentColor, Function2 content, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.action = action;
        this.dismissAction = dismissAction;
        this.actionOnNewLine = actionOnNewLine;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.actionContentColor = actionContentColor;
        this.dismissActionContentColor = dismissActionContentColor;
        this.content = content;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // reads SnackbarKt so its statics are initialised
        float unused = SnackbarKt.a;
        // For a stored mask of 0, the OR yields 1 before updateChangedFlags remaps it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SnackbarKt.Snackbar_eQBnUkQ(this.modifier, this.action, this.dismissAction, this.actionOnNewLine, this.shape, this.containerColor, this.contentColor, this.actionContentColor, this.dismissActionContentColor, this.content, composer, updateChangedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
