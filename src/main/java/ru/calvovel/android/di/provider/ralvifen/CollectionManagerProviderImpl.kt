/*
 * Relays collection change events from a CollectionManager to listeners registered through the
 * provider interface. The constructor subscribes this object as the manager's delegate, and each
 * delegate callback fans the event out to every listener currently registered. Change kinds are
 * translated into the provider's own ChangeType, while the collection, error code and message pass
 * through unchanged.
 */
package ru.calvovel.android.di.provider.ralvifen

import ru.calvovel.android.ralvifen.di.ChangeType
import ru.calvovel.android.ralvifen.di.CollectionManagerListener
import ru.calvovel.android.ralvifen.di.CollectionManagerProvider
import ru.calvovel.android.core.models.BookCollection
import ru.calvovel.android.managers.CollectionManager

/**
 * Bridges CollectionManager delegate callbacks to CollectionManagerProvider listeners, mapping the
 * manager's ChangeType onto the ralvifen ChangeType.
 */
class CollectionManagerProviderImpl(
    collectionManager: CollectionManager
) : CollectionManagerProvider, CollectionManager.Delegate {
    /**
     * A set, so adding the same listener twice leaves one entry and one removal drops it.
     */
    private val listeners = HashSet<CollectionManagerListener>()

    init {
        // Callbacks can arrive as soon as the constructor finishes, and this class never
        // unregisters itself from the manager.
        collectionManager.addDelegate(this)
    }

    override fun addListener(listener: CollectionManagerListener) {
        listeners.add(listener)
    }

    override fun onBookCollectionChanged(
        type: CollectionManager.ChangeType,
        bookCollection: BookCollection
    ) {
        // Iterating a copy lets a listener add or remove listeners during its callback without
        // breaking the loop.
        listeners.toSet().forEach {
            it.onBookCollectionChanged(
                when (type) {
                    // The when has no else branch, so it must cover every value of the manager's
                    // type, and a new value there stops compilation until it is mapped.
                    CollectionManager.ChangeType.INSERT -> ChangeType.INSERT
                    CollectionManager.ChangeType.DELETE -> ChangeType.DELETE
                    CollectionManager.ChangeType.UPDATE -> ChangeType.UPDATE
                },
                bookCollection
            )
        }
    }

    override fun onDataChanged() {
        listeners.toSet().forEach {
            it.onDataChanged()
        }
    }

    override fun onLoadError(errorCode: Int, errorMessage: String?) {
        listeners.toSet().forEach {
            it.onLoadError(errorCode, errorMessage)
        }
    }

    override fun removeListener(listener: CollectionManagerListener) {
        listeners.remove(listener)
    }

}
