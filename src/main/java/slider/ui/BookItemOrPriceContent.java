/*
 * One restart lambda class serves two composables, and the constructor used decides which one
 * invoke replays. The (item, selected, changed) constructor leads to priceOfferBlock and the
 * (changed, text, selected) constructor to selectionRadioButton. Both pass the stored flags with
 * bit 0 set.
 */
package slider.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.slider.ArtSliderTileItem;
import ru.calvovel.android.slider.view.BookItemKt;
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingOptimalPlanPricesKt;

public final class BookItemOrPriceContent implements Function2 {
    // 0 restarts the book item block, any other value the plan price block
    public final int kind;
    public final boolean selected;
    /**
     * Holds an ArtSliderTileItem when kind is 0 and a String otherwise. invoke casts by kind, so
     * the pairing set in each constructor must hold.
     */
    public final Object target;
    public final int changed;

    public BookItemOrPriceContent(ArtSliderTileItem item, boolean selected, int changed) {
        this.kind = 0;
        this.target = item;
        this.selected = selected;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ((Integer) changedArg).intValue();
                BookItemKt.priceOfferBlock((ArtSliderTileItem) this.target, this.selected, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).intValue();
                LitresSubscriptionLandingOptimalPlanPricesKt.selectionRadioButton((String) this.target, this.selected, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind to 1, so invoke casts target to String and calls selectionRadioButton with it.
     */
    public BookItemOrPriceContent(int changed, String text, boolean selected) {
        this.kind = 1;
        this.selected = selected;
        this.target = text;
        this.changed = changed;
    }
}
