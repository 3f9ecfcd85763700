/*
 * Binds a tile item to a one-argument click callback so it can be used as a no-argument action.
 * Each invoke passes the same item and returns Unit.
 */
package slider.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.slider.ArtSliderTileItem;

public final class TileClickAction implements Function0 {
    public final Function1 onClick;
    public final ArtSliderTileItem item;

    public TileClickAction(Function1 onClick, ArtSliderTileItem item) {
        this.onClick = onClick;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onClick.invoke(this.item);
        return Unit.INSTANCE;
    }
}
