/*
 * A suspend coroutine block that ignores its scope and only calls execute on the stored AsyncTask.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.reader.generated.AsyncTask

internal class ReaderPresenterInitReaderInstancePostClosure1x1(
    private val task: AsyncTask
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        task.execute()
    }
}
