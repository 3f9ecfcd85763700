package ru.calvovel.android.network.catalit;

import androidx.annotation.NonNull;

import ru.calvovel.android.network.executor.RequestExecutor;

public abstract class LTCatalitV2ClientBase extends LTCatalitV2Client {
    /**
     * Only passes the executor through; subclasses share the LTCatalitV2Client behaviour.
     */
    public LTCatalitV2ClientBase(@NonNull final RequestExecutor executor) {
        super(executor);
    }
}
