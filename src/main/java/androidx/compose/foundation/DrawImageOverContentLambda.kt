/*
 * Draws the content, then an image over it whose top-left sits at the top-left corner of rect a,
 * tinted by the optional filter d. For a at left 10, top 20, the canvas moves by (10, 20) before
 * the image is drawn and by (-10, -20) afterwards.
 */
package androidx.compose.foundation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref

class DrawImageOverContentLambda(
    @JvmField val a: Rect,
    @JvmField val b: Ref.ObjectRef<*>,
    @JvmField val c: Long,
    @JvmField val d: ColorFilter?,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val b = this.b
        val c = this.c
        val d = this.d
        val scope = p1 as ContentDrawScope
        scope.drawContent()
        val a = this.a
        val left = a.left
        val top = a.top
        scope.drawContext.transform.translate(left, top)
        try {
            // c holds a packed IntSize: width in the high 32 bits, height in the low 32 bits.
            scope.drawImage(
                b.element as ImageBitmap,
                srcSize = IntSize((c shr 32).toInt(), (c and 0xFFFFFFFFL).toInt()),
                colorFilter = d
            )
        } finally {
            // Undoing the shift in finally keeps any later drawing in this scope at the old
            // origin, even when drawImage throws.
            scope.drawContext.transform.translate(-left, -top)
        }
        return Unit
    }
}
