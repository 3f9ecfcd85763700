/*
 * Runs one of two composables, chosen by selector, when called with a Composer and an Integer.
 * Selector 0 renders BonusFaqHowToCheckBonusCountLayout, and any other value renders
 * NothingFoundView. The Integer argument is unboxed but not otherwise used. The flags actually
 * passed on are the constructor's changed value with bit 1 forced on, run through
 * updateChangedFlags.
 */
package ui.compose.previews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqHowToCheckBonusCountLayoutKt;
import ru.calvovel.android.follows.ui.components.FollowsEmptyViewKt;

public final class BonusFaqAndFollowsPreviewLambda implements Function2 {

    public final int selector;
    public final int changed;

    /**
     * Note the argument order: flags come first and the selector second, the reverse of the field
     * order.
     */
    public BonusFaqAndFollowsPreviewLambda(int changedFlags, int selectorValue) {
        this.selector = selectorValue;
        this.changed = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.selector) {
            case 0:
                BonusFaqHowToCheckBonusCountLayoutKt.BonusFaqHowToCheckBonusCountLayout(composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                FollowsEmptyViewKt.NothingFoundView(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
