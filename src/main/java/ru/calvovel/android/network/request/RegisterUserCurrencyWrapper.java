/*
 * Holds a login, a password, a currency and a callback, and on getRequest packs a single
 * RegisterUserRequest into a request group with id 2. The group's completion is handled by a
 * RegisterCompleteHandler that is given both this wrapper and the group. The request built here
 * does not carry the currency; it stays reachable only through the wrapper handed to the handler.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import app.network.request.group.handler.RegisterCompleteHandler;

import ru.calvovel.android.network.executor.RequestExecutor;
import ru.calvovel.android.network.util.RequestIdGenerator;
import ru.calvovel.android.network.util.SidWrapper;

public class RegisterUserCurrencyWrapper implements SidWrapper {
    public final String password;
    public final String currency;
    public final SidCallback callback;
    public final String login;

    public RegisterUserCurrencyWrapper(String login, String password, String currency, @NonNull SidCallback callback) {
        this.password = password;
        this.currency = currency;
        this.callback = callback;
        this.login = login;
    }

    @Override
    public RequestExecutor.RequestGroup getRequest() {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 2;
        // Each call to getRequest builds a new group and draws a new id from RequestIdGenerator
        // for the request.
        requestGroup.requests.add(new RegisterUserRequest(RequestIdGenerator.INSTANCE.nextRequestId(), login, password));

        // The handler receives the group it completes, so it has to be attached after the request
        // has been added.
        requestGroup.completeHandler = new RegisterCompleteHandler(this, requestGroup);
        return requestGroup;
    }

}
