/*
 * Restart lambda for authorsText that replays it with the stored text and count and the stored
 * flags with bit 0 set.
 */
package slider.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.slider.view.BookItemKt;

public final class BookItemTitleContent implements Function2 {
    public final String text;
    public final int count;
    public final int changed;

    public BookItemTitleContent(String text, int count, int changed) {
        this.text = text;
        this.count = count;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // count goes between the Composer and the flags. The incoming flags only get a getClass
        // call, which throws if they are null.
        BookItemKt.authorsText(this.text, (Composer) composerArg, this.count, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
