/*
 * Completable source that, on subscription, passes its bookmark list to the helper's
 * update-local-synced-status scenario. The subscriber goes along, wrapped in t2_2 with the
 * argument 4.
 */
package ru.calvovel.android.reader.oldreader;

import androidx.compose.foundation.text.t2_2;

import java.util.List;

import rx.Completable;
import rx.CompletableSubscriber;

public final class BookmarkSyncOnSubscribe implements Completable.OnSubscribe {
    public final ReaderSyncHelper helper;
    public final List bookmarks;

    public BookmarkSyncOnSubscribe(ReaderSyncHelper helper, List bookmarks) {
        this.helper = helper;
        this.bookmarks = bookmarks;
    }

    @Override
    public final void call(Object argument) {
        CompletableSubscriber subscriber = (CompletableSubscriber)argument;
        ReaderSyncHelper helper = this.helper;
        // This class never completes or fails the subscriber itself; that is left to what the
        // scenario does with the wrapped subscriber.
        helper.updateLocalSyncedStatusScenario.getValue().invokeJava(this.bookmarks, new t2_2(subscriber, 4));
    }
}
