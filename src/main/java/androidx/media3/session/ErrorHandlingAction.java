/*
 * Serves two callback roles. As an Action1, it sends a Throwable either to a client ErrorHandler
 * or to an Rx Emitter, depending on errorType. As an OnBookInfoLoaded, it passes the loaded book
 * to a Kotlin function held in target. The constructor takes the target first and the selector
 * second.
 */
package androidx.media3.session;

import kotlin.jvm.functions.Function1;

import ru.calvovel.android.bookinfo.domain.repository.OnBookInfoLoaded;
import ru.calvovel.android.core.models.book.domain.MiniBookDomain;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.exceptions.CatalitClientException;

import rx.Emitter;
import rx.functions.Action1;

public final class ErrorHandlingAction implements OnBookInfoLoaded, Action1 {
    public final int errorType;
    public final Object target;

    public ErrorHandlingAction(Object obj, int i) {
        this.errorType = i;
        this.target = obj;
    }

   @Override
   public void call(final Object obj) {
        // Only 2 selects the ErrorHandler path; any other value treats target as an Emitter.
        switch (errorType) {
            case 2:
                LTCatalitClient.ErrorHandler errorHandler = (LTCatalitClient.ErrorHandler) this.target;
                Throwable th = (Throwable) obj;
                // A null handler means the error is silently dropped.
                if (errorHandler != null) {
                    // A CatalitClientException supplies its own status and server message. Any
                    // other Throwable is reported with status 1 and its message, which may be
                    // null.
                    if (th instanceof CatalitClientException) {
                        CatalitClientException clientException = (CatalitClientException) th;
                        errorHandler.handleError(clientException.getStatus(), clientException.getServerMessage());
                        return;
                    }
                    errorHandler.handleError(1, th.getMessage());
                    return;
                }
                return;
            default:
                ((Emitter) this.target).onError((Throwable) obj);
                return;
        }
    }

    @Override
    public void onBookInfoLoaded(MiniBookDomain miniBookDomain) {
        // errorType is not consulted here; target must be a Function1.
        Function1 callback = (Function1) this.target;
        callback.invoke(miniBookDomain);
    }
}
