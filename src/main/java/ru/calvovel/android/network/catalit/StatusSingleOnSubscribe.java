/*
 * Builds a Single that runs the request synchronously when subscribed. It succeeds with true only
 * when the JSON body has a status object whose id is 0. A different id fails with a
 * CatalitClientException carrying that id. A body without a status block fails with code 1. I/O,
 * JSON syntax and state errors go to onError unchanged.
 */
package ru.calvovel.android.network.catalit;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Request;

import ru.calvovel.android.network.exceptions.CatalitClientException;

import rx.Single;
import rx.SingleSubscriber;

public final class StatusSingleOnSubscribe implements Single.OnSubscribe {
    public final LTCatalitClient client;
    public final Request request;

    public StatusSingleOnSubscribe(final LTCatalitClient client, final Request request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void call(Object s) {
        LTCatalitClient client = this.client;
        Request request = this.request;
        SingleSubscriber singleSubscriber = (SingleSubscriber) s;
        try {
            final okhttp3.Response response = client.httpClient.newCall(request).execute();
            String responseBody = response.body().string();
            JsonObject jo = new Gson().fromJson(responseBody, JsonObject.class);
            // A response without a status block is reported as error code 1
            int status = 1;
            if(jo.has("status")) {
                // getAsJsonObject throws IllegalStateException when "status" is not an object, and
                // the catch below routes that to onError.
                JsonObject statusObject = jo.getAsJsonObject("status");
                status = statusObject.get("id").getAsInt();
                // Example: {"status":{"id":0}} emits true, while {"status":{"id":3}} fails with
                // code 3 and an empty message.
                if (status == 0) {
                    singleSubscriber.onSuccess(true);
                    return;
                }
            }
            singleSubscriber.onError(new CatalitClientException(status, "") {});
        } catch (final IOException | JsonParseException | IllegalStateException e) {
            singleSubscriber.onError(e);
        }
    }
}
