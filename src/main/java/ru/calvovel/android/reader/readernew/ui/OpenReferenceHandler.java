/*
 * One-argument Kotlin callback that forwards a Boolean flag to the bridge's openReference.
 */
package ru.calvovel.android.reader.readernew.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.reader.readernew.contract.ReaderBridge;

public final class OpenReferenceHandler implements Function1 {
    public final ReaderBridge bridge;

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean; a null or any other type throws before the bridge is
        // reached.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        this.bridge.openReference(booleanValue);
        return Unit.INSTANCE;
    }

    public OpenReferenceHandler(ReaderBridge bridge) {
        this.bridge = bridge;
    }
}
