/*
 * Stores every argument of a searched-today block call: the modifier, the block data, the home
 * tab, the retry and item-click callbacks, and two flag values. It replays them into the
 * searched-today block composable each time it is invoked with a composer. All fields are final
 * and set only in the constructor, so each invocation renders the same inputs and only the
 * composer changes between calls.
 */
package ru.calvovel.android.shared.homepage.ui.holders.searchedtoday;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSearchedToday;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;

public final class SearchedTodayBlockComposable implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final ContentBlockSearchedToday block;
    public final HomeTab tab;
    public final Function0<Rect> onRetry;
    public final Function1 onItemClick;
    public final int changedFlags;
    public final int extraFlags;

    public SearchedTodayBlockComposable(Modifier modifier,
                                 ContentBlockSearchedToday block,
                                 HomeTab tab,
                                 Function0<Rect> onRetry,
                                 Function1 onItemClick,
                                 int changedFlags,
                                 int extraFlags) {
        this.modifier = modifier;
        this.block = block;
        this.tab = tab;
        this.onRetry = onRetry;
        this.onItemClick = onItemClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer integer) {
        // changedFlags get bit 0 set and pass through updateChangedFlags, while extraFlags go
        // unchanged in the last position; the integer that invoke receives is ignored.
        SearchedTodayBlockKt.SearchedTodayBlock(
                modifier,
                block,
                tab,
                onRetry,
                onItemClick,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                extraFlags
        );
        return Unit.INSTANCE;
    }
}
