/*
 * A Kotlin one-argument function that passes a stored book id and progress value to the
 * ReadProgressDelegate given at invoke time, then returns Unit. Other argument types fail the
 * cast.
 */
package ru.calvovel.android.bookcompletestatus.domain;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressChangedCallback implements Function1 {
    public final long bookId;
    public final int progress;

    @Override
    public final Object invoke(Object obj) {
        ((ReadProgressDelegate) obj).progressChanged(bookId, progress);
        return Unit.INSTANCE;
    }

    public ProgressChangedCallback(long bookId, int progress) {
        this.bookId = bookId;
        this.progress = progress;
    }
}
