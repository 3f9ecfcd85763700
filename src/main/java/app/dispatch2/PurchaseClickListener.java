package app.dispatch2;

import android.view.View;

import androidx.compose.material3.MultiActionLambda;

import app.clicklisteners.PrivateMembers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.ui.fragments.sequencefragment.PurchaseInfo;
import ru.calvovel.android.ui.fragments.sequencefragment.SequenceHeaderFragment;
import ru.calvovel.search.presentation.items.suggest.SearchSuggestItem;
import ru.calvovel.search.presentation.viewholders.suggest.SearchSuggestAdapter;

public final class PurchaseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Object item;

    public PurchaseClickListener(int kind, Object holder, Object item) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 needs a suggest ViewHolder with a SearchSuggestItem; any other value needs a
        // SequenceHeaderFragment with a PurchaseInfo. Mismatched types throw on click.
        switch (kind) {
            case 0: {
                SearchSuggestAdapter.ViewHolder viewHolder = (SearchSuggestAdapter.ViewHolder) holder;
                SearchSuggestItem suggestItem = (SearchSuggestItem) item;
                // The position is read at click time. It is RecyclerView.NO_POSITION if the holder
                // is no longer bound.
                // The holder keeps its callback private: read by reflection.
                ((SearchSuggestAdapter.Callback) PrivateMembers.readPrivateField(viewHolder, "callback"))
                        .onItemClicked(viewHolder.getAbsoluteAdapterPosition(), suggestItem);
                break;
            }

            default: {
                SequenceHeaderFragment fragment = (SequenceHeaderFragment) holder;
                PurchaseInfo purchaseInfo = (PurchaseInfo) item;
                // The invoker is fetched through getValue() on every click, and the work is handed
                // to it instead of running here.
                // MultiActionLambda kind 3: login when purchase actions are unavailable, else buy the series.
                fragment.isPurchaseActionsAvailableScenario.getValue().invokeInJava(
                        (Function1<? super Boolean, Unit>) (Function1<?, ?>) new MultiActionLambda(3, fragment, purchaseInfo));
                break;
            }
        }
    }
}
