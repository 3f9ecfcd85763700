/*
 * Supplies the instance for the scoped GetDownloadedFileSizeRepositoryImpl. Koin calls it once per
 * section scope, passing in the LTBookDownloadManager found in that scope, and caches the result.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.user.mybooks.data.repository.GetDownloadedFileSizeRepositoryImpl

class SectionListModuleSectionListModuleLambdaInlinedScopedOfDefaultClosure0x1x1 : Function2<Scope, ParametersHolder, GetDownloadedFileSizeRepositoryImpl> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetDownloadedFileSizeRepositoryImpl {
        val book = scope.get<LTBookDownloadManager>(null, null)
        return GetDownloadedFileSizeRepositoryImpl(book)
    }
}
