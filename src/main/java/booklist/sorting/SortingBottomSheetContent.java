/*
 * Replays a call to SortingBottomSheet with the arguments captured when the instance was built, so
 * the Compose runtime can run that sheet again by invoking it with a Composer and a flags value.
 * invoke ignores the flags it receives and forwards the stored ones instead, with bit 0 set.
 */
package booklist.sorting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.booklist.ui.SortingBottomSheetKt;
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain;

public final class SortingBottomSheetContent implements Function2 {
    public final String title;
    public final boolean visible;
    public final Function1 onOrderSelected;
    public final ArtsOrderDomain selectedOrder;
    public final List orders;
    public final Function0 onDismiss;
    /**
     * Change flags of the first call, kept so every replay starts from the same value; for
     * example, 4 becomes 4 | 1 = 5 before updateChangedFlags.
     */
    public final int changed;

    public SortingBottomSheetContent(String title, boolean visible, Function1 onOrderSelected, ArtsOrderDomain selectedOrder, List orders, Function0 onDismiss, int changed) {
        this.title = title;
        this.visible = visible;
        this.onOrderSelected = onOrderSelected;
        this.selectedOrder = selectedOrder;
        this.orders = orders;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        SortingBottomSheetKt.SortingBottomSheet(this.title, this.visible, this.onOrderSelected, this.selectedOrder, this.orders, this.onDismiss, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
