/*
 * Holds a target object and a Compose changed mask, and when invoked with a Composer and an
 * Integer renders one of three composables chosen by variant. Variant 0 calls closeButton with the
 * target as a Function0, variant 1 calls CellMarketingLabel with it as a MarketingLabel, and any
 * other value calls AgeLimitText with it as a BoxScope. Every branch passes the stored mask with
 * bit 0 set through updateChangedFlags and returns Unit.
 */
package app.reader.compose;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.customdebug.xmltocompose.XmlToComposeArtCellKt;
import ru.calvovel.android.reader.readernew.ui.components.reference.ReferenceControlsKt;
import ru.calvovel.android.slider.view.BookCoverBlockKt;
import ru.calvovel.android.tiles.viewholder.model.MarketingLabel;

public final class ComposableDispatchContent implements Function2 {

    /* Selects which composable invoke renders with the target. */
    public final int variant;

    /**
     * Cast to a different type in each branch, so it must match the variant given to the
     * constructor or invoke throws ClassCastException.
     */
    public final Object target;

    /**
     * Changed mask from the captured call; bit 0, the Compose force flag, is set on it before each
     * use.
     */
    public final int changed;

    public ComposableDispatchContent(Object target, int changed, int variant) {
        this.variant = variant;
        this.target = target;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // In every branch p2 is only unboxed and its value dropped, so a non-Integer throws
        // ClassCastException and null throws NullPointerException.
        switch (this.variant) {
            case 0:
                ((Integer) p2).intValue();
                float buttonSize = ReferenceControlsKt.buttonSize;
                ReferenceControlsKt.closeButton((Function0) this.target, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) p2).intValue();
                XmlToComposeArtCellKt.CellMarketingLabel((MarketingLabel) this.target, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                BookCoverBlockKt.AgeLimitText((BoxScope) this.target, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
