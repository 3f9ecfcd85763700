/*
 * When invoked, runs the repository's bookInfoUseCase for the stored hubId with the
 * CACHE_OR_NETWORK strategy.
 */
package ru.calvovel.android.reader.readernew.additional.lists.data.repository

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

internal class ReaderListsRepositoryImplLoadDraftInfoOnceBookInfoClosure(
    private val repository: ReaderListsRepositoryImpl,
    private val hubId: Long,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope argument is not used, and the result is returned untyped as Any?.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        repository.bookInfoUseCase.invoke(hubId, RequestDataStrategy.CACHE_OR_NETWORK)
}
