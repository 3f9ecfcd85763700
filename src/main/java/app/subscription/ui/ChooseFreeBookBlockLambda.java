/*
 * Replays the free-book block composable with the title, subtitle, icon resource, click action and
 * modifier captured at construction, using the Composer the runtime supplies in obj.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.common.presentation.compose.view.ChooseFreeBookBlockKt;

public final class ChooseFreeBookBlockLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final int iconRes;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedBits;
    /**
     * This second mask is forwarded as is; only changedBits gets bit 0 set and goes through
     * updateChangedFlags.
     */
    public final int extraChangedBits;

    public ChooseFreeBookBlockLambda(String title, String subtitle, int iconRes, Function0 onClick, Modifier modifier, int changedBits, int extraChangedBits) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.extraChangedBits = extraChangedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments follow the constructor's order, so title and subtitle must not be swapped. A
        // changedBits of 6 goes in as updateChangedFlags(7).
        ChooseFreeBookBlockKt.ChooseFreeBookBlock(this.title, this.subtitle, this.iconRes, this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.extraChangedBits);
        return Unit.INSTANCE;
    }
}
