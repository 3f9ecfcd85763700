package ru.ixrenia.pub.sdk

import android.content.res.Resources
import android.content.res.TypedArray
import androidx.annotation.StyleableRes
import xyz.dramenia.ui.zero

/**
 * Представляет размер.
 */
public class UxFbDimen() {

    /**
     * Only whole dp are stored; pixel values are converted on the way in and out.
     */
    private var dp: Int = Int.zero()

    internal constructor(arrayStyle: TypedArray, @StyleableRes resId: Int, defaultValue: Float) : this() {
        // getDimension already yields pixels, so the value goes through the pxValue setter and is
        // truncated to whole dp.
        pxValue = arrayStyle.getDimension(resId, defaultValue)
    }

    public companion object {
        /**
         * Создает размер из пиксельного значения.
         *
         * @param pxValue размер в пикселях
         */
        public fun fromPx(pxValue: Float): UxFbDimen {
            val dimen = UxFbDimen()
            dimen.pxValue = pxValue
            return dimen
        }

        /**
         * Создает размер из dp значения.
         *
         * @param dpValue размер в dp
         */
        public fun fromDp(dpValue: Int): UxFbDimen {
            val dimen = UxFbDimen()
            dimen.dpValue = dpValue
            return dimen
        }
    }

    /**
     * Размер в пикселях.
     */
    public var pxValue: Float
        get() = dp * (Resources.getSystem().displayMetrics.density)
        set(px) {
            // Truncates toward zero: 10 px at density 3.0 gives 3.33, stored as 3 dp, so reading
            // pxValue back returns 9.0.
            dp = (px / Resources.getSystem().displayMetrics.density).toInt()
        }

    /**
     * Размер в dp.
     */
    public var dpValue: Int
        get() = dp
        set(value) {
            dp = value
        }
}
