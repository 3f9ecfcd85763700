/*
 * Repeats a MoreRepliesBlock composable call with the captured reply count and click handler,
 * taking the Composer from the first argument of invoke.
 */
package app.reviews.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reviews.ui.compose.item.ReviewItemKt;

public final class MoreRepliesBlockLambda implements Function2 {

    /**
     * Passed unchanged to MoreRepliesBlock, with no range check here.
     */
    public final int count;

    public final int changedFlags;

    public final Function0 onClick;

    public MoreRepliesBlockLambda(int count, int changedFlags, Function0 onClick) {
        this.count = count;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 turns a captured 0 into 1, for example, before updateChangedFlags adjusts
        // it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ReviewItemKt.MoreRepliesBlock(this.count, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
