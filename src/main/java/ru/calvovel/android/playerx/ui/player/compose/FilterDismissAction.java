/*
 * Bundles three captured objects with a kind code, and invoking it with no arguments runs one of
 * two actions. Kind 0 hands a state and two view models to PlayerScreenKt.addLaterTimer and
 * returns its result. Every other kind closes a sheet, then applies the chosen order and returns
 * Unit.
 */
package ru.calvovel.android.playerx.ui.player.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain;
import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel;
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel;
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListFiltersKt;
import ru.calvovel.android.ui.fragments.booklists.compose.FastFilterUiItem;

/* Runs one of several lambda bodies, chosen by kind. */
public final class FilterDismissAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Unlike the other dispatch classes in this package, this constructor takes the kind code as
     * its last argument.
     */
    public FilterDismissAction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PlayerScreenKt.addLaterTimer((State) this.first, (PlayerXControlsViewModel) this.second, (PlayerViewModel) this.third);
            default:
                Function1 onApplyOrder = (Function1) this.first;
                ArtsOrderDomain it = (ArtsOrderDomain) this.second;
                MutableState showFilterOrErrorSheet = (MutableState) this.third;
                List<FastFilterUiItem> list = BooksListFiltersKt.defaultFastFilters;
                // The sheet flag is cleared before the order callback runs, so the state already
                // shows the sheet closed when the callback executes, even if the callback throws.
                showFilterOrErrorSheet.setValue(Boolean.FALSE);
                onApplyOrder.invoke(it);
                return Unit.INSTANCE;
        }
    }
}
