/*
 * Sets up book-list view models that live outside a fragment's own ViewModelStore.
 * getScopeViewModelStorageItem finds or builds a Koin scope and ViewModelStore pair for an
 * instance key. createViewModel then puts a BooksListFoundationViewModel into such a store, taking
 * its dependencies from the matching scope.
 */
package ru.calvovel.android.ui.fragments.booklists

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStore
import org.koin.androidx.scope.ScopeFragment
import org.koin.core.Koin
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.ui.fragments.booklists.base.BooksListFoundationViewModel
import ru.calvovel.android.ui.fragments.booklists.homepage.ScopeViewModelStorageItem

/**
 * Reading value resolves the lazy at once, and the factory runs only if the store holds no such
 * view model yet.
 */
internal fun createViewModel(
    fragment : ScopeFragment,
    scope: Scope,
    url : ArtListUrlData,
    viewModelStore : ViewModelStore
): BooksListFoundationViewModel {
    // The view model lives in the passed store instead of the fragment's own one
    return fragment.viewModels<BooksListFoundationViewModel>(
        ownerProducer = { BookListScopeHelperCreateViewModelClosure1x1(viewModelStore) },
        factoryProducer = { BooksListFoundationViewModelFactory(url, scope, fragment) }
    ).value
}

internal fun getScopeViewModelStorageItem(
    instanceKey: Long,
    scopeKey: String,
    scopeViewModelStorageItemHashMap: MutableMap<Long, ScopeViewModelStorageItem>,
    koin: Koin,
    fragmentScope: Scope,
): ScopeViewModelStorageItem {
    var scopeViewModelStorageItem: ScopeViewModelStorageItem? =
        scopeViewModelStorageItemHashMap[instanceKey]

    // The map is only read here, so on a miss a new scope link and an empty store are returned.
    if (scopeViewModelStorageItem == null) {
        // getOrCreateScope reuses a scope already open under scopeKey, and linking lets
        // fragmentScope resolve that scope's definitions.
        val scope = koin.getOrCreateScope(
            scopeId = scopeKey,
            qualifier = StringQualifier("BOOK_LIST_FOUNDATION_QUALIFIER")
        )
            .also { scope ->
                fragmentScope.linkTo(scope)
            }
        val viewModelStore = ViewModelStore()
        scopeViewModelStorageItem =
            ScopeViewModelStorageItem(scope, viewModelStore)
    }
    return scopeViewModelStorageItem
}
