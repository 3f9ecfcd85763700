package androidx.compose.foundation.text.selection;

public final class CompanionBBoundaryAdjustment implements SelectionAdjustment {
    @Override // androidx.compose.foundation.text.selection.SelectionAdjustment
    public final Selection adjust(SelectionLayout selectionLayout) {
        SelectionAdjustment.Companion companion = SelectionAdjustment.Companion.a;
        return SelectionAdjustmentKt._access$adjustToBoundaries(selectionLayout, SelectionAdjustment$Companion$b.a);
    }
}
