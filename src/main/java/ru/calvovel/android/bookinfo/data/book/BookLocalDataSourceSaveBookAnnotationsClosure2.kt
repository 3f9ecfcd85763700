/*
 * Writes annotation texts keyed by book id into up to three columns: the plain annotation map
 * every time, and each of the two original-annotation maps only when it is supplied.
 */
package ru.calvovel.android.bookinfo.data.book

import kotlinx.coroutines.CoroutineScope

internal class BookLocalDataSourceSaveBookAnnotationsClosure2(
    private val source: BookLocalDataSource,
    private val annotationsInfo: Map<Long, String?>,
    private val originalAnnotationsInfo: Map<Long, String?>?,
    private val originalLitresAnnotationsInfo: Map<Long, String?>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        source.saveBookAnnotationsInColumn(annotationsInfo, "annotation")
        // A null map makes no call for its column, so values already stored there are left as they
        // are.
        originalAnnotationsInfo?.let { source.saveBookAnnotationsInColumn(it, "column_original_html_annotation") }
        originalLitresAnnotationsInfo?.let { originalLitresAnnotationsMap ->
            source.saveBookAnnotationsInColumn(originalLitresAnnotationsMap, "column_original_litres_annotation")
        }
    }
}
