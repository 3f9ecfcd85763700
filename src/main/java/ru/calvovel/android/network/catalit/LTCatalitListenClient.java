/*
 * Concrete client that adds nothing to its base. It only passes the executor up to
 * LTCatalitV2ClientBase.
 */
package ru.calvovel.android.network.catalit;

import androidx.annotation.NonNull;

import ru.calvovel.android.network.executor.RequestExecutor;

public final class LTCatalitListenClient extends LTCatalitV2ClientBase {
    public LTCatalitListenClient(@NonNull RequestExecutor executor) {
        super(executor);
    }
}
