/*
 * Adapts a UxFbFont to the FeedbackFont interface. Both properties are computed getters that read
 * the wrapped font on every access, and typeface styling is delegated to the font's wrap.
 */
package xyz.dramenia.ui

import android.graphics.Typeface
import ru.ixrenia.pub.sdk.UxFbFont

class FontStyleWrapper(val font: UxFbFont) : FeedbackFont {
    override val shape get() = CornerRadiusWrapper(font.size)
    override val fontSize get() = font.weight
    override fun withTypeface(typeface: Typeface): Typeface {
        return font.wrap(typeface)
    }

}
