/*
 * Wraps a single RegisterUserRequest in a RequestExecutor group and turns its outcome into
 * SidCallback calls. When the group completes, a successful registration saves the reply's
 * currency in LTCurrencyManager unless one is already saved, then passes the SidResponse on.
 * Otherwise the request's error code and message go to onSidFailed.
 */
package ru.calvovel.android.network.catalit.requests;

import androidx.annotation.NonNull;

import ru.calvovel.android.models.SidResponse;
import ru.calvovel.android.network.catalit.LTCurrencyManager;
import ru.calvovel.android.network.catalit.RequestExecutor;

public class RegisterUserCurrencyWrapper {
    private final String login;
    private final String password;
    private final SidCallback callback;
    private final String requestId;

    public RegisterUserCurrencyWrapper(String requestId, String login, String password, @NonNull SidCallback callback) {
        this.login = login;
        this.password = password;
        this.callback = callback;
        this.requestId = requestId;
    }

    public RequestExecutor.RequestGroup getRequest() {
        RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
        group.id = 2;
        // requestId fills the sid argument of RegisterUserRequest. No handlers are given because
        // the completion handler reads the request's fields directly.
        group.requests.add(new RegisterUserRequest(requestId, login, password, null, null));
        group.completeHandler = () -> {
            // Both the group and its only request must report success before result is cast to
            // SidResponse, the type RegisterUserRequest stores on success.
            if (group.success && group.requests.get(0).success) {
                SidResponse sidResponse = (SidResponse) group.requests.get(0).result;
                LTCurrencyManager.getInstance().setCurrencyIfNotSaved(sidResponse.getCurrency());
                callback.onSidCreated(sidResponse);
            } else {
                callback.onSidFailed(group.requests.get(0).errorCode, group.requests.get(0).errorMessage);
            }
        };

        return group;
    }
}
