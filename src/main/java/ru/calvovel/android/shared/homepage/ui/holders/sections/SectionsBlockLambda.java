/*
 * Shared restart lambda for two composables, chosen by the variant field: variant 0 repeats a
 * sectionBlockLayout call with a title, an item list and a callback, and every other variant
 * repeats a postponeButton call with a box scope, a slider tile and a callback. The two stored
 * arguments and the callback are untyped, so each branch casts them to what its composable expects
 * and adds the forced bit to the stored flags.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sections;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose.SubscribtbleExtendedBookItemWithBlurKt;
import ru.calvovel.android.slider.ArtSliderTileItem;

public final class SectionsBlockLambda implements Function2 {
    // Selects which composable is restarted by this lambda
    public final int variant;

    public SectionsBlockLambda(Object firstArgument, Object secondArgument, Function callback, int changedFlags, int variant) {
        this.variant = variant;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Only 0 is matched; 1, -1 or any other value falls through to the postpone button branch.
        switch (this.variant) {
            case 0:
                ((Integer) changedValue).intValue();
                SectionsBlockKt.sectionBlockLayout(
                        (String) this.firstArgument,
                        (List) this.secondArgument,
                        (Function2) this.callback,
                        (Composer) composerValue,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changedValue).intValue();
                SubscribtbleExtendedBookItemWithBlurKt.postponeButton(
                        (BoxScope) this.firstArgument,
                        (ArtSliderTileItem) this.secondArgument,
                        (Function1) this.callback,
                        (Composer) composerValue,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    public final Object firstArgument;
    public final Object secondArgument;
    /**
     * Typed as the base Function so that either a two-argument or a one-argument callback fits; a
     * callback of the wrong arity for the variant fails its cast in invoke.
     */
    public final Function callback;
    public final int changedFlags;
}
