/*
 * Builds a one-request group that authorises with a PIN and, when the group completes, saves the
 * currency returned by the server before handing the session response to the callback. The
 * completion handler needs both the group and its single request to succeed; otherwise that
 * request's error code and message go to onSidFailed.
 */
package ru.calvovel.android.network.catalit.requests;

import androidx.annotation.NonNull;

import ru.calvovel.android.models.SidResponse;
import ru.calvovel.android.network.catalit.LTCurrencyManager;
import ru.calvovel.android.network.catalit.RequestExecutor;

public class CreatePinSidCurrencyWrapper {
    private final SidCallback callback;
    private final String pin;
    private final String requestId;

    public CreatePinSidCurrencyWrapper(String requestId, String pin, @NonNull SidCallback callback) {
        this.pin = pin;
        this.callback = callback;
        this.requestId = requestId;
    }

    public RequestExecutor.RequestGroup getRequest() {
        RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
        group.id = 2;
        // Both handlers are null, so the outcome reaches the callback only through the group's
        // completeHandler below.
        group.requests.add(new PinAuthRequest(requestId, pin, null, null));
        group.completeHandler = () -> {
            if (group.success && group.requests.get(0).success) {
                SidResponse result = (SidResponse) group.requests.get(0).result;
                LTCurrencyManager.getInstance().setCurrencyIfNotSaved(result.getCurrency());
                callback.onSidCreated(result);
            } else {
                callback.onSidFailed(group.requests.get(0).errorCode, group.requests.get(0).errorMessage);
            }
        };
        return group;
    }
}
