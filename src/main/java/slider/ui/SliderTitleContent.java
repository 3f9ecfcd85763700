/*
 * Keeps a title string, a click handler, an enabled flag and both bitmasks. It calls SliderTitle
 * with them again when the Compose runtime invokes this instance.
 */
package slider.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.slider.view.SliderTitleKt;

/* Restart lambda: recomposes SliderTitle with the captured arguments. */
public final class SliderTitleContent implements Function2 {
    public final int $$changed;
    /**
     * Default mask from the first call, reused on every re-run so that omitted parameters stay
     * defaulted.
     */
    public final int $$default;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final String $title;

    public SliderTitleContent(String title, Function0 onClick, boolean enabled, int changed, int defaultMask) {
        this.$title = title;
        this.$onClick = onClick;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$default = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Casting and unboxing only; a null changed value throws during unboxing.
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The changed parameter is not read. The stored flags with bit 0 set are normalised and
        // passed on.
        SliderTitleKt.SliderTitle(this.$title, this.$onClick, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}
