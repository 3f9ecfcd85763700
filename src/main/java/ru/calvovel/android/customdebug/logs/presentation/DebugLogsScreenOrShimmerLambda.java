/*
 * Wraps two composable calls behind one Function2 used for restarting. $kind picks the target, and
 * $first and $second are cast to match it. They become the UI state and callbacks for
 * DebugLogsLayout, or two strings for SliderShimmerWithTopTabs.
 */
package ru.calvovel.android.customdebug.logs.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.ui.block.list.compose.SliderShimmerWithTopTabsKt;

// Kind 0 draws the logs layout, any other kind draws the slider shimmer.
public final class DebugLogsScreenOrShimmerLambda implements Function2<Composer, Integer, Unit> {
    public final int $kind;
    public final Object $first;
    public final Object $second;
    public final int $$changed;

    /**
     * The change flags come first and the kind third in the argument order, so callers must take
     * care not to swap the two ints.
     */
    public DebugLogsScreenOrShimmerLambda(int i, Object first, int kind, Object second) {
        this.$kind = kind;
        this.$first = first;
        this.$second = second;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        switch (this.$kind) {
            case 0: {
                // These casts only succeed if the instance was built with kind 0 and a
                // DebugLogsUiState and DebugLogsCallbacks in that order.
                DebugLogsUiState debugLogsUiState = (DebugLogsUiState) this.$first;
                DebugLogsCallbacks debugLogsCallbacks = (DebugLogsCallbacks) this.$second;
                num.intValue();
                int i = DebugLogsScreenKt.$stable;
                DebugLogsScreenKt.DebugLogsLayout(debugLogsUiState, debugLogsCallbacks, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Any kind other than 0 expects both objects to be strings, and they are passed
                // through in order.
                String str = (String) this.$first;
                String str2 = (String) this.$second;
                num.intValue();
                SliderShimmerWithTopTabsKt.SliderShimmerWithTopTabs(str, str2, composer2,
                        RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
