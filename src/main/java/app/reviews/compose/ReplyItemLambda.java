/*
 * Repeats a ReplyItem composable call with the reply's UI state, the item callbacks and a boolean
 * captured at construction, reading the Composer from the first argument of invoke.
 */
package app.reviews.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reviews.ui.compose.item.ReviewItemCallbacks;
import ru.calvovel.android.reviews.ui.compose.item.ReviewItemKt;
import ru.calvovel.android.reviews.ui.compose.item.ReviewUiState;

public final class ReplyItemLambda implements Function2 {

    public final ReviewUiState uiState;

    public final ReviewItemCallbacks callbacks;

    /**
     * Forwarded as ReplyItem's third argument and not interpreted here.
     */
    public final boolean flag;

    public ReplyItemLambda(ReviewUiState uiState, ReviewItemCallbacks callbacks, boolean flag, int changedFlags) {
        this.uiState = uiState;
        this.callbacks = callbacks;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    /**
     * Declared after the constructor but still a final field that the constructor assigns. invoke
     * sets its bit 0 before forwarding it.
     */
    public final int changedFlags;

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ReviewItemKt.ReplyItem(this.uiState, this.callbacks, this.flag, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
