/*
 * Reports a captured book id and progress to the ReadProgressDelegate it is invoked with and
 * returns Unit, so it fits where a Kotlin one-argument function is expected.
 */
package ru.calvovel.android.bookcompletestatus.domain;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressChangedNotifier implements Function1 {
    public final long bookId;
    public final int progress;

    public ProgressChangedNotifier(long bookId, int progress) {
        this.bookId = bookId;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object delegate) {
        int progress = this.progress;
        ((ReadProgressDelegate) delegate).progressChanged(bookId, progress);
        return Unit.INSTANCE;
    }
}
