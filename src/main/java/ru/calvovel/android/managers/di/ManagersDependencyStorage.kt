/*
 * Exposes the Koin-provided ManagersDependencyProvider and BookDownloadManager through one
 * process-wide object; each is looked up in Koin on the first read of its property, so Koin must
 * be started before that read.
 */
package ru.calvovel.android.managers.di

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.core.di.managers.BookDownloadManager

internal object ManagersDependencyStorage : KoinComponent {

    private val dependencyLazy: Lazy<ManagersDependencyProvider> = inject()
    private val bookDownloadManagerLazy: Lazy<BookDownloadManager> = inject()

    val dependency: ManagersDependencyProvider
        get() = dependencyLazy.value

    val bookDownloadManager: BookDownloadManager
        get() = bookDownloadManagerLazy.value
}
