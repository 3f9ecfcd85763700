/*
 * No-argument Kotlin callback that calls closeReference on the bridge each time it is invoked and
 * holds no state besides that bridge.
 */
package ru.calvovel.android.reader.readernew.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.readernew.contract.ReaderBridge;

public final class CloseReferenceAction implements Function0 {
    public final ReaderBridge bridge;

    @Override
    public final Object invoke() {
        this.bridge.closeReference();
        return Unit.INSTANCE;
    }

    public CloseReferenceAction(ReaderBridge bridge) {
        this.bridge = bridge;
    }
}
