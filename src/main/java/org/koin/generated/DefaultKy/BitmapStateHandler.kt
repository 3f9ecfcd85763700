/*
 * Passes each incoming message on to the PDF RAM storage. Every emit is launched on that storage's
 * IO scope, so the suspend caller returns without waiting for delivery. A null message or any
 * other message type is ignored.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.launch

/**
 * handleBitmapState — обрабатывает очередное состояние.
 *
 * LoadingMessage    → флаг загрузки
 * FloatMessage      → прогресс загрузки
 * BitmapListMessage → список страниц (null или пустой список → только флаг загрузки)
 */
internal suspend fun handleBitmapState(
    value: Message?,
    pdfDependencies: PdfDependencies,
) {
    if (value is LoadingMessage) {
        // This cast throws ClassCastException if pdfRamStorage is another implementation, and
        // every branch repeats it.
        val holder = pdfDependencies.pdfRamStorage as PdfRamStorageImpl
        holder.coroutineScopes.ioScope.launch {
            holder.emitLoadingState(true)
        }
    } else if (value is FloatMessage) {
        val progress = value.value
        val holder = pdfDependencies.pdfRamStorage as PdfRamStorageImpl
        holder.coroutineScopes.ioScope.launch {
            holder.emitProgressState(progress)
        }
    } else if (value is BitmapListMessage) {
        val bitmapList = value.readyEvent
        // A null or empty list only sets loading to true, so emitPageList is not called and no
        // empty page list is emitted.
        if (bitmapList.isNullOrEmpty()) {
            val holder = pdfDependencies.pdfRamStorage as PdfRamStorageImpl
            holder.coroutineScopes.ioScope.launch { holder.emitLoadingState(true) }
        } else {
            val holder = pdfDependencies.pdfRamStorage as PdfRamStorageImpl
            holder.coroutineScopes.ioScope.launch {
                holder.emitPageList(bitmapList)
            }
        }
    }
}
