/*
 * Re-invokes WebtoonDropDownMenu with the captured modifier and action, the composer it is given,
 * and flags rebuilt from the stored ones.
 */
package compose.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bookcard.presentation.ui.components.WebtoonChapterKt;

public final class WebtoonDropDownLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 action;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * Modifier and action are stored without checks and handed straight to the menu on every
     * invoke.
     */
    public WebtoonDropDownLambda(int changedFlags, int extraFlags, Modifier modifier, Function0 action) {
        this.modifier = modifier;
        this.action = action;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedFlags gets its lowest bit forced on, so 2 becomes 3, before updateChangedFlags;
        // extraFlags goes through untouched.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int extra = this.extraFlags;
        WebtoonChapterKt.WebtoonDropDownMenu(this.modifier, this.action, composer, flags, extra);
        return Unit.INSTANCE;
    }
}
