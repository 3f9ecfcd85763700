package ru.calvovel.android.utils.redirect;

import kotlin.jvm.functions.Function1;
import rx.Observable;
import rx.Subscriber;

import ru.calvovel.android.features.yandexcaptcha.presentation.YandexCaptchaSwitchFunction;

/**
 * Emits a single null and completes when the text is null or not a valid long; otherwise hands the
 * parsed id to the genre lookup, which signals the subscriber through the callback.
 */
public final class RedirectLongIdSubscribe implements Observable.OnSubscribe {
    public final RedirectHelper redirectHelper;
    public final String text;

    public RedirectLongIdSubscribe(RedirectHelper redirectHelper, String text) {
        this.redirectHelper = redirectHelper;
        this.text = text;
    }

    @Override
    public final void call(Object object) {
        RedirectHelper redirectHelper = this.redirectHelper;
        Subscriber subscriber = (Subscriber) object;
        final String text = this.text;
        if (text != null) {
            try {
                // Parsed once only to validate, so a bad value is logged and ends the stream
                // before the use case is called.
                Long.parseLong(text);
            } catch (NumberFormatException e) {
                redirectHelper.logger.e(e, "Expected long is not long");
                subscriber.onNext(null);
                subscriber.onCompleted();
                return;
            }
            redirectHelper.getGenreUseCaseBlockingUseCase.getValue().invoke(Long.parseLong(text), (Function1) new YandexCaptchaSwitchFunction(redirectHelper, subscriber, text, 2));
        } else {
            subscriber.onNext(null);
            subscriber.onCompleted();
        }
    }
}
