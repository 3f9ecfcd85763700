/*
 * No-argument Kotlin callback that calls releaseSeek on the bridge each time it runs, holding no
 * state other than that bridge.
 */
package ru.calvovel.android.reader.readernew.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.reader.readernew.contract.ReaderBridge;

public final class ReleaseSeekAction implements Function0 {
    public final ReaderBridge bridge;

    @Override
    public final Object invoke() {
        this.bridge.releaseSeek();
        return Unit.INSTANCE;
    }

    public ReleaseSeekAction(ReaderBridge bridge) {
        this.bridge = bridge;
    }
}
