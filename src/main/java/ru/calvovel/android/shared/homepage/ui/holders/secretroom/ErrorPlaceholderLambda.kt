/*
 * Adjusts a Glide request for a book's cover: books with needLimitAccess get a blur
 * transformation, others have transformations cleared, and both get the same placeholder resource.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom

import com.bumptech.glide.RequestBuilder
import jp.wasabeef.glide.transformations.BlurTransformation

class ErrorPlaceholderLambda(val book: SecretBook, val placeholderRes: Int) :
    (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(requestBuilder: RequestBuilder<*>): RequestBuilder<*> {
        return if (book.needLimitAccess) {
            requestBuilder.transform(BlurTransformation(100, 1)).placeholder(placeholderRes)
        } else {
            // dontTransform removes transformations already set on the builder, so the cover of an
            // unrestricted book is not blurred.
            requestBuilder.dontTransform().placeholder(placeholderRes)
        }
    }
}
