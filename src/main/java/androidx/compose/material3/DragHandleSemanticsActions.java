package androidx.compose.material3;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * Semantics block for the sheet drag handle. Accessibility actions are added only when the peek
 * height is positive.
 */
public final class DragHandleSemanticsActions implements Function1 {
    public final boolean a;
    public final SheetState b;
    public final String c;
    public final String d;
    public final String e;
    public final Function0 f;
    public final CoroutineScope g;

    public DragHandleSemanticsActions(boolean isSheetPeekHeightGreaterThanZero, SheetState sheetState, String dismissLabel, String expandLabel, String collapseLabel, Function0 onDismiss, CoroutineScope coroutineScope) {
        this.a = isSheetPeekHeightGreaterThanZero;
        this.b = sheetState;
        this.c = dismissLabel;
        this.d = expandLabel;
        this.e = collapseLabel;
        this.f = onDismiss;
        this.g = coroutineScope;
    }

    @Override
    public final Object invoke(Object receiverArg) {
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) receiverArg;
        if (this.a) {
            SemanticsPropertiesKt.dismiss(receiver, this.c, new androidx.compose.foundation.layout.AnchoredDragFractionCaseFunction0(this.f, 2));
            // Expand is offered from PartiallyExpanded. Otherwise collapse is offered, but only if
            // the sheet has a partially expanded state. The two are never offered together.
            if (this.b.getCurrentValue() == SheetValue.PartiallyExpanded) {
                // The sheet state is passed twice, matching the constructor of yb_2.
                SemanticsPropertiesKt.expand(receiver, this.d, new yb_2(this.b, this.g, this.b));
            } else if (this.b.getHasPartiallyExpandedState()) {
                SemanticsPropertiesKt.collapse(receiver, this.e, new zb_2(this.b, this.g));
            }
        }
        return Unit.INSTANCE;
    }
}
