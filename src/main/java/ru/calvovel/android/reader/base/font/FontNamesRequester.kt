/*
 * Fetches a font by name from the Google Play services fonts provider and runs the request
 * callbacks on one background thread. A retrieved typeface goes to the given FontListener, but a
 * failure is only logged, so the listener hears nothing. onDestroy quits the thread.
 */
package ru.calvovel.android.reader.base.font

import android.graphics.Typeface
import android.os.Handler
import android.os.HandlerThread
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.reader.base.R

class FontNamesRequester(private val logger: Logger) {
    private val handlerThread = HandlerThread("FontRequest")

    fun onDestroy() {
        handlerThread.quit()
    }

    fun requestFont(font: String, fontListener: FontListener) {
        // Starts the thread only on the first request, so later requests reuse its looper.
        if (!handlerThread.isAlive) handlerThread.start()
        val request = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            font,
            R.array.com_google_android_gms_fonts_certs
        )

        // Needs an activity that is shown at the moment of the call, and the !! throws if there is
        // none.
        FontsContractCompat.requestFont(
            ActivityShownObserver.getCurrentShownActivity()!!, request,
            object : FontsContractCompat.FontRequestCallback() {
                override fun onTypefaceRetrieved(typeface: Typeface) {
                    fontListener.onFontReceived(typeface)
                }

                // The reason code is logged and not passed on.
                override fun onTypefaceRequestFailed(reason: Int) {
                    logger.d("Typeface request failed with reason $reason")
                }
            }, Handler(handlerThread.looper)
        )
    }
}
