package androidx.compose.foundation.text.selection;

/**
 * Applies the Companion b adjustment, then widens the result so it covers at least one character.
 */
public final class AtLeastOneCharSelectionAdjustment implements SelectionAdjustment {
    @Override // androidx.compose.foundation.text.selection.SelectionAdjustment
    public final Selection adjust(SelectionLayout selectionLayout) {
        return SelectionAdjustmentKt.ensureAtLeastOneChar(SelectionAdjustment.Companion.b.adjust(selectionLayout), selectionLayout);
    }
}
