/*
 * Observable source that checks a text id is a valid long before asking the genre use case to load
 * it. A null or non-numeric id emits a single null and completes.
 */
package ru.calvovel.android.utils.redirect;

import app.ui.compose3.ContentBlockFunction;

import rx.Observable;
import rx.Subscriber;

public final class LongIdSubscribe implements Observable.OnSubscribe {
    public final RedirectHelper helper;
    public final String id;

    public LongIdSubscribe(RedirectHelper redirectHelper, String id) {
        this.helper = redirectHelper;
        this.id = id;
    }

    @Override // rx.functions.Action1
    public final void call(Object argument) {
        RedirectHelper redirectHelper = this.helper;
        String idText = this.id;
        Subscriber subscriber = (Subscriber) argument;
        if (idText != null) {
            try {
                // Parsed here only to validate. Out-of-range values such as 9223372036854775808
                // also throw NumberFormatException and take the null path.
                Long.parseLong(idText);
            } catch (NumberFormatException e) {
                redirectHelper.logger.e(e, "Expected long is not long");
                subscriber.onNext(null);
                subscriber.onCompleted();
                return;
            }
        } else {
            subscriber.onNext(null);
            subscriber.onCompleted();
            return;
        }
        // This path neither emits nor completes by itself; the subscriber is handed to the
        // ContentBlockFunction callback.
        redirectHelper.genreUseCase.getValue().invoke(Long.parseLong(idText), new ContentBlockFunction(redirectHelper, subscriber, idText, 1));
    }
}
