/*
 * A Kotlin one-argument function that forwards a stored book id and finished flag to the
 * ReadProgressDelegate it is invoked with, then returns Unit. Any other argument type fails the
 * cast.
 */
package ru.calvovel.android.bookcompletestatus.domain;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FinishedChangedCallback implements Function1 {
    public final long bookId;
    public final int isFinished;

    @Override
    public final Object invoke(Object obj) {
        ((ReadProgressDelegate) obj).isFinishedChanged(bookId, isFinished);
        return Unit.INSTANCE;
    }

    public FinishedChangedCallback(long bookId, int isFinished) {
        this.bookId = bookId;
        this.isFinished = isFinished;
    }
}
