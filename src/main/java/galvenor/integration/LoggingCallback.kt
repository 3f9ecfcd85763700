/*
 * Serves two unrelated callbacks, and the types that primary and secondary must hold depend on
 * which one runs. For a failed Volley request they are a coroutine scope and an in-app web view
 * holder; for a key export they are a Tink keyset handle and monitoring annotations. A mismatched
 * pair throws ClassCastException when that callback runs.
 */
package galvenor.integration

import cloud.galvenor.mobile_sdk.inapp.presentation.view.WebViewInAppViewHolder
import cloud.galvenor.mobile_sdk.logger.galvenorLogE
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.internal.MonitoringAnnotations
import com.google.crypto.tink.internal.MutableMonitoringRegistry
import kotlinx.coroutines.CoroutineScope

// Shared callback: logs Tink key exports and handles failed in-app HTML loads.
class LoggingCallback(val primary: Any, val secondary: Any) : KeysetHandle.Entry.a_2,
    Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        val scope = primary as CoroutineScope
        val holder = secondary as WebViewInAppViewHolder
        scope.galvenorLogE("Failed to fetch HTML content for In-App: " + error + ". Destroying.");
        holder.release();
    }

    override fun a(key: KeysetHandle.Entry) {
        val keysetHandle = primary as KeysetHandle
        val monitoringAnnotations = secondary as MonitoringAnnotations
        // The logger comes from the process-wide monitoring registry and is tagged with the
        // keyset_handle primitive and the get_key API, so each export is recorded with that key's
        // id.
        val registry = MutableMonitoringRegistry.globalInstance();
        registry.getMonitoringClient()
            .createLogger(keysetHandle, monitoringAnnotations, "keyset_handle", "get_key")
            .logKeyExport(key.getId());
    }
}
