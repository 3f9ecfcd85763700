/*
 * Wraps a call to ChooseChapterErrorLayout inside a column scope, with a fixed error type and
 * retry callback that are forwarded unchanged each time invoke runs with a Composer.
 */
package solnovio.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.solnovio.ui.choosechapter.layout.ChooseChapterErrorLayoutKt;
import ru.calvovel.android.design.compose.components.CommonErrorStateType;

public final class ChooseChapterErrorLayoutInvoker implements Function2 {
    public final ColumnScope columnScope;
    public final CommonErrorStateType errorType;
    /**
     * Passed to the layout as is; this class never calls it itself.
     */
    public final Function0 onRetry;
    public final int changed;

    public ChooseChapterErrorLayoutInvoker(ColumnScope columnScope, CommonErrorStateType errorType, Function0 onRetry, int changed) {
        this.columnScope = columnScope;
        this.errorType = errorType;
        this.onRetry = onRetry;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        ((Integer) flagsObject).intValue();
        // Only the Composer comes from the call site; every other argument, including the changed
        // mask with bit 0 set, is taken from the fields.
        ChooseChapterErrorLayoutKt.ChooseChapterErrorLayout(this.columnScope, this.errorType, this.onRetry, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
