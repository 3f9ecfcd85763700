/*
 * Holds the column scope, chapter list, click callback and selected index for
 * ChooseChapterDataLayout, so that invoke can replay that call later with whatever Composer it is
 * given.
 */
package solnovio.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.solnovio.ui.choosechapter.layout.ChooseChapterDataLayoutKt;

public final class ChooseChapterDataLayoutInvoker implements Function2 {
    public final ColumnScope columnScope;
    public final List chapters;
    public final Function1 onChapterClick;
    public final int selectedIndex;
    /**
     * The changed mask captured at construction; invoke ORs in 1 and passes the result through
     * updateChangedFlags instead of using the incoming flag argument.
     */
    public final int changed;

    public ChooseChapterDataLayoutInvoker(ColumnScope columnScope, List chapters, Function1 onChapterClick, int selectedIndex, int changed) {
        this.columnScope = columnScope;
        this.chapters = chapters;
        this.onChapterClick = onChapterClick;
        this.selectedIndex = selectedIndex;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        ((Integer) flagsObject).intValue();
        // The second argument is unboxed just above, so null or a non-Integer fails before the
        // layout runs; the stored fields are forwarded unchanged.
        ChooseChapterDataLayoutKt.ChooseChapterDataLayout(this.columnScope, this.chapters, this.onChapterClick, this.selectedIndex, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
