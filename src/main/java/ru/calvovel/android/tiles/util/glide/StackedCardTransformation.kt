package ru.calvovel.android.tiles.util.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import ru.calvovel.android.commons.R
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.core.utils.extensions.dpToPxExactly
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.design.R as DesignR

/**
 * Glide Transformation that adds a stacked card effect to an image.
 *
 * This transformation takes the given bitmap and adds a stacked card effect by drawing additional
 * "cards" behind the image to create a 3D-like stacking effect. The transformation supports
 * customizable vertical and horizontal offsets, corner radius, and the total number of cards.
 *
 * @param verticalStep The vertical offset between each layer of the card, in pixels.
 * @param horizontalInset The horizontal inset applied to each layer of the card, in pixels.
 * @param cornerRadius The corner radius for the stacked cards, in pixels.
 * @param totalCards The total number of cards to be stacked, including the front card.
 *
 */
class StackedCardTransformation(
    private val verticalStep: Float = 4.dpToPxExactly(),
    private val horizontalInset: Float = 4.dpToPxExactly(),
    private val cornerRadius: Float = 10.dpToPxExactly(),
    private val totalCards: Int = 3,
    val context: Context,
) : BitmapTransformation() {

    /**
     * Back cards are drawn first, then the image card on top of them at the bottom of the output.
     */
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val result = pool[outWidth, outHeight, Bitmap.Config.ARGB_8888]

        val canvas = Canvas(result)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        // Each of the cards behind the front takes verticalStep of height. For example, with 3
        // cards and a step of 4px, 8px are used and the image gets outHeight - 8.
        val absoluteVerticalOffset = verticalStep * (totalCards - 1)
        val innerImageHeight = outHeight - absoluteVerticalOffset

        // Only the back cards are drawn here; the front card holding the image comes after the
        // loop.
        for (i in 0 until totalCards - 1) {
            val index = i

            val top = index * verticalStep
            // Cards further back are narrower. With 3 cards and a 4px inset, card 0 is inset by
            // 8px and card 1 by 4px.
            val inset = horizontalInset * (totalCards - 1 - index)

            val rect = RectF(
                inset,
                top,
                outWidth - inset,
                top + innerImageHeight
            )

            paint.style = Paint.Style.FILL
            // The shader is cleared so the fill uses only the plain colour.
            paint.shader = null
            paint.color = context.resolveColorInt(R.attr.colorBackgroundAccent)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

            paint.color = context.resolveColorInt(DesignR.attr.colorContentPrimaryAlpha10)
            // A 1dp outline is drawn over the fill so neighbouring cards stay apart.
            paint.strokeWidth = 1.dpToPxExactly()
            paint.style = Paint.Style.STROKE

            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        }

        val top = (totalCards - 1) * verticalStep
        val rect = RectF(
            0f,
            top,
            outWidth.toFloat(),
            outHeight.toFloat()
        )

        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        val matrix = android.graphics.Matrix()
        val scaleX = outWidth.toFloat() / toTransform.width
        val scaleY = innerImageHeight / toTransform.height
        // The larger scale is used so the image covers the whole front card (center-crop style),
        // cut at the right or bottom edge, with no stretching.
        val scaleF = scaleX.coerceAtLeast(scaleY)

        matrix.setScale(scaleF, scaleF)
        // The scaled image is moved down to the front card's top so it lines up with rect.
        matrix.postTranslate(0f, top)
        shader.setLocalMatrix(matrix)

        val imagePaint = Paint().apply {
            style = Paint.Style.FILL
            this.shader = shader
        }

        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, imagePaint)

        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The class name, both step values, cornerRadius and totalCards go into the key.
        messageDigest.update(
            "${StackedCardTransformation::class.java.name}$verticalStep _$horizontalInset _$cornerRadius _$totalCards".toByteArray(Charsets.UTF_8)
        )
    }
}
