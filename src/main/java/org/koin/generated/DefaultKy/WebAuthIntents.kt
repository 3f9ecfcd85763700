/*
 * Builds an explicit intent for SIDWebAuthActivity that carries the URI's string form under the
 * key SIDWebAuthActivity.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.content.Intent
import android.net.Uri

import sid.sdk.ui.screens.view.webview.SIDWebAuthActivity

internal object WebAuthIntents {
    @JvmStatic
    fun createIntent(activityContext: Context, uri: Uri): Intent {
        return Intent(activityContext, SIDWebAuthActivity::class.java).apply {
            putExtra("SIDWebAuthActivity", uri.toString())
        }
    }
}
