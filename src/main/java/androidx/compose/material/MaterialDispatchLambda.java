/*
 * Provides one restart block for eight different two-argument composable calls, chosen by
 * caseIndex. Each call takes two captured objects, the Composer passed to invoke, and the captured
 * changedFlags with bit 0 set and passed through updateChangedFlags. The captured objects are
 * stored untyped and cast only inside the chosen branch. Callers must therefore pair each index
 * with argument types that fit that branch. The second invoke argument is ignored in every branch.
 */
package androidx.compose.material;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.PaymentMethodUiModelViewKt;
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PaymentMethodUiModel;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.features.talleza.ui.TalleZaScreenKt;
import ru.calvovel.android.follows.ui.components.FollowsContentCardNewKt;
import ru.calvovel.android.selvenix.redesign.ui.SelveNixScreenKt;
import ru.calvovel.android.selvenix.redesign.ui.SelveNixUiState;
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyArtOptionListItem;
import ru.calvovel.android.recommendationssurvey.presentation.ui.SelectableArtOptionKt;
import ru.calvovel.android.subsciption.unfreeze.presentation.UnfreezeSubscriptionScreenKt;

public final class MaterialDispatchLambda implements Function2 {
    /**
     * Values 0 through 6 each select their own branch. Any other value, including negative ones,
     * reaches the default branch and shows ErrorSnackbar.
     */
    public final int caseIndex;

    /**
     * Both objects are cast to the types the selected branch expects. A mismatch throws
     * ClassCastException when invoke runs, not when the object is built.
     */
    public final Object first;
    public final Object second;
    public final int changedFlags;

    /**
     * The constructor takes changedFlags first and caseIndex third, an order unlike the field
     * order, so positional calls must follow this signature.
     */
    public MaterialDispatchLambda(int changedFlags, Object first, int caseIndex, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch returns Unit straight away, so no case falls through to the next one.
        switch (this.caseIndex) {
            case 0:
                Function2 function22 = (Function2) this.first;
                Function2 function23 = (Function2) this.second;
                float dimension = SnackbarKt.snackbarDimension;
                // first is the content lambda and second is the action lambda passed to
                // SnackbarContentLayout. Either may be null only if that layout accepts null.
                SnackbarKt.SnackbarContentLayout(function22, function23, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ClickableAppBarItem clickableAppBarItem = (ClickableAppBarItem) this.first;
                AppBarMenuState appBarMenuState = (AppBarMenuState) this.second;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // This is the only branch that calls an instance method on first, so a null first
                // throws NullPointerException here rather than failing inside the callee.
                clickableAppBarItem.MenuContent(appBarMenuState, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                SelveNixScreenKt.LoadedStateLayout((PaddingValues) this.first, (SelveNixUiState.Loaded) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                PaymentMethodUiModelViewKt.RebillPaymentMethodView((ColumnScope) this.first, (PaymentMethodUiModel.Rebill) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                TalleZaScreenKt.HandleNavigationActionEffect((Flow) this.first, (ComposeFeatureNavigator) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                // first must be a String and second a Function0 click handler, the pair label
                // expects.
                FollowsContentCardNewKt.label((String) this.first, (Function0) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                SelectableArtOptionKt.SelectableArtOption((SurveyArtOptionListItem) this.first, (Function1) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // This default branch also covers any unexpected index. first must be the
                // material3 SnackbarHostState, not the material one.
                UnfreezeSubscriptionScreenKt.ErrorSnackbar((androidx.compose.material3.SnackbarHostState) this.first, (Modifier) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
