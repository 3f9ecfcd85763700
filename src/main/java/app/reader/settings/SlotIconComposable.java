/*
 * Restart lambda for SlotIcon_uFdPcIQ. It captures the icon vector, a float size, the modifier and
 * both Compose bitmasks, so the same icon call can be replayed when the runtime invokes it with a
 * Composer.
 */
package app.reader.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.additional.settings.ui.components.SlotIconKt;

public final class SlotIconComposable implements Function2 {
    public final ImageVector imageVector;
    public final float size;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public SlotIconComposable(ImageVector imageVector, float size, Modifier modifier, int changed, int defaults) {
        this.imageVector = imageVector;
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the changed mask to force recomposition, the defaults mask passes
        // unchanged, and the Integer supplied by the runtime is ignored.
        SlotIconKt.SlotIcon_uFdPcIQ(this.imageVector, this.size, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
