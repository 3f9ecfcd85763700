/*
 * Builds a one-request group that creates a session from a login and password and, on completion,
 * saves the returned currency before handing the session response to the callback. Success needs
 * both the group and its only request to succeed; otherwise that request's error code and message
 * go to onSidFailed.
 */
package ru.calvovel.android.network.catalit.requests;

import androidx.annotation.NonNull;

import ru.calvovel.android.models.SidResponse;
import ru.calvovel.android.network.catalit.LTCurrencyManager;
import ru.calvovel.android.network.catalit.RequestExecutor;

public class CreateSidCurrencyWrapper {
    private final SidCallback callback;
    private final String login;
    private final String password;
    private final String requestId;

    public CreateSidCurrencyWrapper(String requestId, String login, String password, @NonNull SidCallback callback) {
        this.login = login;
        this.password = password;
        this.callback = callback;
        this.requestId = requestId;
    }

    public RequestExecutor.RequestGroup getRequest() {
        RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
        group.id = 2;
        // Both handlers are null, so the result is delivered only through the group's
        // completeHandler below.
        group.requests.add(new CreateSidRequest(requestId, login, password, null, null));
        group.completeHandler = () -> {
            if (group.success && group.requests.get(0).success) {
                // The cast holds because CreateSidRequest stores a SidResponse as its result on
                // success.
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
