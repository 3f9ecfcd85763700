/*
 * A Function2 recomposition lambda that re-invokes one of two composables with the arguments
 * captured at construction. The constructor used fixes classId: the first selects
 * ReaderSearchScreen and the second selects BannersLoadedState. The three Object fields hold
 * different types in each mode and are cast back in the matching switch branch. Each call takes a
 * Composer, recomputes the changed flags and re-enters the chosen composable.
 */
package ui.search.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import ru.calvovel.android.reader.readernew.additional.search.presentation.ReaderSearchViewModel;
import ru.calvovel.android.reader.readernew.additional.search.ui.ReaderSearchScreenKt;
import ru.calvovel.android.shared.homepage.ui.holders.banner.compose.BannersBlockKt;
import ru.calvovel.android.shared.homepage.ui.holders.banner.compose.Callbacks;
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState;

public final class BannersLoadedStateUpdater implements Function2 {
    // 0 renders the reader search screen, anything else renders the banners block
    public final int classId;
    /**
     * Holds the search view model in mode 0 and the banner Callbacks in mode 1.
     */
    public final Object firstArg;
    /**
     * Holds a Function1 in mode 0 and the BannerLoadedState in mode 1.
     */
    public final Object secondArg;
    /**
     * Holds a Function0 in mode 0 and a StateFlow in mode 1.
     */
    public final Object thirdArg;
    /**
     * The changed bitmask from the original call, replayed on each re-invocation.
     */
    public final int changed;
    /**
     * The defaults bitmask, passed to the composable unchanged.
     */
    public final int defaults;
    public final Modifier modifier;

    /**
     * Mode 0 constructor: its argument order matches ReaderSearchScreen's parameters.
     */
    public BannersLoadedStateUpdater(ReaderSearchViewModel readerSearchViewModel, Function1 function1, Function0 function0, Modifier modifier, int changed, int defaults) {
        this.classId = 0;
        this.firstArg = readerSearchViewModel;
        this.secondArg = function1;
        this.thirdArg = function0;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The low bit is set and the flags are normalized through updateChangedFlags
                // before re-entering the composable, as Compose restart lambdas do.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int i = this.defaults;
                ReaderSearchScreenKt.ReaderSearchScreen((ReaderSearchViewModel) this.firstArg, (Function1) this.secondArg, (Function0) this.thirdArg, this.modifier, composer, updateChangedFlags, i);
                return Unit.INSTANCE;
            // Any classId other than 0 lands here, and only the second constructor sets one (1).
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int i2 = this.defaults;
                // The casts must match the second constructor's field assignments, or a
                // ClassCastException follows.
                BannersBlockKt.BannersLoadedState(this.modifier, (Callbacks) this.firstArg, (BlockLoadedState.BannerLoadedState) this.secondArg, (StateFlow) this.thirdArg, composer2, updateChangedFlags2, i2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 1 constructor: modifier comes first, matching BannersLoadedState's parameter order.
     */
    public BannersLoadedStateUpdater(Modifier modifier, Callbacks callbacks, BlockLoadedState.BannerLoadedState bannerLoadedState, StateFlow stateFlow, int changed, int defaults) {
        this.classId = 1;
        this.modifier = modifier;
        this.firstArg = callbacks;
        this.secondArg = bannerLoadedState;
        this.thirdArg = stateFlow;
        this.changed = changed;
        this.defaults = defaults;
    }
}
