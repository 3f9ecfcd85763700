/*
 * One class stands for four different deferred composable calls, chosen by $r8$classId. Case 0
 * calls ShortNavigationBar on DefaultShortNavigationBarOverride, case 1
 * StoriesScreenKtKt.ObserveCurrentPageEffect, case 2 FreePeriodLayoutKt.FreePeriodLayout, and any
 * other id WebtoonViewKt.SubscribeOnScroll. The two Object fields are cast back to the types the
 * chosen target expects, so the id and the stored objects must agree. Each branch discards the
 * Integer argument, sets the lowest flag bit before updateChangedFlags and returns Unit.
 */
package androidx.compose.material3;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.stories.ui.compose.StoriesScreenKtKt;
import ru.calvovel.android.stories.ui.compose.StoriesViewModel;
import ru.calvovel.android.subscription.freeperiod.presentation.ui.FreePeriodLayoutKt;
import ru.calvovel.android.webtoon.presentation.ui.view.WebtoonViewKt;

public final class ComposeScreenLambda implements Function2 {
    /**
     * Selects the invoke branch: 0, 1 and 2 each pick their own target, and every other value
     * falls to the default branch.
     */
    public final /* synthetic */ int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final int f$2;

    /**
     * Parameter order differs from field order. The first int becomes the flags word f$2 and the
     * third int becomes the branch id, so callers pass (flags, first object, id, second object).
     */
    public /* synthetic */ ComposeScreenLambda(int i, Object obj, int i2, Object obj2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                DefaultShortNavigationBarOverride defaultShortNavigationBarOverride = DefaultShortNavigationBarOverride.INSTANCE;
                ((DefaultShortNavigationBarOverride) this.f$0).ShortNavigationBar((ShortNavigationBarOverrideScope) this.f$1, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                StoriesScreenKtKt.ObserveCurrentPageEffect((PagerState) this.f$0, (StoriesViewModel) this.f$1, composer2, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                FreePeriodLayoutKt.FreePeriodLayout((Function0) this.f$0, (Function0) this.f$1, composer3, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            // Any id other than 0, 1 or 2 lands here. If the stored objects are not a
            // LazyListState and a Function1, the call fails at the casts.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                WebtoonViewKt.SubscribeOnScroll((LazyListState) this.f$0, (Function1) this.f$1, composer4, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
        }
    }
}
