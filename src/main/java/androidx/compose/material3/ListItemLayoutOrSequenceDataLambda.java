package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import ru.calvovel.android.sequence.ui.layout.SequenceDataLayoutKt;
import ru.calvovel.android.sequence.ui.sequence.SequenceCallbacks;
import ru.calvovel.android.sequence.ui.sequence.SequenceUiState;

/**
 * Restart lambda shared by two composables, with five untyped slots. The variant passed to the
 * constructor decides how the slots are cast.
 */
public final class ListItemLayoutOrSequenceDataLambda implements Function2 {
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final int b;
    public final int a;

    /**
     * The objects must have the types the chosen variant expects, otherwise invoke throws
     * ClassCastException.
     */
    public ListItemLayoutOrSequenceDataLambda(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int variant) {
        this.a = variant;
        this.c = first;
        this.d = second;
        this.e = third;
        this.f = fourth;
        this.g = fifth;
        this.b = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        switch (this.a) {
            // Variant 0 expects five Function2 slots for ListItemKt.a.
            case 0:
                Function2 firstSlot = (Function2) this.c;
                Function2 secondSlot = (Function2) this.d;
                Function2 thirdSlot = (Function2) this.e;
                Function2 fourthSlot = (Function2) this.f;
                Function2 fifthSlot = (Function2) this.g;
                // The read only makes sure ListItemKt is initialized first.
                float ignored = ListItemKt.a;
                ListItemKt.a(firstSlot, secondSlot, thirdSlot, fourthSlot, fifthSlot, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            // Every other variant expects the sequence data, callbacks, Koin scope, a String and a
            // SnackbarHostState, in that order.
            default:
                SequenceUiState.SequenceData sequenceData = (SequenceUiState.SequenceData) this.c;
                SequenceCallbacks sequenceCallbacks = (SequenceCallbacks) this.d;
                Scope scope = (Scope) this.e;
                // In both branches bit 0 is set on the stored flags so the call is forced.
                SequenceDataLayoutKt.SequenceDataLayout(sequenceData, sequenceCallbacks, scope, (String) this.f, (SnackbarHostState) this.g, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
        }
    }
}
