package ru.calvovel.android.reader.base.font

import android.os.Handler

import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat

import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.reader.QueryBuilder
import ru.calvovel.android.reader.base.R

object FontRequester {

    /**
     * Request the font family asynchronously.
     * @param familyName fontFamilyName specifying which Font Family to get.
     * @param callback to be called when font request completes or fails.
     * @param handlerThreadHandler handler the request runs on; when null the request fails at once.
     *
     * The callback can be invoked in a separate thread.
     */
    fun requestFontAsync(
        familyName: String,
        callback: FontsContractCompat.FontRequestCallback,
        handlerThreadHandler: Handler?,
    ) {
        // Width 500, weight 500 and italic 0.5 are asked as best effort, so the provider may
        // return the closest match instead of failing.
        val query = QueryBuilder(familyName)
            .withWidth(500)
            .withWeight(500)
            .withItalic(50 / 100f)
            .withBestEffort(true)
            .build()

        // The certificate array lets the fonts provider be verified before its font is accepted.
        val request = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            query,
            R.array.com_google_android_gms_fonts_certs
        )

        if (handlerThreadHandler != null) {
            FontsContractCompat.requestFont(
                CoreDependencyStorage.coreDependency.context, request, callback, handlerThreadHandler
            )
        } else {
            // With no handler the callback is called at once on the caller's thread with reason 2.
            callback.onTypefaceRequestFailed(2)
        }
    }

}
