/*
 * Replays a chapterRadioButton call with the stored selected and enabled flags, using the Composer
 * given to invoke and the stored changed mask with bit 0 set.
 */
package solnovio.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.solnovio.ui.choosechapter.layout.ChooseChapterDataLayoutKt;

public final class ChooseChapterDataSectionInvoker implements Function2 {
    public final boolean selected;
    public final boolean enabled;
    /**
     * The stored mask; for example, 2 becomes 3 when invoke ORs it with 1.
     */
    public final int changed;

    public ChooseChapterDataSectionInvoker(boolean selected, boolean enabled, int changed) {
        this.selected = selected;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        ((Integer) flagsObject).intValue();
        ChooseChapterDataLayoutKt.chapterRadioButton(this.selected, this.enabled, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
