/*
 * Stores three arguments, a changed mask and a selector, and on invoke replays one of four
 * composable calls. Branches differ in how they use the stored slots: case 0 passes first, second,
 * third in order, while the default passes first, third, second. The four-argument constructor
 * fills the slots to match that default order. Cases 1 and 2 cast all three slots before checking
 * the changed argument, so a wrong slot type throws first. Each branch passes the composer and the
 * stored mask with bit 0 set, and returns Unit.
 */
package app.paywall.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;

import ru.calvovel.android.dravazo.presentation.compose.DravaZoListLayoutKt;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.firstsessiononboarding.screens.OnboardingScreenKt;
import ru.calvovel.android.paywall.ui.PaywallUiState;
import ru.calvovel.android.paywall.ui.SequencePaywallCallbacks;
import ru.calvovel.android.paywall.ui.screens.SequencePaywallDataLayoutKt;
import ru.calvovel.android.reader.readernew.ui.NewAdsReaderScreenKt;

// Recompose restart lambda for three-argument composables; caseIndex selects which one is invoked again.
public final class ScreenLaunchLambda implements Function2 {
    public final int caseIndex;
    public final Object first;
    public final int changedFlags;
    public final Object second;
    public final Object third;

    /**
     * Fixes caseIndex to 3, which no case label handles, so invoke takes the default branch.
     * modifier is stored in third and content in second because that branch reads them from those
     * slots.
     */
    public ScreenLaunchLambda(State visibility, Modifier modifier, Function3 content, int changedFlags) {
        this.caseIndex = 3;
        this.first = visibility;
        this.third = modifier;
        this.second = content;
        this.changedFlags = changedFlags;
    }

    /**
     * caseIndex 0 expects (SequencePaywallData, SequencePaywallCallbacks, Modifier), 1 expects
     * (Function1, State, Function3) and 2 expects (Flow, ComposeFeatureNavigator, Function1). Any
     * other value is read as (State, Function3, Modifier).
     */
    public ScreenLaunchLambda(Object first, Object second, Object third, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) composerObject;
        switch (caseIndex) {
            case 0:
                PaywallUiState.SequencePaywallData data = (PaywallUiState.SequencePaywallData) this.first;
                ((Integer) changedObject).getClass();
                SequencePaywallCallbacks callbacks = (SequencePaywallCallbacks) this.second;
                Modifier m = (Modifier) this.third;
                // Mask example: stored 8 is passed as updateChangedFlags(9).
                SequencePaywallDataLayoutKt.SequencePaywallDataLayout(data, callbacks, m, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Function1<Object, Unit> callback = (Function1<Object, Unit>) this.first;
                State<Object> state = (State) this.second;
                // Generic casts are unchecked at runtime, so only the raw Function1, State and
                // Function3 types are tested here.
                Function3<Object, Composer, Integer, Unit> itemContent = (Function3<Object, Composer, Integer, Unit>) this.third;
                ((Integer) changedObject).getClass();
                DravaZoListLayoutKt.OuterContainerWithStickyButton(callback, state, itemContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                Flow flow = (Flow) this.first;
                ComposeFeatureNavigator feature = (ComposeFeatureNavigator) this.second;
                Function1 stateRater = (Function1) this.third;
                ((Integer) changedObject).getClass();
                // Reading the static field initializes OnboardingScreenKt
                float defaultDp = OnboardingScreenKt.defaultDp;
                OnboardingScreenKt.HandleEvents(flow, feature, stateRater, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                State<Boolean> visibility = (State) this.first;
                ((Integer) changedObject).getClass();
                Modifier animatedLayout = (Modifier) this.third;
                // This value is read from second but passed as the call's third argument, so
                // TopBarVisibilityWrapper receives visibility, modifier, content in that order.
                Function3<Modifier, Composer, Integer, Unit> content = (Function3<Modifier, Composer, Integer, Unit>) this.second;
                NewAdsReaderScreenKt.TopBarVisibilityWrapper(visibility, animatedLayout, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
