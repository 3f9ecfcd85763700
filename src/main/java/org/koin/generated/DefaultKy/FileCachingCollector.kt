package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.FlowCollector

/**
 * Для успешного ответа читает тело в файл и эмитит новый [SuccessFileResponse] с результатом чтения.
 * При ошибке эмитит [ErrorResult].
 */
class FileCachingCollector(
    val delegate: FlowCollector<ResponseBase>,
    val fileStore: CacheFileProvider,
) : FlowCollector<ResponseBase> {

    override suspend fun emit(value: ResponseBase) {
        // Anything other than a file response passes through unchanged.
        if (value !is SuccessFileResponse) {
            delegate.emit(value)
            return
        }
        val httpCode = value.code
        val result = runCatching {
            // Falls back to a fresh file from the provider when none is cached.
            val file = fileStore.file ?: fileStore.provider()
            val filePath = fileStore.blockModel.readBody(file)
            val result = SuccessFileResponse(httpCode, filePath)
            // The cached file is deleted only after a successful read; on failure it stays.
            fileStore.file?.delete()
            // Any exception, including from delete, becomes an ErrorResult keeping the HTTP code;
            // a null message becomes empty.
            result
        }.getOrElse { t: Throwable -> ErrorResult(t.message.orEmpty(), httpCode) }

        delegate.emit(result)
    }
}
