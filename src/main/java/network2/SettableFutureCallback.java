/*
 * Bridges an OkHttp asynchronous call to a Guava SettableFuture. A transport failure completes the
 * future with the IOException, and any HTTP response completes it with the Response, whatever its
 * status code.
 */
package network2;

import com.google.common.util.concurrent.SettableFuture;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class SettableFutureCallback implements Callback {
    public final SettableFuture future;

    public SettableFutureCallback(SettableFuture future) {
        this.future = future;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        this.future.setException(e);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        this.future.set(response);
    }
}
