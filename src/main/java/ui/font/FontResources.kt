/*
 * Reads a font from styled attributes on API 26 and later, throwing NullPointerException when the
 * attribute holds no font.
 */
package ui.font

import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.StyleableRes

@RequiresApi(Build.VERSION_CODES.O)
object FontResources {
    @JvmStatic
    fun loadFont(array: TypedArray, @StyleableRes styleableId: Int): Typeface {
        return array.getFont(styleableId)!!
    }
}
