package org.koin.generated.DefaultKy

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import sid.sdk.auth.R

/** Opens the URI in a viewer, shows a toast if none can handle it, then calls onFinished. */
class OpenUriCoroutine(
  private val context: Context, 
  private val uri: Uri, 
  private val onFinished: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure while starting the activity, not only a missing viewer, shows the toast.
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW).apply { data = uri }
            context.startActivity(intent)
        }.onFailure {
            Toast.makeText(context, context.getString(R.string.browser_or_webview_not_found), Toast.LENGTH_LONG).show()
        }
        // Runs whether or not the activity started, so the caller is always released.
        onFinished()
    }
}
