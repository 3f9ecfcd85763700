/*
 * One Function2 class holds a single captured argument and renders one of two composables, chosen
 * by caseIndex. Case 0 draws PromocodeHeaderRow from promocode data. Every other index draws
 * AuthorCollapsedAppBar from a zero-argument callback. Both paths set bit 0 of the stored flags
 * and pass them through updateChangedFlags.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.model.SubscriptionPlanPromocodeData;
import ru.calvovel.android.author.ui.components.AuthorCollapsedAppBarKt;

public final class ShortennedPricesLambda implements Function2 {
    public final int caseIndex;
    /**
     * Its type depends on caseIndex: SubscriptionPlanPromocodeData for case 0 and a Function0
     * otherwise.
     */
    public final Object first;

    public ShortennedPricesLambda(Object first, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.changedFlags = changedFlags;
    }

    public final int changedFlags;

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.caseIndex) {
            case 0: {
                SubscriptionPlanPromocodeData subscriptionPlanPromocodeData = (SubscriptionPlanPromocodeData) this.first;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // For example, stored flags 4 become 5 before updateChangedFlags.
                ShortennedDravaZoItemPricesKt.PromocodeHeaderRow(subscriptionPlanPromocodeData, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                // The cast to Function0 is unchecked for its type argument. Only the raw interface
                // is verified, so a Function0 with a different return type passes here.
                Function0<Unit> function0 = (Function0<Unit>) this.first;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                AuthorCollapsedAppBarKt.AuthorCollapsedAppBar(function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
