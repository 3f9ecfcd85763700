package app.navigation

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

// Returns the holder kept in the given store, creating it on first use
fun obtainHolder(store: ViewModelStore) = ViewModelProvider.create(
    store = store,
    factory = viewModelFactory {
        // Runs only when the store has no ViewModelStoreHolder yet.
        initializer { ViewModelStoreHolder() }
    }
)[ViewModelStoreHolder::class]
