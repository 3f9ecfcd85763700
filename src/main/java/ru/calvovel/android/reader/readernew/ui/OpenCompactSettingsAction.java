/*
 * Callback that opens the compact settings from the held hosts object on each invoke and returns
 * Unit.
 */
package ru.calvovel.android.reader.readernew.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenCompactSettingsAction implements Function0<Unit> {
    public final ReaderHosts hosts;

    public OpenCompactSettingsAction(ReaderHosts hosts) {
        this.hosts = hosts;
    }

    @Override
    public final Unit invoke() {
        this.hosts.getCompactSettings().open();
        return Unit.INSTANCE;
    }
}
