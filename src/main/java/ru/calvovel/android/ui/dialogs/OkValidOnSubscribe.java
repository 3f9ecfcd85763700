package ru.calvovel.android.ui.dialogs;

import org.json.JSONObject;

import ru.calvovel.android.LitresApp;
import ru.ok.android.sdk.Odnoklassniki;
import ru.ok.android.sdk.OkListener;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits whether the stored OK tokens are still valid (true) or not (false), then completes; the
 * referral dialog shares to OK only when they are.
 */
public final class OkValidOnSubscribe implements Observable.OnSubscribe<Boolean> {

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        Odnoklassniki.Companion.of(LitresApp.getInstance()).checkValidTokens(new OkListener() {
            @Override
            public void onSuccess(JSONObject json) {
                subscriber.onNext(true);
                subscriber.onCompleted();
            }

            @Override
            public void onError(String error) {
                subscriber.onNext(false);
                subscriber.onCompleted();
            }
        });
    }
}
