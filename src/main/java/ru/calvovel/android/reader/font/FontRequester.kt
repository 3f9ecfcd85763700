/*
 * Fetches a font by query from the Google Play services font provider on one background handler
 * thread and passes the typeface to a listener. The thread starts with the first request, and once
 * onDestroy ends it, later requests do nothing. Failures are only logged, so the listener hears
 * only of success.
 */
package ru.calvovel.android.reader.font

import android.graphics.Typeface
import android.os.Handler
import android.os.HandlerThread

import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat

import ru.calvovel.android.R
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.logger.Logger

/**
 * Класс для получения шрифта из сервиса Google Fonts
 */
class FontRequester(private val logger: Logger) {
    private val handlerThread = HandlerThread("FontRequest")

    fun requestFont(font: String, fontListener: FontListener) {
        // A HandlerThread can be started only once, so it is started here only while still NEW.
        if (handlerThread.state == Thread.State.NEW) {
            handlerThread.start()
        } else if (!handlerThread.isAlive) {
            return
        }
        val curActivity = ActivityShownObserver.getCurrentShownActivity()
        // Needs a shown activity; the !! throws when there is none.
        FontsContractCompat.requestFont(curActivity!!,
            FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                font,
                R.array.com_google_android_gms_fonts_certs
            ), object : FontsContractCompat.FontRequestCallback() {
                // The listener is not told of this failure.
                override fun onTypefaceRequestFailed(reason: Int) {
                    logger.d("Typeface request failed with reason $reason")
                }

                override fun onTypefaceRetrieved(typeface: Typeface) {
                    fontListener.onFontReceived(typeface)
                }
            }, Handler(handlerThread.looper)
        )
    }

    fun onDestroy() {
        handlerThread.quit()
    }
}
