/*
 * Acts as a restart lambda for two different composables, chosen by variant. Variant 0 re-invokes
 * AuthorsListLayout with a view model and callbacks; any other value re-invokes
 * observeCurrentPageEffect with a pager state and a stories view model. Both untyped slots change
 * type with the variant, so constructor callers must pair them consistently or the casts in invoke
 * throw.
 */
package ru.calvovel.android.authorslist.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.stories.ui.compose.StoriesScreenKt;
import ru.calvovel.android.stories.ui.compose.StoriesViewModel;

public final class ScreenContentLambda implements Function2 {
    public final int changed;

    /**
     * Holds the view model for variant 0 and the pager state otherwise; secondArg holds the
     * callbacks or the stories view model.
     */
    public final Object firstArg;
    public final Object secondArg;
    // selects which composable this lambda restarts
    public final int variant;

    public ScreenContentLambda(int changed, Object firstArg, int variant, Object secondArg) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only 0 selects the authors branch, so variant 1 and variant 7 both reach
        // observeCurrentPageEffect.
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // As in the other branch, bit 1 forces the restarted call and the captured flags
                // are normalised.
                AuthorsListLayoutKt.AuthorsListLayout((AuthorsListViewModel) this.firstArg, (AuthorsListCallbacks) this.secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                StoriesViewModel storiesViewModel = (StoriesViewModel) this.secondArg;
                StoriesScreenKt.observeCurrentPageEffect((PagerState) this.firstArg, storiesViewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
