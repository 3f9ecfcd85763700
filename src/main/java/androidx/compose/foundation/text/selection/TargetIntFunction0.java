package androidx.compose.foundation.text.selection;

import androidx.compose.ui.graphics.Color;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.reader.readernew.ui.components.color.ColorPaletteKt;

/**
 * Shared Function0 whose behaviour depends on a; c holds the target and b the integer argument,
 * both fixed at construction.
 */
public final class TargetIntFunction0 implements Function0 {
    public final int a;
    public final Object c;
    public final int b;

    public TargetIntFunction0(Object obj, int i, int i2) {
        this.a = i2;
        this.c = obj;
        this.b = i;
    }

    @Override
    public final Object invoke() {
        int i = this.b;
        Object obj = this.c;
        switch (this.a) {
            case 0:
                // Maps the stored character offset to its line index in the current text layout.
                return Integer.valueOf(((SelectableInfo) obj).getTextLayoutResult().getLineForOffset(i));
            default:
                List<Color> list = ColorPaletteKt.getPaletteColors();
                ((Function1) obj).invoke(Integer.valueOf(i));
                return Unit.INSTANCE;
        }
    }
}
