package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Callback that deliberately drops each text layout result.
 */
internal object TextLayoutResultIgnorer : Lambda<Unit>(1), Function1<TextLayoutResult, Unit> {
    override fun invoke(it: TextLayoutResult) {
    }
}
