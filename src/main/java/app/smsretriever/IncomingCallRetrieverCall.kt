/*
 * Makes the Play services remote call for an IncomingCallRetrieverRequest. It casts the client's
 * service to zzh and calls zzc with the request and with the completion source wrapped in zzp.
 */
package app.smsretriever

import android.os.RemoteException
import com.google.android.gms.auth.api.phone.IncomingCallRetrieverRequest
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.auth_api_phone.zzag
import com.google.android.gms.internal.auth_api_phone.zzh
import com.google.android.gms.internal.auth_api_phone.zzp
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Remote call that passes an IncomingCallRetrieverRequest to the service.
 */
internal class IncomingCallRetrieverCall(
    private val request: IncomingCallRetrieverRequest
) : RemoteCall<zzag, Any> {

    /**
     * A RemoteException from the service call is passed on to the caller. A service that is not
     * zzh fails the cast with ClassCastException.
     */
    @Throws(RemoteException::class)
    override fun accept(
        clientImpl: zzag,
        completionSource: TaskCompletionSource<Any>
    ) {
        (clientImpl.getService() as zzh).zzc(
            zzp(completionSource),
            request
        )
    }
}
