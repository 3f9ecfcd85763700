/*
 * Dispatches one Function2 to three composables by the stored kind: 0 draws a book offer button, 1
 * the paywall layout, and any other value the reader screen. Two untyped slots carry the arguments
 * and are cast per branch. For those three cases first must be a BookOffer, PaywallViewModel or
 * ReaderScreenArgs, and second a Function0, PaywallCallbacks or ComposeFeatureNavigator. Changed
 * flags are worked out once, before the switch, from the stored flag with bit 0 set.
 */
package ru.calvovel.android.customdebug.xmltocompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.models.reader.ReaderScreenArgs;
import ru.calvovel.android.paywall.ui.PaywallCallbacks;
import ru.calvovel.android.paywall.ui.PaywallLayoutKt;
import ru.calvovel.android.paywall.ui.PaywallViewModel;
import ru.calvovel.android.pricemapper.models.BookOffer;
import ru.calvovel.android.reader.readernew.ui.ReaderScreenKt;

public final class ScreenRouteLambda implements Function2 {
    public final int $flag;
    public final int $kind;
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.$kind;
        // Computed before the switch, so every branch passes the same value; it depends only on
        // the constructor's flag and not on the incoming Integer.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flag | 1);
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                BookOffer bookOffer = (BookOffer) first;
                Function0 function0 = (Function0) second;
                ((Integer) changedValue).intValue();
                Composer composer = (Composer) composerValue;
                XmlToComposeArtCellMiddlePartKt.bookOfferButton(bookOffer, function0, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                PaywallCallbacks paywallCallbacks = (PaywallCallbacks) second;
                ((Integer) changedValue).intValue();
                Composer composer = (Composer) composerValue;
                PaywallLayoutKt.PaywallLayout((PaywallViewModel) first, paywallCallbacks, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                ComposeFeatureNavigator composeFeatureNavigator = (ComposeFeatureNavigator) second;
                ((Integer) changedValue).intValue();
                Composer composer = (Composer) composerValue;
                Set<Integer> set = ReaderScreenKt.integerSet;
                ReaderScreenKt.ReaderScreen((ReaderScreenArgs) first, composeFeatureNavigator, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Parameter order is flag, first, kind, second, with kind between the two slots; because first
     * and second are Object, a call that swaps them still compiles and only fails at the cast in
     * invoke.
     */
    public ScreenRouteLambda(int flag, Object first, int kind, Object second) {
        $kind = kind;
        this.first = first;
        this.second = second;
        $flag = flag;
    }
}
