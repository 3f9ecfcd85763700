/*
 * Assembles a BookInfoForMenuMapper from four collaborators taken from the Koin scope: the shelves
 * manager, the resource provider, the app configuration provider and the book download manager,
 * each passed by parameter name.
 */
package ru.calvovel.android.bookcard.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.domain.BookInfoForMenuMapper
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shelves.BookShelvesManager

class BookcardModuleBaseBookcardModuleLambdaInlinedFactoryOfDefaultClosure0x6 : (Scope, ParametersHolder) -> Any {
    /**
     * The four get calls run top to bottom, and each asks for the default unqualified definition
     * with no parameters. If any definition is missing, get throws before the mapper is
     * constructed, so the later lookups never run.
     */
    override fun invoke(Scope: Scope, ParametersHolder: ParametersHolder): Any =
        BookInfoForMenuMapper(
            bookShelvesManager = Scope.get(
                clazz = BookShelvesManager::class,
                qualifier = null,
                parameters = null
            ),
            resourceProvider = Scope.get(
                clazz = ResourceProvider::class,
                qualifier = null,
                parameters = null
            ),
            appConfigurationProvider = Scope.get(
                clazz = AppConfigurationProvider::class,
                qualifier = null,
                parameters = null
            ),
            downloadManager = Scope.get(
                clazz = LTBookDownloadManager::class,
                qualifier = null,
                parameters = null
            ),
        )
}
