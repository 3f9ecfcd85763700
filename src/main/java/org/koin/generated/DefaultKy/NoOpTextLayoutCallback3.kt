/*
 * Supplies one shared TextLayoutResult callback that does nothing, for callers that must pass a
 * layout handler.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.internal.Lambda

internal class NoOpTextLayoutCallback3 : Lambda<Unit>(1), Function1<TextLayoutResult, Unit> {   companion object {
		@JvmField
		val INSTANCE = NoOpTextLayoutCallback3()
}
	override fun invoke(it: TextLayoutResult) : Unit {
		// The layout result is deliberately ignored
	}
	}
