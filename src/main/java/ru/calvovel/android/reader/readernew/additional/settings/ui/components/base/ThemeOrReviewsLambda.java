/*
 * Serves two unrelated composables through one restart object, chosen by an integer tag. With
 * branch 0, the two untyped arguments are read as a theme list and a selected theme for
 * FittedThemeRow. Any other branch reads them as a reviews UI state and its callbacks for
 * SequenceReviewsLayout. Both paths forward the shared callback and set the force bit in the
 * changed flags, so a caller must pair the tag with matching argument types.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import ru.calvovel.android.reader.readernew.additional.settings.domain.model.ReaderTheme;
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsCallbacks;
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsLayoutKt;
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsUiState;

// Shared recomposition restart lambda; branch 0 restarts the fitted theme row, any other the sequence reviews layout.
public final class ThemeOrReviewsLambda implements Function2 {
    /**
     * Selects the composable to replay; only 0 is special, and every other value, including
     * negatives, goes to the reviews layout.
     */
    public final int branch;

    /**
     * A theme ImmutableList under branch 0, otherwise a SequenceReviewsUiState; it is typed Object
     * because both cases share this field.
     */
    public final Object firstArgument;

    /**
     * The selected ReaderTheme under branch 0, otherwise the SequenceReviewsCallbacks.
     */
    public final Object secondArgument;

    /**
     * The callback passed as the third argument in both branches, either the theme-selection
     * handler or the reviews action handler.
     */
    public final Function1 onAction;

    public final int changedFlags;

    /**
     * changedFlags comes first and branch second, unlike the field order, so call sites must pass
     * them in this order.
     */
    public ThemeOrReviewsLambda(int changedFlags, int branch, Object firstArgument, Object secondArgument, Function1 onAction) {
        this.branch = branch;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object unused) {
        ((Integer) unused).intValue();
        int changed;
        int branch = this.branch;
        int changedFlags = this.changedFlags;
        Function1 onAction = this.onAction;
        Object arg2 = this.secondArgument;
        Object arg1 = this.firstArgument;
        // The casts below run only inside the chosen branch, so a tag that mismatches its
        // arguments fails with ClassCastException when a restart happens, not at construction.
        switch (branch) {
            case 0:
                ImmutableList themes = (ImmutableList) arg1;
                ReaderTheme selectedTheme = (ReaderTheme) arg2;
                float f = ThemeSelectorKt.borderWidth;
                // The force bit is set the same way in both branches (for example 6 becomes 7).
                changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ThemeSelectorKt.FittedThemeRow(themes, selectedTheme, onAction, (Composer) composer, changed);
                return Unit.INSTANCE;
            // Any nonzero tag reaches here, such as branch 1 carrying reviews state and callbacks.
            default:
                SequenceReviewsUiState reviewsUiState = (SequenceReviewsUiState) arg1;
                SequenceReviewsCallbacks callbacks = (SequenceReviewsCallbacks) arg2;
                changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SequenceReviewsLayoutKt.SequenceReviewsLayout(reviewsUiState, callbacks, onAction, (Composer) composer, changed);
                return Unit.INSTANCE;
        }
    }
}
