/*
 * Provides a base fragment for book lists whose view model is built from a repository that
 * subclasses must supply, plus dependencies injected lazily through Koin. The view model is
 * created on the first access of bookListViewModel. At that moment repository, the injected use
 * cases and appNavigator are all read, so they must be ready by then. The saved state handle is
 * taken from the creation extras.
 */
package ru.calvovel.android.ui.fragments.booklists.base.catalit

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.inject
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.ralvifen.repository.BookFlowRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.ui.fragments.booklists.base.BaseBookListFragment

/**
 * The same T ties the repository to the view model, so the book type stays consistent from data
 * source to screen.
 */
abstract class BaseBookListCatalitFragment<T : BookInfoDomain>: BaseBookListFragment<T, BaseBookListCatalitViewModel<T>>() {

    /**
     * Read only inside the factory below, so a subclass may back it with a lazy or injected
     * property.
     */
    abstract val repository: BookFlowRepository<T>

    /**
     * These two are public, unlike the three below, so subclasses can read them as well as the
     * factory.
     */
    val getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase by inject()
    val isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase by inject()
    private val sendLoadedBooksInListAnalyticsUseCase: SendLoadedBooksInListAnalyticsUseCase by inject()
    private val applicationScopeProvider : ApplicationScopeProvider by inject()
    private val coroutineDispatcherProvider : CoroutineDispatcherProvider by inject()

    // The view model is built by this fragment's own factory from the injected dependencies
    override val bookListViewModel: BaseBookListCatalitViewModel<T> by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The factory ignores modelClass and always builds this one view model type, which
                 * is why the cast to VM is unchecked.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: CreationExtras): VM =
                    BaseBookListCatalitViewModel(
                        repository,
                        getIsSafeModeUnspecifiedOrEnabledUseCase,
                        isDraftRebrandingEnabledUseCase,
                        extras.createSavedStateHandle(),
                        sendLoadedBooksInListAnalyticsUseCase,
                        applicationScopeProvider,
                        coroutineDispatcherProvider,
                        appNavigator.value
                    ) as VM
            }
        }
    )

}
