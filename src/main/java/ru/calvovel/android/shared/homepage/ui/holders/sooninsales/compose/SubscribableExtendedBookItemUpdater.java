/*
 * Holds the arguments of one SubscribableExtendedBookItemWithBlur call for a single tile item: the
 * item, a click callback that takes the item, and subscribe and unsubscribe callbacks. invoke
 * repeats the call with these values and the composer it receives. The flags come from the stored
 * word rather than the invoke argument.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.slider.ArtSliderTileItem;

public final class SubscribableExtendedBookItemUpdater implements Function2<Composer, Integer, Unit> {
    public final ArtSliderTileItem item;
    /**
     * Unlike the two no-argument callbacks, this one receives an ArtSliderTileItem. The item it
     * gets depends on SubscribableExtendedBookItemWithBlur, not on this class.
     */
    public final Function1<ArtSliderTileItem, Unit> onClick;
    public final Function0<Unit> onSubscribe;
    public final Function0<Unit> onUnsubscribe;
    public final int changedFlags;

    public SubscribableExtendedBookItemUpdater(
            ArtSliderTileItem item,
            Function1<ArtSliderTileItem, Unit> onClick,
            Function0<Unit> onSubscribe,
            Function0<Unit> onUnsubscribe,
            int changedFlags
    ) {
        this.item = item;
        this.onClick = onClick;
        this.onSubscribe = onSubscribe;
        this.onUnsubscribe = onUnsubscribe;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignoredChanged) {
        // The item is passed first, then onClick, onSubscribe and onUnsubscribe in that order.
        // Swapping the last two would compile, since both are Function0, and would reverse their
        // roles.
        SubscribtbleExtendedBookItemWithBlurKt.SubscribableExtendedBookItemWithBlur(
                item,
                onClick,
                onSubscribe,
                onUnsubscribe,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
