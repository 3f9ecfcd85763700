/*
 * Replays one of four three-argument composables on recomposition, chosen by the variant field,
 * passing the composer that Compose hands to invoke. The three Object slots are shared across
 * variants and cast per branch. Branches read the slots in an order that differs from slot order,
 * so each constructor must put every argument in the slot its branch casts. On every call the
 * stored changed mask gets bit 0 set and goes through updateChangedFlags.
 */
package ru.calvovel.android.solnovio.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.subscription.congratulation.presentation.LitresSubscriptionPurchaseUpsellScreenKt;
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListFiltersKt;
import ru.calvovel.android.ui.fragments.booklists.compose.FastFilterUiItem;
import ru.calvovel.android.webtoon.presentation.ui.layout.WebtoonReaderLayoutKt;

/* Recompose lambda shared by several composables; variant selects which one is invoked. */
public final class SolnoVioLayoutLambda implements Function2 {

    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int changed;

    /**
     * General constructor where the caller supplies variant. For 0, the first slot must be a
     * String, the second a Function0 and the third a Function1, matching the casts in invoke.
     */
    public SolnoVioLayoutLambda(Object first, Object second, Object third, int changed, int variant) {
        this.variant = variant;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        int type = this.variant;
        int changedFlags = this.changed;
        Object first = this.firstArg;
        Object second = this.secondArg;
        Object third = this.thirdArg;
        switch (type) {
            case 0:
                ((Integer) changedArg).intValue();
                // Slots are passed as first, third, second, so the Function1 in thirdArg reaches
                // its parameter ahead of the Function0 in secondArg.
                SolnoVioDataLayoutKt.ChooseAndSortRow((String) first, (Function1) third, (Function0) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).intValue();
                LitresSubscriptionPurchaseUpsellScreenKt.LitresSubscriptionPurchaseUpsellLayout((Modifier) first, (PersistentList) second, (HomeTab) third, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) changedArg).intValue();
                BooksListFiltersKt.FastFilterChip((Modifier) first, (FastFilterUiItem) third, (Function0) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // Reached for variant 3 and for any value outside 0 to 2.
            default:
                ((Integer) changedArg).intValue();
                WebtoonReaderLayoutKt.WebtoonReaderTopAppBar((State) third, (Function0) second, (String) first, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant 2 and files the FastFilterUiItem under thirdArg and the Function0 under
     * secondArg, the slots case 2 reads them from.
     */
    public SolnoVioLayoutLambda(Modifier modifier, FastFilterUiItem fastFilterUiItem, Function0 function0, int changed) {
        this.variant = 2;
        this.firstArg = modifier;
        this.thirdArg = fastFilterUiItem;
        this.secondArg = function0;
        this.changed = changed;
    }

    /**
     * Fixes variant 3. The State goes to thirdArg and the String to firstArg, so the default
     * branch gets them back as its first and third parameters respectively.
     */
    public SolnoVioLayoutLambda(State state, Function0 function0, String str, int changed) {
        this.variant = 3;
        this.thirdArg = state;
        this.secondArg = function0;
        this.firstArg = str;
        this.changed = changed;
    }
}
