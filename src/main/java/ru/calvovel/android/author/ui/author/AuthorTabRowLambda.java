/*
 * Composable body that draws one tab of the author tab row. invoke either skips its group or
 * renders AuthorTabItem, marking the tab selected when the pager's current page equals this tab's
 * index.
 */
package ru.calvovel.android.author.ui.author;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthorTabRowLambda implements Function2 {
    public final AuthorUiState $uiState;
    public final int $index;
    public final State $pagerState;
    public final AuthorTab $tab;
    public final SnapshotStateList $tabs;

    public AuthorTabRowLambda(State pagerState, int index, AuthorUiState uiState, SnapshotStateList tabs, AuthorTab tab) {
        this.$pagerState = pagerState;
        this.$index = index;
        this.$uiState = uiState;
        this.$tabs = tabs;
        this.$tab = tab;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // The low two bits of the incoming flags decide skipping. A value of 2 means nothing
        // changed, so shouldExecute may return false and the group is skipped, while 0 or 3 means
        // the body must run. For example, changed = 2 skips when the composer allows it, and
        // changed = 3 always draws.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(425236769, changed, -1, "ru.calvovel.android.author.ui.author.AuthorTabRow.<anonymous>.<anonymous>.<anonymous> (AuthorPagerLayout.kt:233)");
            }
            // The State holds a Number, and selection is true only when its int value equals the
            // stored index: page 1 against index 1 selects, page 2 against index 1 does not.
            // Passing 0 leaves every argument change bit unknown, so AuthorTabItem compares the
            // arguments itself.
            AuthorPagerLayoutKt.AuthorTabItem(this.$uiState, this.$tabs, (((Number) this.$pagerState.getValue()).intValue() == this.$index ? 1 : 0) != 0, this.$tab, this.$index, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Keeps the previous output of this group in place when the body is skipped.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
