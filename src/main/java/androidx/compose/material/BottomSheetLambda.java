/*
 * Replays one ScaffoldBottomSheet call as a restart block. The constructor saves every argument of
 * that call, and each invoke repeats the call with the Composer it is handed. The second invoke
 * argument is ignored, so the change flags always come from the value captured at construction.
 */
package androidx.compose.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BottomSheetLambda implements Function2 {
    public final BottomSheetState sheetState;
    public final boolean gesturesEnabled;
    public final Shape shape;
    public final float peekHeight;
    public final long sheetBackgroundColor;
    public final float sheetElevation;
    public final long sheetContentColor;
    public final Modifier modifier;
    public final Function3 content;
    public final int changedFlags;

    /**
     * The parameter order puts sheetContentColor before sheetElevation, which differs from the
     * field order, so callers must follow this signature.
     */
    public BottomSheetLambda(BottomSheetState sheetState, boolean gesturesEnabled, Shape shape, float peekHeight, long sheetBackgroundColor,
                             long sheetContentColor, float sheetElevation, Modifier modifier, Function3 content, int changedFlags) {
        this.sheetState = sheetState;
        this.gesturesEnabled = gesturesEnabled;
        this.shape = shape;
        this.peekHeight = peekHeight;
        this.sheetBackgroundColor = sheetBackgroundColor;
        this.sheetContentColor = sheetContentColor;
        this.sheetElevation = sheetElevation;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        float dimension = BottomSheetScaffoldKt.sheetDimension;
        // The fields are forwarded in the callee's own order, which puts contentColor before
        // elevation. Bit 0 of changedFlags is set before updateChangedFlags sees it, so a captured
        // 4 is passed in as 5.
        BottomSheetScaffoldKt.ScaffoldBottomSheet(this.sheetState, this.gesturesEnabled, this.shape, this.peekHeight, this.sheetBackgroundColor,
                this.sheetContentColor, this.sheetElevation, this.modifier, this.content, (Composer) composerArg,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));

        // Unit is returned only to satisfy Function2; the composable call produces nothing.
        return Unit.INSTANCE;
    }
}
