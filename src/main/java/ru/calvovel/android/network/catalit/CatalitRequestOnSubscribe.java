/*
 * Runs one OkHttp call synchronously for an RxJava Single and turns the JSON reply into one
 * terminal event. The body is parsed with Gson; a status object with id 0 ends in onSuccess with
 * Boolean.TRUE, and any other reply ends in onError with a CatalitClientException. The call goes
 * through FirebasePerfOkHttpClient.execute so Firebase Performance times it, and it uses the
 * client's shared httpClient.
 */
package ru.calvovel.android.network.catalit;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Request;

import ru.calvovel.android.network.exceptions.CatalitClientException;

import rx.Single;
import rx.SingleSubscriber;

public final class CatalitRequestOnSubscribe implements Single.OnSubscribe {
    public final /* synthetic */ LTCatalitClient client;
    public final /* synthetic */ Request request;

    @Override // rx.functions.Action1
    public final void call(Object subscriber) {
        LTCatalitClient client = this.client;
        Request request = this.request;
        SingleSubscriber singleSubscriber = (SingleSubscriber) subscriber;
        try {
            String string = FirebasePerfOkHttpClient.execute(client.httpClient.newCall(request)).body().string();
            JsonObject jsonObject = (JsonObject) new Gson().fromJson(string, JsonObject.class);
            // Starts at 1 so a reply with no status object still fails, with code 1; otherwise the
            // server's id, for example 5, becomes the exception's code.
            int i = 1;
            if (jsonObject.has("status")) {
                i = jsonObject.getAsJsonObject("status").get("id").getAsInt();
                if (i == 0) {
                    singleSubscriber.onSuccess(Boolean.TRUE);
                    return;
                }
            }
            singleSubscriber.onError(new CatalitClientException(i, "") {});
        } catch (IOException e11) {
            singleSubscriber.onError(e11);
        } catch (JsonParseException e12) {
            singleSubscriber.onError(e12);
        } catch (IllegalStateException e13) {
            singleSubscriber.onError(e13);
        }
    }

    public /* synthetic */ CatalitRequestOnSubscribe(LTCatalitClient lTCatalitClient, Request request) {
        this.client = lTCatalitClient;
        this.request = request;
    }
}
