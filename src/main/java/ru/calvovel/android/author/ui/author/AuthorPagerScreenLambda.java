/*
 * Keeps the seven arguments of an AuthorPagerLayout call and replays it when Compose asks this
 * scope to recompose. invoke supplies the Composer from its first argument and recomputes the
 * change flags from the captured int. The ui state, the refresh and item-click callbacks, the
 * content padding, the deeplink arguments, the Koin scope and the entry string go through
 * unchanged and in their original order.
 */
package ru.calvovel.android.author.ui.author;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import ru.calvovel.android.core.models.arts.ExtraDataFromDeeplinkArgs;

public final class AuthorPagerScreenLambda implements Function2 {
    /**
     * The padding is applied by the pager layout, and this class only carries it.
     */
    public final PaddingValues $contentPadding;
    public final ExtraDataFromDeeplinkArgs $deeplinkArgs;
    public final String $enterAt;
    public final int $$changed;
    public final Function1 $onItemClick;
    public final Function0 $onRefresh;
    public final Scope $scope;
    public final AuthorUiState $uiState;

    public AuthorPagerScreenLambda(AuthorUiState uiState, Function0 onRefresh, PaddingValues contentPadding, ExtraDataFromDeeplinkArgs deeplinkArgs, Function1 onItemClick, Scope scope, String enterAt, int changed) {
        this.$uiState = uiState;
        this.$onRefresh = onRefresh;
        this.$contentPadding = contentPadding;
        this.$deeplinkArgs = deeplinkArgs;
        this.$onItemClick = onItemClick;
        this.$scope = scope;
        this.$enterAt = enterAt;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // updateChangedFlags receives the stored bits with bit 0 set, which marks the call to run
        // again rather than skip.
        AuthorPagerLayoutKt.AuthorPagerLayout(this.$uiState, this.$onRefresh, this.$contentPadding, this.$deeplinkArgs, this.$onItemClick, this.$scope, this.$enterAt, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
