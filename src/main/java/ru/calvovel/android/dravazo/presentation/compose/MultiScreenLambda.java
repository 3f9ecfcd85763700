/*
 * Recompose callback that reruns one of three composables, each taking four stored objects: a list
 * item layout, a search text field, or an upsell error layout. The branch set at construction
 * picks the target and decides which types the four Object fields are cast to, so the caller must
 * supply them in matching order. Every path forwards the received Composer and the changed flags
 * with the lowest bit set, then returns Unit.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem;
import ru.calvovel.android.design.compose.components.LitresSearchFieldCallbacks;
import ru.calvovel.android.design.compose.components.LitresSearchFieldKt;
import ru.calvovel.android.design.compose.components.LitresSearchFieldState;
import ru.calvovel.android.reader.upsale.UpsellDependencyProvider;
import ru.calvovel.android.reader.upsale.compose.FragmentState;
import ru.calvovel.android.reader.upsale.compose.UpsellContentType;
import ru.calvovel.android.reader.upsale.compose.UpsellScreenKt;

public final class MultiScreenLambda implements Function2 {
    /**
     * 0 maps an item, 1 draws the search field, and any other value shows the upsell error layout.
     */
    public final int branch;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;

    public MultiScreenLambda(Object first, Object second, Object third, Object fourth, int changed, int branch) {
        this.branch = branch;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.branch) {
            // The item, a State holder and two single-argument callbacks go to MapToItemLayout in
            // their stored order.
            case 0: {
                DravaZoItem first = (DravaZoItem) this.first;
                State second = (State) this.second;
                Function1 third = (Function1) this.third;
                Function1 fourth = (Function1) this.fourth;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                DravaZoListLayoutKt.MapToItemLayout(first, second, third, fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Runs inside a row: first must be the RowScope, followed by the field state, a string
            // and the field callbacks.
            case 1: {
                RowScope first = (RowScope) this.first;
                LitresSearchFieldState second = (LitresSearchFieldState) this.second;
                String third = (String) this.third;
                LitresSearchFieldCallbacks fourth = (LitresSearchFieldCallbacks) this.fourth;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                LitresSearchFieldKt.SearchTextField(first, second, third, fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Default case, reached by 2 or any value besides 0 and 1. Here fourth is a Function0
            // rather than a Function1, so objects stored for the item branch would fail the cast.
            default: {
                UpsellContentType.Error first = (UpsellContentType.Error) this.first;
                UpsellDependencyProvider second = (UpsellDependencyProvider) this.second;
                FragmentState third = (FragmentState) this.third;
                Function0 fourth = (Function0) this.fourth;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                UpsellScreenKt.UpsellErrorLayout(first, second, third, fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
