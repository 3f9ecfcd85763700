package androidx.compose.material3;

import androidx.compose.material3.internal.FloatProducer;

/**
 * Float supplier that always returns 0.
 */
public final class ZeroFloatProducer implements FloatProducer {
    @Override
    public final float invoke() {
        // Reading INSTANCE has no effect on the result.
        DefaultTwoRowsTopAppBarOverride defaultTwoRowsTopAppBarOverride = DefaultTwoRowsTopAppBarOverride.INSTANCE;
        return 0.0f;
    }
}
