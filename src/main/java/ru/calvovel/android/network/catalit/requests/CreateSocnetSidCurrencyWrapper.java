/*
 * Builds a one-request group that authorises through a social network with a token and a token
 * verifier. When the group completes, it saves the returned currency and gives the session
 * response to the callback. Failure of either the group or its single request sends that request's
 * error code and message to onSidFailed instead.
 */
package ru.calvovel.android.network.catalit.requests;

import androidx.annotation.NonNull;

import ru.calvovel.android.models.SidResponse;
import ru.calvovel.android.network.catalit.LTCatalitReadClient;
import ru.calvovel.android.network.catalit.LTCurrencyManager;
import ru.calvovel.android.network.catalit.RequestExecutor;
import ru.calvovel.catalit.Socnet;

public class CreateSocnetSidCurrencyWrapper {
    private final SidCallback callback;
    private final Socnet socnet;
    private final String token;
    private final String tokenVerifier;
    private final String requestId;

    public CreateSocnetSidCurrencyWrapper(String requestId, Socnet socnet, String token, String tokenVerifier, @NonNull SidCallback callback) {
        this.requestId = requestId;
        this.socnet = socnet;
        this.callback = callback;
        this.token = token;
        this.tokenVerifier = tokenVerifier;
    }

    public RequestExecutor.RequestGroup getRequest() {
        RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
        group.id = 2;
        // No handlers are given to the request, so its outcome reaches the callback only through
        // completeHandler.
        group.requests.add(new AuthoriseUserSocnetRequest(requestId, socnet, token, tokenVerifier, null, null));
        group.completeHandler = () -> {
            if (group.success && group.requests.get(0).success) {
                // get(0) is the only request added above, so the index always refers to it.
                SidResponse result = (SidResponse) group.requests.get(0).result;
                // The currency is stored before onSidCreated runs, so the manager is already
                // updated when the callback receives the result.
                LTCurrencyManager.getInstance().setCurrencyIfNotSaved(result.getCurrency());
                callback.onSidCreated(result);
            } else {
                callback.onSidFailed(group.requests.get(0).errorCode, group.requests.get(0).errorMessage);
            }
        };
        return group;
    }
}
