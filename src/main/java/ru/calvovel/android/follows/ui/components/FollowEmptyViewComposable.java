/*
 * Stores the modifier, title, description, button text and click handler of a FollowEmptyView call
 * with its two int masks, and on invoke replays that call on the Composer it receives, unboxing
 * and dropping the second argument.
 */
package ru.calvovel.android.follows.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FollowEmptyViewComposable implements Function2 {
    public final String $buttonText;
    public final int $$changed;
    /**
     * Holds the constructor's defaults argument; invoke passes it last and does not run it through
     * updateChangedFlags.
     */
    public final int $composer;
    public final String $description;
    public final Function0 $onButtonClick;
    public final Modifier $modifier;
    public final String $title;

    public FollowEmptyViewComposable(Modifier modifier, String title, String description, String buttonText, Function0 onButtonClick, int changed, int defaults) {
        this.$modifier = modifier;
        this.$title = title;
        this.$description = description;
        this.$buttonText = buttonText;
        this.$onButtonClick = onButtonClick;
        this.$$changed = changed;
        this.$composer = defaults;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // Only the changed mask is adjusted: it is ORed with 1, so 4 becomes 5, and then passed
        // through updateChangedFlags.
        FollowsEmptyViewKt.FollowEmptyView(this.$modifier, this.$title, this.$description, this.$buttonText, this.$onButtonClick, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$composer);
        return Unit.INSTANCE;
    }
}
