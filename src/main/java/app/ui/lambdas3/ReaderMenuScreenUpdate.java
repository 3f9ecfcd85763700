/*
 * Wraps one of five composable calls in a Function2 that Compose can invoke to restart it. The
 * captured variant picks the composable, first and second are cast to its two parameters, and the
 * composer passed to invoke is forwarded with the captured change flags. A mismatch between the
 * variant and the captured values shows up as a ClassCastException only when the restart runs.
 */
package app.ui.lambdas3;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.reader.readernew.additional.menu.ReaderMenuViewModel;
import ru.calvovel.android.reader.readernew.additional.menu.ui.ReaderMenuScreenKt;
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.PageTurnSectionKt;
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretBook;
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomSliderKt;
import ru.calvovel.android.subscription.confirmchangeplan.presentation.ConfirmChangeSubscriptionPlanScreenKt;
import ru.calvovel.android.vpn.presentation.ProxyUiState;
import ru.calvovel.android.vpn.presentation.ProxyUserScreenKt;

public final class ReaderMenuScreenUpdate implements Function2 {
    // Selects which composable this instance restarts
    public final int variant;
    public final Object first;
    public final Object second;
    /**
     * Change flags captured from the original call and replayed on every restart.
     */
    public final int changed;

    /**
     * Parameter order differs from field order: the flags come first and the variant third.
     */
    public ReaderMenuScreenUpdate(int changed, Object first, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * The second argument is not read; the flags always come from the changed field.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        int flags = this.changed;
        switch (this.variant) {
            case 0:
                // Bit 0 is set before updateChangedFlags, as Compose restart lambdas do, and every
                // branch does the same.
                ReaderMenuScreenKt.ReaderMenuScreen((ReaderMenuViewModel) this.first, (Function1) this.second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                SecretRoomSliderKt.secretBookCover((SecretBook) this.first, (State) this.second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 2:
                ConfirmChangeSubscriptionPlanScreenKt.HandleNavigationActionEffect((Flow) this.first, (ComposeFeatureNavigator) this.second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 3:
                ProxyUserScreenKt.renderTechnicalInfo((ColumnScope) this.first, (ProxyUiState.Loaded) this.second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            // Any variant other than 0 to 3, not just 4, lands here and casts first to State.
            default:
                PageTurnSectionKt.PageTurnSection((State) this.first, (Function1) this.second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
