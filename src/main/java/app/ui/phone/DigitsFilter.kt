/*
 * Holds two function objects. One passes text on only when it is short enough and made of digits
 * alone; the other sets a Glide request's placeholder and its blur.
 */
package app.ui.phone

import com.bumptech.glide.RequestBuilder

import jp.wasabeef.glide.transformations.BlurTransformation

import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretBook

class DigitsFilter(private val limit: Int, private val filter: (String) -> Unit) :
    (String) -> Unit {
    override fun invoke(number: String) {
        // With limit 3, "123" is passed on, while "12a" (which filters to "12") and "1234" are
        // dropped.
        if (number.length <= limit) {
            val result = number.filter { it.isDigit() }
            // Only accept input that consists of digits alone
            if (result == number) {
                filter.invoke(result)
            }
        }
    }
}

class SecretBookImageOptions(private val book: SecretBook, private val placeholderRes: Int) :
    (RequestBuilder<*>) -> RequestBuilder<*> {
    // Books with limited access get a blurred image
    override fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> =
        if (book.needLimitAccess) {
            builder.transform(BlurTransformation(100, 1)).placeholder(placeholderRes)
        } else {
            // dontTransform removes any transformation set earlier on the builder.
            builder.dontTransform().placeholder(placeholderRes)
        }
}
