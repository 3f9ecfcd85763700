package org.koin.generated.DefaultKy

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Action for opening a link.
 *
 * Its `invoke` operator parses the supplied link into a [Uri] and starts an
 * activity to view it; a failure to start the activity is ignored.
 *
 * @property context the context used to start the activity.
 */
internal class OpenLinkAction(
    private val context: Context,
) : (String) -> Unit {
    override fun invoke(link: String) {
        // Parsing happens outside runCatching, so an exception from Uri.parse is not swallowed.
        val uri = Uri.parse(link)
        // Any failure to start the activity, such as no app handling the link, is silently
        // ignored.
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            context.startActivity(intent)
        }
    }
}
