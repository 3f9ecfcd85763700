/*
 * Restart callback shared by three unrelated composables, chosen by lambdaIndex and each fed two
 * captured values of its own types. Index 0 draws the fourth-book offer, index 1 draws a plan
 * price text inside a row, and any other index draws the reader content actions inside a column.
 * first and second are stored untyped and cast only in the chosen branch, so a mismatched index
 * and arguments fail with ClassCastException. No default mask is stored, since none of the three
 * calls takes one.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.compose.view;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import readersettings.ReaderContentSettingsCallback;
import ru.calvovel.android.checkout.parts.completion.presentation.model.FourthBookOfferUiModel;
import ru.calvovel.android.customdebug.ui.reader.ReaderContentSettingsScreenKt;
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlansPricesKt;

public final class OfferSectionLambda implements Function2 {
    // Selects which composable this lambda recomposes
    public final int lambdaIndex;
    /**
     * Holds the offer model, a RowScope or a ColumnScope depending on lambdaIndex; second holds
     * the click handler, the price text or the settings callback in the same order.
     */
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Parameter order (changed, first, lambdaIndex, second) differs from the field order, so
     * callers must follow this signature and not the field layout.
     */
    public OfferSectionLambda(int changed, Object first, int lambdaIndex, Object second) {
        this.lambdaIndex = lambdaIndex;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 and 1 are checked explicitly; every other value, including a negative one, falls
        // through to the reader content actions.
        switch (this.lambdaIndex) {
            case 0: {
                FourthBookOfferUiModel offer = (FourthBookOfferUiModel) this.first;
                Function0 onClick = (Function0) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Passes the stored flags with the lowest bit set, so 8 becomes 9; the same
                // adjustment is made in the other branches.
                FourBookOfferViewKt.FourBookOfferView(offer, onClick, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                RowScope rowScope = (RowScope) this.first;
                // A null is allowed through this cast, because casting null to String does not
                // throw.
                String text = (String) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                NewSubscriptionPlansPricesKt.PlanPriceText(rowScope, text, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope columnScope = (ColumnScope) this.first;
                ReaderContentSettingsCallback callback = (ReaderContentSettingsCallback) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ReaderContentSettingsScreenKt.ReaderContentActions(columnScope, callback, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
