/*
 * Builds a new ActionButtonClickHandler for each Koin factory request and pulls all seven of its
 * collaborators from the given scope.
 */
package ru.calvovel.android.readerbutton.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.downloader.book.DownloadBookScenario
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.readerbutton.ActionButtonClickHandler
import ru.calvovel.android.readerbutton.navigation.BookButtonNavigator
import ru.calvovel.android.shared.library.LibraryManager

/**
 * A Koin definition function type that takes the scope and the parameters; bookButtonModule
 * registers it as the factory.
 */
class BookButtonModuleBookButtonModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> ActionButtonClickHandler {
    /**
     * Ignores the parameters holder. Every dependency must already be defined in the scope, or the
     * get calls throw when the handler is requested. The arguments are positional, so their order
     * must match the constructor.
     */
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder,
    ): ActionButtonClickHandler =
        ActionButtonClickHandler(
            scope.get<PurchaseDependencyProvider>(),
            scope.get<BookButtonNavigator>(),
            scope.get<AppAnalytics>(),
            scope.get<LibraryManager>(),
            scope.get<LTBookDownloadManager>(),
            scope.get<DownloadBookScenario>(),
            scope.get<CoroutineDispatcherProvider>(),
        )
}
