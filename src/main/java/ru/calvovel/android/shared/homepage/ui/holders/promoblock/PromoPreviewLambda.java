/*
 * Restart callback for several composables that take no arguments of their own, picked by id. Id 0
 * is ExtendedBookItemShimmerPreview, 1 is hideStatusBarEffect from the stories screen, 2 is
 * PreviewEmptyStateLoginScreen and 3 is SearchDashboardShimmerLayout. Any other value selects
 * ExtendedBookItemPreview. Every branch forwards only the Composer and the stored flags with bit 0
 * set.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.slider.compose.ExtendedBookItemKt;
import ru.calvovel.android.stories.ui.compose.StoriesScreenKt;
import ru.calvovel.android.ui.infoforlogin.presentation.EmptyStateLoginLayoutKt;
import ru.calvovel.search.ui.compose.SearchDashboardKt;

public final class PromoPreviewLambda implements Function2 {
    /**
     * Flags shared by all branches; whichever composable id selects receives them.
     */
    public final int $$changed;
    // Selects which composable gets restarted
    public final int id;

    /**
     * The flags come first and the id second, so new PromoPreviewLambda(f, 3) reruns
     * SearchDashboardShimmerLayout with flags f.
     */
    public PromoPreviewLambda(int i, int i2) {
        this.id = i2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Ids outside 0 to 3, such as 4 or -1, all reach the default branch.
        switch (this.id) {
            case 0:
                ((Integer) obj2).intValue();
                PromoBlockShimmerPlaceholderKt.ExtendedBookItemShimmerPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                StoriesScreenKt.hideStatusBarEffect((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                EmptyStateLoginLayoutKt.PreviewEmptyStateLoginScreen((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                SearchDashboardKt.SearchDashboardShimmerLayout((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                ExtendedBookItemKt.ExtendedBookItemPreview((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
