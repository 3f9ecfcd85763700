package androidx.compose.material3;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * Adds accessibility actions to a bottom sheet: expand, collapse and dismiss, each with its own
 * label and launched in the captured coroutine scope.
 */
public final class SheetSemanticsActions implements Function1 {
    public final SheetState a;
    public final boolean b;
    public final String c;
    public final String d;
    public final String e;
    public final CoroutineScope f;

    public SheetSemanticsActions(SheetState sheetState, boolean partiallyExpandable, String expandLabel, String collapseLabel, String dismissLabel, CoroutineScope scope) {
        this.a = sheetState;
        this.b = partiallyExpandable;
        this.c = expandLabel;
        this.d = collapseLabel;
        this.e = dismissLabel;
        this.f = scope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object receiver) {
        CoroutineScope coroutineScope;
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) receiver;
        SheetState sheetState = this.a;
        // No actions are added when there are fewer than two anchors or the sheet cannot partially
        // expand.
        if (sheetState.getAnchoredDraggableState$material3().getAnchors().getSize() > 1 && this.b) {
            // Expand is offered only from PartiallyExpanded, and only if confirmValueChange
            // accepts Expanded.
            if (sheetState.getCurrentValue() == SheetValue.PartiallyExpanded) {
                if (((Boolean) sheetState.getAnchoredDraggableState$material3().getConfirmValueChange$material3().invoke(SheetValue.Expanded)).booleanValue()) {
                    coroutineScope = this.f;
                    SemanticsPropertiesKt.expand(semanticsPropertyReceiver, this.c, new w1_2(sheetState, coroutineScope));
                }
            } else if (((Boolean) sheetState.getAnchoredDraggableState$material3().getConfirmValueChange$material3().invoke(SheetValue.PartiallyExpanded)).booleanValue()) {
                coroutineScope = this.f;
                SemanticsPropertiesKt.collapse(semanticsPropertyReceiver, this.d, new CollapseSheetOrDrawerAction(sheetState, coroutineScope));
            }
            // Dismiss is offered whenever the hidden state is not skipped, whichever of expand or
            // collapse was added.
            if (!sheetState.getSkipHiddenState$material3()) {
                SemanticsPropertiesKt.dismiss(semanticsPropertyReceiver, this.e, new SheetHideAction(sheetState, this.f));
            }
        }
        return Unit.INSTANCE;
    }
}
