package androidx.compose.material3;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

import ru.calvovel.android.reader.readernew.additional.settings.domain.model.TypographySettings;

/**
 * Derived-value supplier read through a State: 0 yields a non-negative float, any other value the
 * typography font size.
 */
public final class ClampedFloatOrFontSizeSupplier implements Function0 {
    public final int a;
    public final State b;

    public ClampedFloatOrFontSizeSupplier(State state, int kind) {
        this.a = kind;
        this.b = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.a;
        State state = this.b;
        switch (kind) {
            case 0:
                // reads the constant only so its file class gets initialized
                float ignored = NavigationItemKt.a;
                // Negative values are clamped to 0, so -3.5 becomes 0.0 while 2.0 stays 2.0.
                return Float.valueOf(RangesKt.coerceAtLeast(((Number) state.getValue()).floatValue(), 0.0f));
            // Any selector other than 0 expects the State to hold TypographySettings; another type
            // throws ClassCastException.
            default:
                TypographySettings typographySettings = (TypographySettings) state.getValue();
                return typographySettings.getFontSize();
        }
    }
}
