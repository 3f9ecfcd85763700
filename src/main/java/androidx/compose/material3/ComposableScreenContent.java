/*
 * Re-runs one of seven composable calls, chosen by lambdaId, with two captured arguments, the
 * composer it is given, and the captured changed flags with the lowest bit set. Each branch casts
 * first and second to the types its target expects, so the id must be paired with matching objects
 * or invoke throws ClassCastException. The second invoke argument is unboxed as an Integer, but
 * its value is not used. The flags handed on always come from the captured changed field. Every
 * branch returns Unit.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.belverex.management.presentation.BelverexManagementUiState;
import ru.calvovel.android.belverex.management.presentation.compose.BelverexManagementCallbacks;
import ru.calvovel.android.belverex.management.presentation.compose.BelverexManagementLayoutKt;
import ru.calvovel.android.ralvano.presentation.add.AddPhoneNumberViewModel;
import ru.calvovel.android.ralvano.presentation.add.ui.AddPhoneNumberLayoutKt;
import ru.calvovel.android.sequence.ui.components.NewestArtsSliderKt;
import ru.calvovel.android.sequence.ui.stateholders.NewestArtData;
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose.ExtendedBookItemWithBlurLandscapeKt;
import ru.calvovel.android.slider.ArtSliderTileItem;
import ru.calvovel.android.subscription.congratulation.PurchaseCongratulationState;
import ru.calvovel.android.subscription.congratulation.presentation.PurchaseCongratulationCallbacks;
import ru.calvovel.android.subscription.congratulation.presentation.PurchaseCongratulationLayoutKt;
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState;
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementCallbacks;
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementLayoutKt;

public final class ComposableScreenContent
implements Function2 {
    /**
     * Values 0 to 5 select a numbered case; any other value runs the default branch.
     */
    public final int lambdaId;
    public final Object first;
    public final Object second;
    /**
     * These are the flags recorded at creation. Invoke ORs in the lowest bit and then passes the
     * result through updateChangedFlags, so 0b0110 becomes 0b0111 before that call.
     */
    public final int changed;

    /**
     * The parameter order differs from the field order: changed comes first and lambdaId third,
     * and callers must pass them in that order.
     */
    public ComposableScreenContent(int changed, Object first, int lambdaId, Object second) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int id = this.lambdaId;
        int changed = this.changed;
        Object second = this.second;
        Object first = this.first;
        // lambdaId selects which of the merged lambda bodies runs
        switch (id) {
            // Taken for any id outside 0 to 5: the subscription-management content, with the
            // callbacks as first and the data state as second.
            default: {
                LitresSubscriptionManagementCallbacks callbacks = (LitresSubscriptionManagementCallbacks)first;
                LitresSubscriptionManagementUiState.Data data = (LitresSubscriptionManagementUiState.Data)second;
                Composer composer = (Composer)composerArg;
                ((Integer)flagsArg).intValue();
                float cornerSize = LitresSubscriptionManagementLayoutKt.contentRounderCornerSize;
                LitresSubscriptionManagementLayoutKt.litresSubscriptionManagementContent(callbacks, data, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // The purchase congratulation layout, with the callbacks as first and the state as
            // second.
            case 5: {
                PurchaseCongratulationCallbacks callbacks = (PurchaseCongratulationCallbacks)first;
                PurchaseCongratulationState state = (PurchaseCongratulationState)second;
                Composer composer = (Composer)composerArg;
                ((Integer)flagsArg).intValue();
                PurchaseCongratulationLayoutKt.PurchaseCongratulationLayout(callbacks, state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Text descriptions for a slider tile item, drawn inside the captured column scope.
            case 4: {
                ColumnScope scope = (ColumnScope)first;
                ArtSliderTileItem item = (ArtSliderTileItem)second;
                Composer composer = (Composer)composerArg;
                ((Integer)flagsArg).intValue();
                ExtendedBookItemWithBlurLandscapeKt.TextDescriptions(scope, item, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Detail info for a newest-art entry, with the caller's modifier carried in second.
            case 3: {
                NewestArtData data = (NewestArtData)first;
                Modifier modifier = (Modifier)second;
                Composer composer = (Composer)composerArg;
                ((Integer)flagsArg).intValue();
                NewestArtsSliderKt.NewestArtDetailInfo(data, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // The argument order here is data then callbacks, the reverse of the default branch,
            // so the constructor call must swap them accordingly.
            case 2: {
                BelverexManagementUiState.Data data = (BelverexManagementUiState.Data)first;
                BelverexManagementCallbacks callbacks = (BelverexManagementCallbacks)second;
                Composer composer = (Composer)composerArg;
                ((Integer)flagsArg).intValue();
                BelverexManagementLayoutKt.BelverexManagementDataStateLayout(data, callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // The information block of the add-phone-number screen, drawn in the captured column
            // scope from the screen configuration.
            case 1: {
                ColumnScope scope = (ColumnScope)first;
                AddPhoneNumberViewModel.ScreenConfiguration configuration = (AddPhoneNumberViewModel.ScreenConfiguration)second;
                Composer composer = (Composer)composerArg;
                ((Integer)flagsArg).intValue();
                AddPhoneNumberLayoutKt.Information(scope, configuration, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Case 0 has an empty body and leaves the switch, so the decorator code below runs for
            // it.
            case 0: 
        }
        OutlinedTextFieldDefaults.Decorator decorator = (OutlinedTextFieldDefaults.Decorator)first;
        Function2 innerTextField = (Function2)second;
        Composer composer = (Composer)composerArg;
        ((Integer)flagsArg).intValue();
        // Draws the outlined text-field decoration around the captured inner text field
        // composable.
        decorator.Decoration(innerTextField, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
