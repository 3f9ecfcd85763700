package ru.ixrenia.pub.sdk

import android.content.res.TypedArray
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.StyleableRes
import xyz.dramenia.ui.toHexColorString

/**
 * Представляет системный цвет.
 */
public class UxFbColor() {

    @ColorInt
    private var color: Int = 0

    internal constructor(arrayStyle: TypedArray, @StyleableRes resId: Int, @ColorInt defaultValue: Int) : this() {
        // TypedArray.getColor returns defaultValue when the attribute is absent from the style.
        color = arrayStyle.getColor(resId, defaultValue)
    }

    public companion object {
        /**
         * Создает цвет из строки формата `#RRGGBB` или `#AARRGGBB`
         *
         * @param hexString HEX-представление цвета
         */
        public fun fromHex(hexString: String): UxFbColor {
            // An unparsable hexString leaves the color at its initial 0 instead of failing.
            val color = UxFbColor()
            color.hexString = hexString
            return color
        }

        /**
         * Создает цвет из [Int], извлеченный из `resources.getColor(R.color.*)` или [Color]
         *
         * @param intValue цвет в виде цельночисленной константы
         */
        public fun fromInt(@ColorInt intValue: Int): UxFbColor {
            val color = UxFbColor()
            color.intValue = intValue
            return color
        }
    }

    /**
     * Цвет в виде HEX-строки.
     */
    public var hexString: String
        get() = color.toHexColorString()
        set(hexString) = try {
            // Color.parseColor throws on a malformed string; the exception is swallowed, so the
            // previous color stays, which is 0 for a fresh instance.
            this.color = Color.parseColor(hexString)
        } catch (_: Exception) {
        }

    /**
     * Цвет в виде цельночисленной константы.
     */
    public var intValue: Int
        get() = color
        set(value) {
            color = value
        }

}
