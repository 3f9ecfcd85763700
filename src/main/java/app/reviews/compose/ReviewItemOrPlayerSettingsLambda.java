/*
 * Repeats a button composable that takes only a click handler, choosing by variant between the
 * review item button and the player settings button. The Composer and the adjusted changed mask
 * are computed once before the switch and used by both branches.
 */
package app.reviews.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.playersettings.ui.PlayerSettingsLayoutKt;
import ru.calvovel.android.reviews.ui.compose.item.ReviewItemKt;

public final class ReviewItemOrPlayerSettingsLambda implements Function2 {

    // 0 renders the review item button, anything else the player settings button
    public final int variant;

    /**
     * Passed unchanged to whichever button the variant selects.
     */
    public final Function0 onClick;

    public final int changedFlags;

    /**
     * The parameter order differs from the field order: changedFlags, variant, then onClick.
     */
    public ReviewItemOrPlayerSettingsLambda(int changedFlags, int variant, Function0 onClick) {
        this.variant = variant;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int variant = this.variant;
        Function0 onClick = this.onClick;
        // Any variant other than 0, negative values included, selects the player settings button.
        switch (variant) {
            case 0:
                ReviewItemKt.ReviewItemButton(onClick, composer, updateChangedFlags);
                break;
            default:
                PlayerSettingsLayoutKt.PlayerSettingsButton(onClick, composer, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
