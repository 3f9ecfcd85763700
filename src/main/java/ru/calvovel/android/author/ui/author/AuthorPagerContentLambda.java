/*
 * Stores every argument of an AuthorPagerContent call so that call can be replayed when Compose
 * restarts its scope. invoke casts its first argument to Composer and calls
 * AuthorPagerLayoutKt.AuthorPagerContent with the ten stored values in constructor order. Because
 * the fields are final, a replay always sees the ui state, pager state, items and callbacks from
 * the composition that created this object, and newer values only arrive through a new instance.
 */
package ru.calvovel.android.author.ui.author;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import ru.calvovel.android.booklist.ui.provider.FilterableBooksListForComposeFragmentProvider;
import ru.calvovel.android.core.models.arts.ExtraDataFromDeeplinkArgs;

public final class AuthorPagerContentLambda implements Function2 {
    /**
     * Provider handed to the pager content. It is kept together with the Koin scope and deeplink
     * arguments so each replay receives the same instances.
     */
    public final FilterableBooksListForComposeFragmentProvider $booksListProvider;
    public final ExtraDataFromDeeplinkArgs $deeplinkArgs;
    public final String $enterAt;
    public final int $$changed;
    public final List $items;
    public final Function1 $onItemClick;
    /**
     * The retry and item-click callbacks are passed through as given, and this class never invokes
     * them itself.
     */
    public final Function0 $onRetry;
    public final PagerState $pagerState;
    public final Scope $scope;
    public final AuthorUiState $uiState;

    public AuthorPagerContentLambda(AuthorUiState uiState, PagerState pagerState, List items, Function0 onRetry, Function1 onItemClick, FilterableBooksListForComposeFragmentProvider booksListProvider, ExtraDataFromDeeplinkArgs deeplinkArgs, Scope scope, String enterAt, int changed) {
        this.$uiState = uiState;
        this.$pagerState = pagerState;
        this.$items = items;
        this.$onRetry = onRetry;
        this.$onItemClick = onItemClick;
        this.$booksListProvider = booksListProvider;
        this.$deeplinkArgs = deeplinkArgs;
        this.$scope = scope;
        this.$enterAt = enterAt;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The int given to invoke does not reach the call. The flags come from the stored value
        // with bit 0 ORed in.
        AuthorPagerLayoutKt.AuthorPagerContent(this.$uiState, this.$pagerState, this.$items, this.$onRetry, this.$onItemClick, this.$booksListProvider, this.$deeplinkArgs, this.$scope, this.$enterAt, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
