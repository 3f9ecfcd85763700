/*
 * Each constructor records kind and fills $centerHorizontally and $onClick with objects of its own
 * types. invoke casts them back according to kind and calls the matching composable with the
 * Composer argument. The boxed int argument is unboxed and ignored in both branches.
 */
package ru.calvovel.android.follows.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.sequence.ui.components.NewestArtsSliderKt;
import ru.calvovel.android.sequence.ui.sequence.SequenceCallbacks;
import ru.calvovel.android.sequence.ui.stateholders.NewestArtData;

// Shared lambda: kind 0 renders a filter chip, any other kind renders a newest art item
public final class FollowsSectionComposable implements Function2 {
    /**
     * A String label when kind is 0 and a NewestArtData when kind is 1.
     */
    public final Object $centerHorizontally;
    public final boolean $selected;
    /**
     * A Function0 click handler when kind is 0 and SequenceCallbacks when kind is 1.
     */
    public final Object $onClick;
    public final int $$changed;
    public final int kind;

    public FollowsSectionComposable(int changed, String label, Function0 onClick, boolean selected) {
        this.kind = 0;
        this.$selected = selected;
        this.$centerHorizontally = label;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    public FollowsSectionComposable(NewestArtData newestArtData, SequenceCallbacks callbacks, boolean selected, int changed) {
        this.kind = 1;
        this.$centerHorizontally = newestArtData;
        this.$onClick = callbacks;
        this.$selected = selected;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Unit unit;
        switch (this.kind) {
            case 0: {
                ((Integer) p2).intValue();
                // FollowsFilterChip takes the adjusted mask and the Composer first and then the
                // label, handler and selected flag, while NewestArtItem below takes the mask last;
                // both branches OR the mask with 1, so 0 becomes 1.
                FollowsFilterRowKt.FollowsFilterChip(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), (Composer) p1, (String) this.$centerHorizontally, (Function0) this.$onClick, this.$selected);
                unit = Unit.INSTANCE;
            }
            break;
            default: {
                NewestArtData newestArtData = (NewestArtData) this.$centerHorizontally;
                ((Integer) p2).intValue();
                NewestArtsSliderKt.NewestArtItem(newestArtData, (SequenceCallbacks) this.$onClick, this.$selected, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                unit = Unit.INSTANCE;
            }
            break;
        }
        return unit;
    }
}
