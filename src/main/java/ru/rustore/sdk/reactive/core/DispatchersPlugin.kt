/*
 * Holds optional replacement main and io dispatchers that Dispatchers consults; setting null
 * restores the default. Every get and set synchronizes on this object, so a value set on one
 * thread is seen by later reads on others.
 */
package ru.rustore.sdk.reactive.core

object DispatchersPlugin {

    private var mainDispatcher: Dispatcher? = null
    private var ioDispatcher: Dispatcher? = null

    fun setIo(dispatcher: Dispatcher?) {
        synchronized(this) {
            ioDispatcher = dispatcher
        }
    }

    fun getIo(): Dispatcher? {
        synchronized(this) {
            return ioDispatcher
        }
    }

    fun setMain(dispatcher: Dispatcher?) {
        synchronized(this) {
            mainDispatcher = dispatcher
        }
    }

    fun getMain(): Dispatcher? {
        synchronized(this) {
            return mainDispatcher
        }
    }
}
