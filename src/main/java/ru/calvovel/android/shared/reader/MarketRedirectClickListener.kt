/*
 * Handles a dialog's buttons. Negative only dismisses the dialog, positive opens the store page of
 * an app whose package name comes from a string resource, and any other button does nothing. The
 * store is tried through a market: link first, with the web store page as the fallback.
 */
package ru.calvovel.android.shared.reader

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.strings.R

class MarketRedirectClickListener(
    val activity: AppCompatActivity,
    val scope: CoroutineScope
): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> {
                dialog?.dismiss()
            }

            DialogInterface.BUTTON_POSITIVE -> {
                val appPackageName =
                    activity.getString(R.string.non_translatable_reader_external_epub_fb2)
                // Any throw from this first start, such as no installed app handling market:
                // links, is caught and the https store page is opened instead.
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (_: Throwable) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            }
        }
    }
}
