package androidx.compose.foundation.text.selection;

/**
 * Snaps the selection to the boundaries defined by SelectionAdjustment$Companion$a.
 */
public final class CompanionABoundaryAdjustment implements SelectionAdjustment {
    @Override // androidx.compose.foundation.text.selection.SelectionAdjustment
    public final Selection adjust(SelectionLayout selectionLayout) {
        SelectionAdjustment.Companion companion = SelectionAdjustment.Companion.a;
        return SelectionAdjustmentKt._access$adjustToBoundaries(selectionLayout, SelectionAdjustment$Companion$a.a);
    }
}
