/*
 * Replays SwitchableArtSlider with the content, title, subtitle, four one-argument callbacks, an
 * item callback and a list state captured at construction. Invocation takes a Composer and an
 * Integer, ignores the Integer after its cast, and passes two flag words: the changed flags with
 * bit 0 set and run through updateChangedFlags, and defaultFlags as stored.
 */
package homepage.sliders;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderContent;
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose.SwitchableArtSliderKt;

public final class SwitchableArtSliderLambda implements Function2 {
    public final SwitchableArtSliderContent content;
    public final String title;
    public final String subTitle;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Function1 fourthCallback;
    /**
     * Passed after the four one-argument callbacks, matching the callee's parameter order.
     */
    public final Function2 itemCallback;
    public final LazyListState listState;
    public final int changed;
    /**
     * Forwarded as the last argument without the bit-0 step that changed goes through.
     */
    public final int defaultFlags;

    public SwitchableArtSliderLambda(SwitchableArtSliderContent content, String title, String subTitle, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Function2 itemCallback, LazyListState listState, int changed, int defaultFlags) {
        this.content = content;
        this.title = title;
        this.subTitle = subTitle;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.itemCallback = itemCallback;
        this.listState = listState;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Argument order must match SwitchableArtSlider exactly: the four Function1 values share
        // one type, so swapping two still compiles but wires the wrong handler.
        SwitchableArtSliderKt.SwitchableArtSlider(this.content, this.title, this.subTitle, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.itemCallback, this.listState, composer, changedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
