/*
 * Wraps a PIN authorisation into a request group whose completion handler pulls two results out by
 * request type and hands them to the callback.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import ru.calvovel.android.network.executor.RequestExecutor;
import ru.calvovel.android.network.response.LTSidResponse;
import ru.calvovel.android.network.util.SidWrapper;

public class CreatePinSidCurrencyWrapper implements SidWrapper {

    public final String sid;
    public final String pin;
    public final SidCallback callback;

    public CreatePinSidCurrencyWrapper(String sid, String pin, @NonNull SidCallback callback) {
        this.pin = pin;
        this.callback = callback;
        this.sid = sid;
    }


    @Override
    public RequestExecutor.RequestGroup getRequest(){

        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.requests.add(new PinAuthRequest(sid, pin));
        requestGroup.id = 2;

        // The handler reads the TYPE_CREATE_PIN entry as an LTSidResponse to get the currency, and
        // the TYPE_PIN_AUTHORISE entry as the new sid string. Both are then passed to onSuccess.
        requestGroup.completeHandler = (results, groupId) -> {
            LTSidResponse lTSidResponse = (LTSidResponse) results.get(BaseRequest.TYPE_CREATE_PIN);
            // This local sid shadows the field, so the callback receives the value returned by the
            // group, not the sid given to the constructor.
            String sid = (String) results.get(BaseRequest.TYPE_PIN_AUTHORISE);
            callback.onSuccess(sid, lTSidResponse.getCurrency());
        };

        return requestGroup;

    }
}
