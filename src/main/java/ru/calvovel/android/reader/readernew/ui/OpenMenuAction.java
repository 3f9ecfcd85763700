/*
 * No-argument Kotlin callback that opens the menu obtained from ReaderHosts, looking it up afresh
 * through getMenu on every invocation.
 */
package ru.calvovel.android.reader.readernew.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenMenuAction implements Function0 {
    public final ReaderHosts hosts;

    @Override
    public final Object invoke() {
        this.hosts.getMenu().open();
        return Unit.INSTANCE;
    }

    public OpenMenuAction(ReaderHosts hosts) {
        this.hosts = hosts;
    }
}
