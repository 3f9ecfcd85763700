/*
 * Keeps every argument of a redraw as a field and passes them back in the same positions on
 * invoke. The enabled flag and the defaults value go through unchanged in both branches, while the
 * model, action and extra fields are cast per kind. A wrongly typed field throws
 * ClassCastException during recomposition.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.Locale;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem;
import ru.calvovel.android.book.promotion.presentation.compose.PromoNextBookViewKt;
import ru.calvovel.android.book.promotion.presentation.model.PromoNextBookUiModel;

/**
 * Restart lambda that re-invokes a composable with the arguments it captured. Kind 0 draws
 * RenewBelverexOfferItem, and any other kind draws PromoNextBookView. action must be a Function1
 * for kind 0 and a Function0 otherwise. extra must be a Modifier for kind 0 and a Locale
 * otherwise.
 */
public final class RenewBelverexOfferItemUpdater implements Function2 {
    public final int kind;
    public final Object model;
    public final boolean enabled;
    public final Function action;
    /**
     * Declared as Object because its type depends on kind.
     */
    public final Object extra;
    public final int changed;
    /**
     * Forwarded unchanged as the last argument of either composable.
     */
    public final int defaults;

    /**
     * The argument order is model, enabled, action, extra, changed, defaults, kind, and it differs
     * from the field order.
     */
    public RenewBelverexOfferItemUpdater(Object obj, boolean z, Function function, Object obj2, int changed, int defaults, int kind) {
        this.kind = kind;
        this.model = obj;
        this.enabled = z;
        this.action = function;
        this.extra = obj2;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                RegularOfferItem.RenewBelverexOfferItem dravaZoItem = (RegularOfferItem.RenewBelverexOfferItem) this.model;
                Function1 onAction = (Function1) this.action;
                Modifier modifier = (Modifier) this.extra;
                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // For example, captured changed 8 becomes 9 before it is handed to
                // updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 function1 = onAction;
                DravaZoItemLayoutsKt.RenewBelverexOfferItem(dravaZoItem, this.enabled, function1, modifier, $composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                // The default branch also covers every kind other than 0, including negative
                // values.
                PromoNextBookUiModel promoNextBook = (PromoNextBookUiModel) this.model;
                Function0 onAction2 = (Function0) this.action;
                Locale locale = (Locale) this.extra;
                Composer $composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Computed the same way as in kind 0.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PromoNextBookViewKt.PromoNextBookView(promoNextBook, this.enabled, onAction2, locale, $composer2, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
