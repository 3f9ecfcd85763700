package ru.calvovel.android.ui.bookcard.book

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.view.View
import jp.wasabeef.glide.transformations.internal.FastBlur
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Blurs the cover off the main thread, then fades it in as the card background.
internal class BookFragmentOnCoverLoadedClosure1x1(
    private val view: View,
    private val coverBitmap: Bitmap,
    private val fragment: BookFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Blurring runs on Dispatchers.Default so the main thread is not blocked; any failure is
        // logged and yields null, leaving the background unchanged.
        val blurBitmap = withContext(Dispatchers.Default) {
            try {
                // The blur keeps the cover's own size, so the output matches the source
                // dimensions; a copy is blurred, the cover itself stays as it is.
                FastBlur.blur(coverBitmap.copy(Bitmap.Config.ARGB_8888, true), 50, true)
            } catch (ex: Throwable) {
                ex.printStackTrace()
                null
            }
        }

        blurBitmap?.let { bitmap ->
            if (fragment.isAdded) {
                fragment.binding?.bookCoverImageBackground?.let {
                    it.setImageBitmap(bitmap)
                    // Fades the background from transparent to opaque over 150 ms.
                    ObjectAnimator
                        .ofFloat(it, "alpha", 0.0f, 1.0f)
                        .setDuration(150)
                        .start()
                }
            }
        }
    }
}
