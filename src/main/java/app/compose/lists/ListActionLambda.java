/*
 * Packs three zero-argument callbacks into one class chosen by kind, with first and second holding
 * whatever that branch casts them to; invoke returns Unit in every branch.
 */
package app.compose.lists;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.core.navigator.ComposeScreen;
import ru.calvovel.android.reviews.domain.SortingType;
import ru.calvovel.android.ui.fragments.booklists.compose.ComposeBooksListViewModel;

public final class ListActionLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ListActionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 and 1 pick fixed branches; every other value, negatives included, falls to the
        // list load, where mismatched fields fail with ClassCastException.
        switch (this.kind) {
            case 0:
                ((Function1) this.first).invoke((SortingType) this.second);
                return Unit.INSTANCE;
            case 1:
                Function0 onDismiss = (Function0) this.first;
                MutableState openBottomSheet = (MutableState) this.second;
                // The sheet state is set to false before onDismiss runs, so the callback already
                // sees the sheet closed.
                openBottomSheet.setValue(Boolean.FALSE);
                onDismiss.invoke();
                return Unit.INSTANCE;
            default:
                ((ComposeBooksListViewModel) this.first).initialLoadData(((ComposeScreen.BooksList) this.second).getListName());
                return Unit.INSTANCE;
        }
    }
}
