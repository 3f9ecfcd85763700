/*
 * Starts a detailed-book lookup for one hubId when an rx Single is subscribed, using the
 * CACHE_OR_NETWORK strategy. The subscriber is wrapped in two Function1 objects, which are passed
 * to the use case as its two callbacks.
 */
package ru.calvovel.android.reader.oldreader;

import androidx.compose.foundation.lazy.layout.SaveableRegistryCaseFunction1;
import androidx.compose.foundation.lazy.TargetKindDispatchFunction;

import kotlin.jvm.functions.Function1;

import ru.calvovel.android.requestdata.domain.RequestDataStrategy;

import rx.Single;
import rx.SingleSubscriber;

public final class DetailedBookInfoSubscriber implements Single.OnSubscribe {
    public final ReaderSyncHelper readerSyncHelper;
    public final long hubId;

    public DetailedBookInfoSubscriber(ReaderSyncHelper readerSyncHelper, long hubId) {
        this.readerSyncHelper = readerSyncHelper;
        this.hubId = hubId;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        SingleSubscriber subscriber = (SingleSubscriber) obj;
        // call itself sends nothing to the subscriber. The Single gets a value or an error only
        // through the two wrappers.
        this.readerSyncHelper.getDetailedCardBookInfoUseCase.getValue().invokeJava(this.hubId, RequestDataStrategy.CACHE_OR_NETWORK, (Function1) new SaveableRegistryCaseFunction1(subscriber, 6), (Function1) new TargetKindDispatchFunction(subscriber, 10));
    }
}
