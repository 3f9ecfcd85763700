/*
 * Executes a prepared payment HTTP request synchronously on whichever thread subscribes, and emits
 * the whole response body as one String followed by completion. IOExceptions from the call or from
 * reading the body are logged and sent to the subscriber's onError. A response that has no body is
 * reported through the client's empty-response handling together with the card processing URL.
 */
package ru.calvovel.android.network.catalit;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.ResponseBody;

import ru.calvovel.android.core.models.subscription.CardProcessing;
import ru.calvovel.android.network.exceptions.NetworkException;

import rx.Observable;
import rx.Subscriber;

public final class PayOnlineRequestOnSubscribe implements Observable.OnSubscribe {
    public final LTCatalitClient client;
    public final Request request;
    public final CardProcessing cardProcessingData;
    public final LTCatalitClient.ErrorHandler errorHandler;

    public PayOnlineRequestOnSubscribe(final LTCatalitClient client, final Request request,
                                final CardProcessing cardProcessingData,
                                final LTCatalitClient.ErrorHandler errorHandler) {
        this.client = client;
        this.request = request;
        this.cardProcessingData = cardProcessingData;
        this.errorHandler = errorHandler;
    }

    @Override
    public void call(Object o) {
        Request request = this.request;
        CardProcessing card = this.cardProcessingData;
        LTCatalitClient.ErrorHandler errorHandler = this.errorHandler;
        // The raw subscriber is cast so that onNext can accept the body String.
        Subscriber<? super String> subscriber = (Subscriber) o;

        LTCatalitClient client = this.client;
        try {
            okhttp3.Response response = client.httpClient.newCall(request).execute();
            // isSuccessful is true only for HTTP codes 200 to 299. The response is closed before
            // throwing so its connection is released.
            if (!response.isSuccessful()) {
                response.close();
                throw new NetworkException("Network error", response.code());
            }

            final ResponseBody responseBody = response.body();

            if (responseBody != null) {
                // string() reads the entire body into memory and can itself throw IOException. The
                // response is closed before emitting, so subscribers never hold an open
                // connection.
                String bodyString = responseBody.string();
                response.close();
                subscriber.onNext(bodyString);
                subscriber.onCompleted();
            } else {
                client.handleEmptyResponse(card.getUrl(), errorHandler);
            }
        } catch (IOException e) {
            client.logger.e(e, "exception on payonline request");
            subscriber.onError(e);
        }
    }
}
