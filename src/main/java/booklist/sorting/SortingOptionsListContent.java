/*
 * Replays a call to SortingOptionsList with the title, selected order, order list and selection
 * callback captured at construction, acting as a Compose restart lambda that takes a Composer and
 * a flags value.
 */
package booklist.sorting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.booklist.ui.SortingBottomSheetKt;
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain;

public final class SortingOptionsListContent implements Function2 {
    public final String title;
    public final ArtsOrderDomain selectedOrder;
    public final List orders;
    public final Function1 onOrderSelected;
    public final int changed;

    public SortingOptionsListContent(String title, ArtsOrderDomain selectedOrder, List orders, Function1 onOrderSelected, int changed) {
        this.title = title;
        this.selectedOrder = selectedOrder;
        this.orders = orders;
        this.onOrderSelected = onOrderSelected;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The incoming flags are only unboxed, so a non-Integer argument fails the cast. The
        // stored flags, with bit 0 set, go through updateChangedFlags instead.
        SortingBottomSheetKt.SortingOptionsList(this.title, this.selectedOrder, this.orders, this.onOrderSelected, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
