/*
 * Serves as one Function1 that picks between two jobs by the constructor's kind, both bound to the
 * same loadedState: decorating a Glide image request, or producing a dispose callback for a
 * disposable effect.
 */
package ru.calvovel.android.author.ui.components

import android.graphics.drawable.Drawable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import ru.calvovel.android.commons.compose.FocusRequestRequestFocusIfNeededAndExpandedLambdaInlinedOnDisposeClosure4x0x1 as RequestFocusIfNeedOnDispose

// kind 0 blurs the author image request, any other kind builds the focus request dispose callback
class AuthorImageLoader(
    private val kind: Int,
    private val loadedState: MutableState<Boolean>
) : Function1<Any, Any?> {
    override fun invoke(value: Any): Any? {
        return when (kind) {
            0 -> {
                // The cast checks only the RequestBuilder class, because its type argument is
                // erased, and input of any other class throws ClassCastException.
                val value = value as RequestBuilder<Drawable>
                // The listener's two callbacks write false and true into loadedState, and apply
                // adds a blur transformation to the same request.
                val listener =
                    value.listener(AuthorImageRequestListener({loadedState.value = false}, { loadedState.value = true })).apply(RequestOptions.bitmapTransform(BlurTransformation(100,4)))
                listener
            }
            else -> {
                val value = value as DisposableEffectScope
                RequestFocusIfNeedOnDispose(loadedState)
            }
        }
    }
}
