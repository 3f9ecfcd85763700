/*
 * Builds the request group for the sb code login: a single AuthoriseUserSberSocnetRequest with a
 * fresh request id, and SidPendingCompleteHandler as its completion handler. Public fields expose
 * the executor, a Handler, an attempts counter and the too-many-attempts message, and the handler
 * receives this wrapper. Each getRequest call draws a new id from requestIdGenerator, so calling
 * it again yields a distinct pending request.
 */
package ru.calvovel.android.network.request;

import android.os.Handler;

import androidx.annotation.NonNull;

import app.core.network.handlers.sid.SidPendingCompleteHandler;

import ru.calvovel.android.network.executor.RequestExecutor;
import ru.calvovel.android.network.util.RequestIdGenerator;
import ru.calvovel.android.network.util.SidWrapper;

public class CreateSocnetSidSberPendingCurrencyWrapper implements SidWrapper {

    public static final String ERROR_MESSAGE_TOO_MANY_ATTEMPTS = "Too many attempts to login over socnet";

    public final SidCallback callback;
    public final String code;
    public final RequestExecutor executor;
    /**
     * A Handler built without a Looper binds to the constructing thread's looper, so the wrapper
     * must be created on a thread that has one.
     */
    public final Handler handler = new Handler();

    public int attempts = 0;

    public final RequestIdGenerator requestIdGenerator;

    public CreateSocnetSidSberPendingCurrencyWrapper(RequestIdGenerator requestIdGenerator,
                                                     String code,
                                                     RequestExecutor executor,
                                                     @NonNull SidCallback callback) {
        this.code = code;
        this.callback = callback;
        this.executor = executor;
        attempts = 0;
        this.requestIdGenerator = requestIdGenerator;
    }

    @Override
    public RequestExecutor.RequestGroup getRequest() {
        final RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
        group.id = 2;
        group.requests.add(new AuthoriseUserSberSocnetRequest(requestIdGenerator.nextRequestId(), code));
        group.completeHandler = new SidPendingCompleteHandler(this, group);
        return group;
    }
}
