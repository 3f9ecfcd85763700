/*
 * Wraps a CreateSidRequest in a RequestGroup and reports the outcome through SidCallback: the new
 * sid on success, or RequestExecutor.FAIL_REASON_CANCELLED when none came back. The group holds
 * exactly one request, and the complete handler reads it back at index 0.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import ru.calvovel.android.network.executor.RequestExecutor;
import ru.calvovel.android.network.util.SidWrapper;

public class CreateSidCurrencyWrapper implements SidWrapper {

    public final String login;
    public final String password;
    public final SidCallback callback;
    public final String sid;

    public CreateSidCurrencyWrapper(String sid,
                                    String login,
                                    String password,
                                    @NonNull SidCallback callback) {
        this.login = login;
        this.password = password;
        this.callback = callback;
        this.sid = sid;
    }

    @Override
    public RequestExecutor.RequestGroup getRequest() {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 2;
        requestGroup.requests.add(new CreateSidRequest(sid, login, password));
        requestGroup.completeHandler = result -> {
            String newSid = null;
            CatalitRequest firstResult = requestGroup.requests.get(0);
            // The handler ignores its own argument and reads the sid from the request itself. Any
            // null result, whatever its cause, is reported as FAIL_REASON_CANCELLED.
            if (firstResult instanceof CreateSidRequest) {
                newSid = (String) firstResult.getResult();
            }
            if (newSid == null) {
                callback.onSidReceiveFailure(RequestExecutor.FAIL_REASON_CANCELLED);
            } else {
                callback.onSidReceived(newSid);
            }
        };
        return requestGroup;
    }
}
