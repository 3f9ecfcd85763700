/*
 * Adapts the OK SDK's OkListener callbacks to an RxJava subscriber, emitting false on error and
 * true on success without ever completing the stream.
 */
package ru.calvovel.android.ui.dialogs;

import org.json.JSONObject;

import ru.ok.android.sdk.OkListener;

import rx.Subscriber;

public final class SubscriberOkListener implements OkListener {
    public final Subscriber subscriber;

    public SubscriberOkListener(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void onError(String error) {
        subscriber.onNext(false);
    }

    @Override
    public final void onSuccess(JSONObject json) {
        subscriber.onNext(true);
    }
}
