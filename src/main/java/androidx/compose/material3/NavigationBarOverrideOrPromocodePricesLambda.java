package androidx.compose.material3;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedDravaZoBothPricesKt;
import ru.calvovel.android.dravazo.presentation.model.SubscriptionPlanPromocodeData;
import ru.calvovel.android.shared.homepage.ui.holders.draftinfo.DraftInfoBlockKt;
import ru.calvovel.android.shared.homepage.ui.holders.draftinfo.DraftInfoBlockViewModel;
import ru.calvovel.android.webtoonupsell.presentation.compose.upselltypes.WebtoonUpsellLoadingKt;

// Restart lambda shared by several composables: a selects the composable, c and d are its arguments, b its changed flags.
public final class NavigationBarOverrideOrPromocodePricesLambda implements Function2 {
    /**
     * Selector fixed at construction: 0 is the navigation bar override, 1 promocode prices, 2 the
     * draft info block, any other value the webtoon upsell loading layout.
     */
    public final int a;
    public final Object c;
    public final Object d;
    public final int b;

    /**
     * Argument order differs from field order: flags come first and the selector third, so callers
     * must pass (flags, first, kind, second).
     */
    public NavigationBarOverrideOrPromocodePricesLambda(int flags, Object firstArg, int kind, Object secondArg) {
        this.a = kind;
        this.c = firstArg;
        this.d = secondArg;
        this.b = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.a;
        int flags = this.b;
        Object secondArg = this.d;
        Object firstArg = this.c;
        // Each branch casts firstArg and secondArg to the types its composable expects; a
        // mismatched selector throws ClassCastException at recomposition, not at construction.
        switch (kind) {
            case 0:
                DefaultNavigationBarOverride navigationBarOverride = (DefaultNavigationBarOverride) firstArg;
                NavigationBarOverrideScope navigationBarOverrideScope = (NavigationBarOverrideScope) secondArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                DefaultNavigationBarOverride defaultOverride = DefaultNavigationBarOverride.INSTANCE;
                // Setting bit 0 of the captured flags marks this as a forced recomposition, so the
                // callee redraws rather than skipping on unchanged arguments.
                navigationBarOverride.NavigationBar(navigationBarOverrideScope, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                SubscriptionPlanPromocodeData subscriptionPlanPromocodeData = (SubscriptionPlanPromocodeData) secondArg;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ShortennedDravaZoBothPricesKt.PromocodePrices((String) firstArg, subscriptionPlanPromocodeData, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                DraftInfoBlockKt.DraftInfoBlockContent((State) firstArg, (DraftInfoBlockViewModel) secondArg, composer3, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            // Every selector outside 0 to 2 falls here, so an unknown value silently renders the
            // upsell loading layout.
            default:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                WebtoonUpsellLoadingKt.WebtoonUpsellLoadingLayout((ColumnScope) firstArg, (Function0) secondArg, composer4, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
