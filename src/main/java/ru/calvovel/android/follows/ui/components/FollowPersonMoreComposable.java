/*
 * Each constructor fixes kind and fills the same three slots with values of its own meaning.
 * invoke casts $content back to the type that constructor stored and calls the matching composable
 * with the Composer argument. The boxed int argument is unboxed and ignored in both branches.
 */
package ru.calvovel.android.follows.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionAdvantageBlockKt;

// Shared lambda: kind 0 renders FollowPersonItemMore, any other kind renders SubscriptionAdvantageBlock
public final class FollowPersonMoreComposable implements Function2 {
    /**
     * Set only by the constructors: 0 by the count-and-onClick one, 1 by the Modifier one, and it
     * decides how the other fields are read.
     */
    public final int kind;
    public final int $count;
    public final Object $content;
    public final int $$changed;

    public FollowPersonMoreComposable(int count, int changed, Function0 onClick) {
        this.kind = 0;
        this.$count = count;
        this.$content = onClick;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Unit unit;
        switch (this.kind) {
            case 0: {
                Function0 onClick = (Function0) this.$content;
                ((Integer) p2).intValue();
                FollowPersonItemMoreKt.FollowPersonItemMore(this.$count, onClick, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                unit = Unit.INSTANCE;
            }
            break;
            default: {
                // In this branch $count holds the changed mask and $$changed the defaults mask, so
                // $count | 1 goes through updateChangedFlags and $$changed goes last unchanged.
                Modifier modifier = (Modifier) this.$content;
                ((Integer) p2).intValue();
                SubscriptionAdvantageBlockKt.SubscriptionAdvantageBlock(modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$count | 1), this.$$changed);
                unit = Unit.INSTANCE;
            }
            break;
        }
        return unit;
    }

    public FollowPersonMoreComposable(Modifier modifier, int changed, int defaults) {
        this.kind = 1;
        this.$content = modifier;
        this.$count = changed;
        this.$$changed = defaults;
    }
}
