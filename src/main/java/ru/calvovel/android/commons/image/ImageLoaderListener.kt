/*
 * Callbacks for load stages: started, ready with a possibly null bitmap, failed and cleared.
 */
package ru.calvovel.android.commons.image

import android.graphics.Bitmap

interface ImageLoaderListener {
    fun onLoadStarted()

    fun onResourceReady(resource: Bitmap?)

    fun onLoadFailed()

    fun onLoadCleared()
}
