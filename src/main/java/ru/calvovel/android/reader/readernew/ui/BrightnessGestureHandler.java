/*
 * Kotlin one-argument callback that forwards a gesture brightness value to the bridge.
 */
package ru.calvovel.android.reader.readernew.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.reader.readernew.contract.ReaderBridge;

public final class BrightnessGestureHandler implements Function1 {
    public final ReaderBridge bridge;

    @Override
    public final Object invoke(Object obj) {
        // Any Number is accepted and narrowed with intValue, so a Float such as 0.7f arrives as 0;
        // a null argument throws.
        int intValue = ((Number) obj).intValue();
        this.bridge.applyBrightnessByGesture(intValue);
        return Unit.INSTANCE;
    }

    public BrightnessGestureHandler(ReaderBridge bridge) {
        this.bridge = bridge;
    }
}
