package androidx.compose.material3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Zero-argument callback that sends a fixed boolean to onValueChange, which lets one class serve
 * both the close action and the open action.
 */
public final class CloseOrOpenMenuAction implements Function0 {
    public final int a;
    public final Function1 b;

    public CloseOrOpenMenuAction(int kind, Function1 onValueChange) {
        this.a = kind;
        this.b = onValueChange;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 sends false; every other kind sends true.
        switch (this.a) {
            case 0:
                Function1 onValueChange = this.b;
                float dropdownValue = ExposedDropdownMenuKt.a;
                onValueChange.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.b.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
