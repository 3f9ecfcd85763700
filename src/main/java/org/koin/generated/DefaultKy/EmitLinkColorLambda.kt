/*
 * Suspending callback that logs a link and its optional color, then emits them as a pair through
 * the storage's error state.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

class EmitLinkColorLambda(private val preview: String, private val sink: Int?, private val viewModel: RamStorage) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Logger.log("ATRamStorage", "setLink - $preview, color - $sink", false, 12)
        viewModel.getErrorState().emit(preview to sink)
    }
}
