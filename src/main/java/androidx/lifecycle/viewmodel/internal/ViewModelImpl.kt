package androidx.lifecycle.viewmodel.internal

import androidx.annotation.MainThread
import kotlinx.coroutines.CoroutineScope

/**
 * The instance of this class stores the `ViewModel` closeables associated with a `ViewModel`
 * instance.
 */
internal class ViewModelImpl {
    private val lock = SynchronizedObject()
    /**
     * Adding under a key that is already present replaces the previous closeable and closes it.
     */
    private val keyToCloseables = mutableMapOf<String, AutoCloseable>()
    /**
     * Unkeyed closeables; adding the same instance twice stores it once.
     */
    private val closeables = mutableSetOf<AutoCloseable>()

    /**
     * Read outside the lock by addCloseable, so anything added after clear is closed at once
     * instead of being stored.
     */
    @Volatile
    private var cleared = false

    /**
     * Creates a ViewModel.
     */
    constructor()

    /**
     * Creates a ViewModel using the [viewModelScope] coroutine scope it is closed with when
     * cleared.
     *
     * @param viewModelScope A [CoroutineScope] that is closed when the ViewModel is cleared, see
     * [clear].
     */
    constructor(viewModelScope: CoroutineScope) {
        // Stored under a fixed key so getCloseable can return the scope wrapper later.
        addCloseable(
            "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            viewModelScope.asCloseable(),
        )
    }

    /**
     * Creates a ViewModel using closeables that are closed when the ViewModel is cleared.
     *
     * @param closeables Closeables to be closed with the ViewModel.
     */
    constructor(vararg closeables: AutoCloseable) {
        // Added without the cleared check, since a new instance cannot be cleared yet.
        this.closeables.addAll(closeables)
    }

    /**
     * Creates a ViewModel using the [viewModelScope] coroutine scope it is closed with when
     * cleared, and other closeables.
     *
     * @param viewModelScope A [CoroutineScope] that is closed when the ViewModel is cleared, see
     * [clear].
     * @param closeables Closeables to be closed with the ViewModel.
     */
    constructor(viewModelScope: CoroutineScope, vararg closeables: AutoCloseable) {
        addCloseable(
            "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            viewModelScope.asCloseable(),
        )
        this.closeables.addAll(closeables)
    }

    /**
     * Adds a closeable.
     *
     * When the closeable with this key already exists, the older closeable is closed.
     *
     * If ViewModelImpl is already cleared, [closeable] will be closed immediately upon addition.
     *
     * @param key The key used to identify the closeable.
     * @param closeable The closeable to be closed with the ViewModelImpl.
     */
    fun addCloseable(key: String, closeable: AutoCloseable) {
        if (cleared) {
            closeWithRuntimeException(closeable)
            return
        }
        // The map already holds the new closeable before the old one is closed, and that close
        // runs outside the lock.
        val oldCloseable = synchronized(lock) { keyToCloseables.put(key, closeable) }
        // Null when the key was new, which closeWithRuntimeException ignores.
        closeWithRuntimeException(oldCloseable)
    }

    /**
     * Adds a closeable.
     *
     * If ViewModelImpl is already cleared, [closeable] will be closed immediately upon addition.
     *
     * @param closeable The closeable to be closed with the ViewModelImpl.
     */
    fun addCloseable(closeable: AutoCloseable) {
        if (cleared) {
            closeWithRuntimeException(closeable)
            return
        }
        synchronized(lock) { closeables += closeable }
    }

    /**
     * Clears and closes the internal state of [ViewModelImpl].
     *
     * This method invokes [addCloseable] closeables. This might block until all closeables are
     * closed.
     */
    @MainThread
    fun clear() {
        // A second call does nothing, so each closeable is closed at most once by clear.
        if (cleared) return
        // Set before closing, so addCloseable calls made while closing close their argument
        // immediately.
        cleared = true
        synchronized(lock) {
            // Keyed entries stay in the map after closing, so getCloseable still returns them;
            // only the unkeyed set is emptied.
            keyToCloseables.values.forEach { closeable -> closeWithRuntimeException(closeable) }
            closeables.forEach { closeable -> closeWithRuntimeException(closeable) }
            closeables.clear()
        }
    }

    /**
     * Returns a closeable with [key]
     *
     * @param key The key used to identify the closeable.
     * @return A closeable that has been previously [addCloseable] to ViewModelImpl or null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : AutoCloseable> getCloseable(key: String): T? =
        synchronized(lock) { keyToCloseables[key] as T? }

    /**
     * Null is ignored; any exception from close is rethrown wrapped in a RuntimeException.
     */
    private fun closeWithRuntimeException(closeable: AutoCloseable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
