/*
 * Keeps four independent callback lists: auth, update, logged-out-sync and library-auth. Each
 * notify method walks only its own list. The lists are copy-on-write, so callbacks may register or
 * unregister during a notification without breaking the iteration. No ordering between the add and
 * notify calls is enforced, and a notification reaches only the callbacks registered at that
 * moment.
 */
package ru.calvovel.android.core.observers.account

import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

class UserAuthObserver {
    /**
     * Iteration works on a snapshot. A callback removed while a notification is running can still
     * receive that notification, and one added during it does not.
     */
    private val mutableUserAuthCallbacks: CopyOnWriteArrayList<UserAuthCallback> = CopyOnWriteArrayList()

    /**
     * This is a read-only view rather than a copy, so it reflects later adds and removes. The
     * aggregator relies on it for its class check.
     */
    val userAuthCallbacks: List<UserAuthCallback>
        get() = Collections.unmodifiableList(mutableUserAuthCallbacks)

    private val userUpdateCallbacks: CopyOnWriteArrayList<UserUpdateCallback> = CopyOnWriteArrayList()
    private val userLoggedOutSyncCallbacks: CopyOnWriteArrayList<UserLoggedOutSyncCallback> = CopyOnWriteArrayList()
    private val libraryUserAuthCallbacks: CopyOnWriteArrayList<LibraryUserAuthCallback> = CopyOnWriteArrayList()

    fun addLibraryUserAuthCallback(libraryUserAuthCallback: LibraryUserAuthCallback) {
        libraryUserAuthCallbacks.add(libraryUserAuthCallback)
    }

    /**
     * Duplicates are not rejected. Adding the same callback twice means it is notified twice.
     */
    fun addUserAuthCallback(userAuthCallback: UserAuthCallback) {
        mutableUserAuthCallbacks.add(userAuthCallback)
    }

    fun addUserLoggedOutSyncCallback(userLoggedOutSyncCallback: UserLoggedOutSyncCallback) {
        userLoggedOutSyncCallbacks.add(userLoggedOutSyncCallback)
    }

    fun addUserUpdateCallback(userUpdateCallback: UserUpdateCallback) {
        userUpdateCallbacks.add(userUpdateCallback)
    }

    fun notifyLibraryUserLoggedIn() {
        libraryUserAuthCallbacks.forEach {
            it.onLibraryUserLoggedIn()
        }
    }

    fun notifyLibraryUserLoggedOut() {
        libraryUserAuthCallbacks.forEach {
            it.onLibraryUserLoggedOut()
        }
    }

    fun notifyUserLoggedIn() {
        mutableUserAuthCallbacks.forEach {
            it.onUserLoggedIn()
        }
    }

    /**
     * The error code and the nullable reason are passed through unchanged to every registered auth
     * callback.
     */
    fun notifyUserLoggedInFailed(errorCode: Int, errorReason: String?) {
        mutableUserAuthCallbacks.forEach {
            it.onUserLoginFailed(errorCode, errorReason)
        }
    }

    fun notifyUserLoggedOut(isAutoUser: Boolean) {
        mutableUserAuthCallbacks.forEach {
            it.onUserLoggedOut(isAutoUser)
        }
    }

    fun notifyUserLoggedOutSync() {
        userLoggedOutSyncCallbacks.forEach {
            it.onUserLoggedOutSync()
        }
    }

    fun notifyUserUpdated() {
        userUpdateCallbacks.forEach {
            it.userUpdated()
        }
    }

    fun removeLibraryUserAuthCallback(libraryUserAuthCallback: LibraryUserAuthCallback) {
        libraryUserAuthCallbacks.remove(libraryUserAuthCallback)
    }

    /**
     * This removes only the first matching occurrence, so a callback added twice stays registered
     * once.
     */
    fun removeUserAuthCallback(userAuthCallback: UserAuthCallback) {
        mutableUserAuthCallbacks.remove(userAuthCallback)
    }

    fun removeUserLoggedOutSyncCallback(userLoggedOutSyncCallback: UserLoggedOutSyncCallback) {
        userLoggedOutSyncCallbacks.remove(userLoggedOutSyncCallback)
    }

    fun removeUserUpdateCallback(userUpdateCallback: UserUpdateCallback) {
        userUpdateCallbacks.remove(userUpdateCallback)
    }

}
