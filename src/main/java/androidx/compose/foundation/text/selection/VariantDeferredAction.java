package androidx.compose.foundation.text.selection;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntSize;
import androidx.datastore.core.DataStoreFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsArgs;
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsScreenHost;

/**
 * Deferred action whose behavior and the meaning of b and c depend on the variant index.
 */
public final class VariantDeferredAction implements Function0 {
    public final int a;
    public final Object b;
    public final Object c;

    public VariantDeferredAction(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The variant index picks which action runs.
        switch (this.a) {
            case 0:
                // Reads the state's current size at call time, so the magnifier center tracks the
                // latest layout.
                Object value = ((MutableState) this.c).getValue();
                long size = ((IntSize) value).unbox_impl();
                return Offset.box_impl(SelectionManagerKt.calculateSelectionMagnifierCenterAndroid_O0kMr_c((SelectionManager) this.b, size));
            case 1:
                return DataStoreFactory.a((Context) this.b, ((String) this.c));
            case 2:
                ReaderListsArgs readerListsArgs = (ReaderListsArgs) this.b;
                ReaderListsScreenHost readerListsScreenHost = (ReaderListsScreenHost) this.c;
                return ParametersHolderKt.parametersOf(readerListsArgs, readerListsScreenHost.repository);
            default:
                Function0 function0 = (Function0) this.b;
                MutableState mutableState = (MutableState) this.c;
                // The flag is cleared before the callback runs, so the callback already sees it
                // false.
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
