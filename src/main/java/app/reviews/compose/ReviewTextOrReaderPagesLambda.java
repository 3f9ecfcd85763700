/*
 * Repeats either the review header info or the reader pages list content, depending on which
 * constructor built the object. The String-based constructor sets variant 0 and the List-based one
 * sets variant 1. In the first case first and second hold Strings; in the second they hold a List
 * and a LazyListState. Each branch passes modifier and flag at different positions.
 */
package app.reviews.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.ui.components.render.ReaderPagesListKt;
import ru.calvovel.android.reviews.ui.compose.item.ReviewHeaderKt;

public final class ReviewTextOrReaderPagesLambda implements Function2 {

    // 0 renders the review header info, 1 the reader pages list
    public final int variant;

    /**
     * The second argument of ReviewHeaderInfo as a String, or the page list for
     * ReaderPagesListContent.
     */
    public final Object first;

    public final boolean flag;

    /**
     * The fourth argument of ReviewHeaderInfo as a String, or the LazyListState for the pages
     * list.
     */
    public final Object second;

    /**
     * The first argument of ReviewHeaderInfo but the fourth of ReaderPagesListContent.
     */
    public final Modifier modifier;

    public final int changedFlags;

    public ReviewTextOrReaderPagesLambda(Modifier modifier, String first, boolean flag, String second, int changedFlags) {
        this.variant = 0;
        this.modifier = modifier;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                ReviewHeaderKt.ReviewHeaderInfo(this.modifier, (String) this.first, this.flag, (String) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Only variant 1 reaches this branch, since the two constructors set nothing but 0 or
            // 1.
            default:
                ((Integer) obj2).intValue();
                ReaderPagesListKt.ReaderPagesListContent((List) this.first, (LazyListState) this.second, this.flag, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The parameters follow ReaderPagesListContent's order, so modifier moves from first to fourth
     * compared with the String constructor.
     */
    public ReviewTextOrReaderPagesLambda(List first, LazyListState second, boolean flag, Modifier modifier, int changedFlags) {
        this.variant = 1;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
}
