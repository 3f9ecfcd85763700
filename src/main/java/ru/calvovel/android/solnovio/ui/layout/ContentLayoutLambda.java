/*
 * Holds one captured argument and a changed mask. When Compose invokes it with a composer, it
 * re-calls one of three single-argument composables, picked by the variant given to the
 * constructor. Every branch sets bit 0 of the stored mask and passes it through
 * updateChangedFlags; the composer's own int argument is only unboxed, never used.
 */
package ru.calvovel.android.solnovio.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.features.experiments.ui.ExperimentsListScreenKt;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBanner;
import ru.calvovel.android.shared.homepage.ui.holders.banner.compose.BannersBlockKt;

/* Recompose lambda shared by several composables; variant selects which one is invoked. */
public final class ContentLayoutLambda implements Function2 {

    public final int variant;
    public final Object arg;
    public final int changed;

    /**
     * The caller must match arg to variant: a Function0 for 0 or 1, a ContentBlockBanner
     * otherwise. Any other pairing makes the cast in invoke throw ClassCastException.
     */
    public ContentLayoutLambda(Object arg, int changed, int variant) {
        this.variant = variant;
        this.arg = arg;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        int type = this.variant;
        int changedFlags = this.changed;
        Object captured = this.arg;
        switch (type) {
            case 0:
                ((Integer) changedArg).intValue();
                SolnoVioErrorLayoutKt.ReloadButton((Function0) captured, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).intValue();
                ExperimentsListScreenKt.ExperimentsListScreen((Function0) captured, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // Any variant other than 0 or 1, such as 2, lands here.
            default:
                ((Integer) changedArg).intValue();
                BannersBlockKt.BannersBlock((ContentBlockBanner) captured, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
