/*
 * No-argument Kotlin callback that fetches the note editor from ReaderHosts on each invocation and
 * calls openFromReader on it.
 */
package ru.calvovel.android.reader.readernew.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenNoteEditorAction implements Function0 {
    public final ReaderHosts hosts;

    @Override
    public final Object invoke() {
        this.hosts.getNoteEditor().openFromReader();
        return Unit.INSTANCE;
    }

    public OpenNoteEditorAction(ReaderHosts hosts) {
        this.hosts = hosts;
    }
}
