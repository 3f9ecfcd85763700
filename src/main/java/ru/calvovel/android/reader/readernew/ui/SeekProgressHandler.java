/*
 * One-argument Kotlin callback that applies a seek value to the bridge and then shows the
 * interface.
 */
package ru.calvovel.android.reader.readernew.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.reader.readernew.contract.ReaderBridge;

public final class SeekProgressHandler implements Function1 {
    public final ReaderBridge bridge;

    @Override
    public final Object invoke(Object obj) {
        // Any Number is narrowed with intValue, so 12.8 becomes 12; the interface is shown after
        // every applied value.
        int intValue = ((Number) obj).intValue();
        this.bridge.applySeekProgress(intValue);
        this.bridge.showInterface();
        return Unit.INSTANCE;
    }

    public SeekProgressHandler(ReaderBridge bridge) {
        this.bridge = bridge;
    }
}
