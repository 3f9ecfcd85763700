/*
 * Shared base for the catalit clients. It holds the executor that subclasses enqueue request
 * groups on, and it draws request ids from the single RequestIdGenerator instance.
 */
package ru.calvovel.android.network.catalit;

import androidx.annotation.NonNull;

import ru.calvovel.android.network.executor.RequestExecutor;
import ru.calvovel.android.network.util.RequestIdGenerator;

public abstract class LTCatalitV2ClientBase extends LTCatalitV2Client {
    @NonNull
    protected final RequestExecutor executor;

    /**
     * Keeps the executor that sends the subclasses' request groups.
     */
    public LTCatalitV2ClientBase(@NonNull final RequestExecutor executor) {
        this.executor = executor;
    }

    /**
     * Every client instance draws from this same generator instance rather than keeping its own
     * counter.
     */
    protected String _nextRequestId() {
        return RequestIdGenerator.INSTANCE.nextRequestId();
    }

    protected void enqueueRequests(@NonNull RequestExecutor.RequestGroup group) {
        executor.enqueueRequestGroup(group);
    }
}
