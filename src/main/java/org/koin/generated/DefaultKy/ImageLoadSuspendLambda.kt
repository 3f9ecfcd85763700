/*
 * Turns a file load result into UI updates on RAM storage, each launched on the IO coroutine
 * scope. Errors and successes with a null or empty body show progress, a float value updates the
 * progress amount, and a non-empty file list is shown as bitmaps.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.launch

internal fun PdfDependencies.ImageLoad(result: FileLoadResult) {
    when (result) {
        is ErrorResult -> {
            ramStorage.sidCoroutineScopes.ioScope.launch {
                ramStorage.showProgress(true)
            }
        }

        is FloatValue -> {
            ramStorage.sidCoroutineScopes.ioScope.launch {
                ramStorage.showProgressValue(result.value)
            }
        }

        is SuccessFileResponse -> {
            val files = result.body

            if (files != null && files.isNotEmpty()) {
                ramStorage.sidCoroutineScopes.ioScope.launch {
                    ramStorage.showBitmaps(files)
                }
            } else {
                ramStorage.sidCoroutineScopes.ioScope.launch {
                    ramStorage.showProgress(true)
                }
            }
        }
    }
}
