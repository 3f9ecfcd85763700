/*
 * Loads a book by the id in the saved state, builds person meta-info items from it and handles
 * clicks on those items. The init block fetches the book cache-or-network and replaces the empty
 * initial state only when a book comes back. Clicks on an author or on the all-authors entry
 * request navigation and then emit Close. The author click also sends an analytics event.
 */
package ru.calvovel.android.bookcard.presentation

import androidx.lifecycle.SavedStateHandle
import ru.calvovel.android.bookcard.domain.analytics.SendPersonClickEventScenario
import ru.calvovel.android.bookcard.domain.creator.AllPersonsMetaInfoCreator
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.shared.author.domain.GetRoleLabelFromRoleTypeUseCase

class AllMetaInfoViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val allPersonsMetaInfoCreator: AllPersonsMetaInfoCreator,
    private val navigator: AppNavigator,
    private val getDetailedCardBookInfoFoundationScenario: GetDetailedCardBookInfoFoundationScenario,
    private val getRoleLabelFromRoleTypeUseCase: GetRoleLabelFromRoleTypeUseCase,
    private val sendPersonClickEventScenario: SendPersonClickEventScenario,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : BaseViewModel<MetaInfoUiState>(), GenericBookItemClickListener {

    init {
        launch {
            // error throws an IllegalStateException here when the saved state holds no book id.
            val book =
                getDetailedCardBookInfoFoundationScenario.invoke(
                    savedStateHandle.get<Long>(BOOK_ID_PARAM)
                        ?: error("must provide bookId in args"),
                    RequestDataStrategy.CACHE_OR_NETWORK,
                )
            // A null book leaves the state from createInitialState, an empty list.
            if (book != null) {
                setState(MetaInfoUiState(allPersonsMetaInfoCreator.create(book)))
            }
        }
    }

    /**
     * Action types other than the two below are ignored.
     */
    override fun onClick(type: ActionType) {
        when (type) {
            is ActionType.OpenAuthor -> {
                navigator.openAuthorFragment(type.id)
                // The click event is sent in its own coroutine on the io dispatcher. It carries
                // the book id from saved state plus the clicked person's type and id.
                launch(coroutineDispatcherProvider.io()) {
                    sendPersonClickEventScenario.invoke(
                        savedStateHandle.get<Long>(BOOK_ID_PARAM)
                            ?: error("must provide bookId in args"),
                        type.personType,
                        type.id,
                    )
                }
                // Close is shot in a separate coroutine after navigation has been requested.
                launch { shootEvent(Close) }
            }

            is ActionType.OpenAllAuthors -> {
                // type.bookId takes precedence; the saved id is read, and required, only when it
                // is null.
                navigator.openAuthorsListFragment(
                    type.bookId
                        ?: (savedStateHandle.get<Long>(BOOK_ID_PARAM)
                            ?: error("must provide bookId in args")),
                    type.personType,
                    type.personType?.let {
                        // The role label is computed only for a non-null personType; otherwise
                        // null is passed.
                        getRoleLabelFromRoleTypeUseCase(it, 2, true)
                    },
                    SourceInternal.BookCard(),
                )
                launch { shootEvent(Close) }
            }

            else -> Unit
        }
    }

    /**
     * Starting state before the book loads: no items.
     */
    override fun createInitialState(): MetaInfoUiState =
        MetaInfoUiState(emptyList())

    companion object {
        // Key under which the book id must be stored in the SavedStateHandle.
        const val BOOK_ID_PARAM = "AllMetaInfoViewModel.bookId"
    }
}
