/*
 * Blurs a bitmap with a RenderScript intrinsic and returns a new ARGB_8888 bitmap of the same
 * size.
 */
package xyz.dramenia.ui

import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

class RenderScriptBlur(
    private val feedbackActivityHelper: FeedbackActivityHelper,
    private val blurRadius: Int
) : BitmapTransform {
    /**
     * The context is created from the current activity on the first transform, so an activity must
     * be available then.
     */
    private val renderScriptLazy = lazy {
        RenderScript.create(feedbackActivityHelper.requireActivity())
    }
    private val renderScript by renderScriptLazy
    private val blurLazy = lazy {
        ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
    }
    private val blur by blurLazy

    override fun transform(bitmap: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height,
            Bitmap.Config.ARGB_8888
        )

        val inputAlloc = Allocation.createFromBitmap(
            renderScript,
            bitmap.copy(Bitmap.Config.ARGB_8888, true)
        )
        val outputAlloc = Allocation.createFromBitmap(renderScript, output)

        blur.apply {
            // The radius is a quarter of blurRadius; for example, 40 gives 10f.
            setRadius(blurRadius / 4f)
            setInput(inputAlloc)
            forEach(outputAlloc)
        }

        outputAlloc.copyTo(output)
        // The caller's bitmap is recycled here and must not be used after this call.
        bitmap.recycle()
        // Only the per-call allocations are destroyed; the cached script and context are kept so
        // later transforms on this instance can reuse them.
        inputAlloc.destroy()
        outputAlloc.destroy()

        return output
    }
}
