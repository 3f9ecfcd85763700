package androidx.compose.material3;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Semantics block that marks a time picker element as selected or not, so accessibility services
 * can read its state.
 */
public final class SelectedSemanticsBlock implements Function1 {
    public final boolean a;

    public SelectedSemanticsBlock(boolean selected) {
        this.a = selected;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object receiver) {
        SemanticsPropertyReceiver semanticsReceiver = (SemanticsPropertyReceiver) receiver;
        // Static read that makes sure TimePickerKt is initialized.
        float timePickerValue = TimePickerKt.a;
        // The flag captured at construction is the one published; a new selection state only takes
        // effect through a new instance.
        SemanticsPropertiesKt.setSelected(semanticsReceiver, this.a);
        return Unit.INSTANCE;
    }
}
