/*
 * Lifecycle observer that closes a given Koin scope once its owner is destroyed.
 */
package ru.calvovel.android.reader.readernew.bridge.di

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.core.scope.Scope

class NewReaderScopeNewReaderScopeClosure1x1x1(val koinScope: Scope) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        // Skips a scope that was already closed elsewhere.
        if (!koinScope.closed) {
            koinScope.close()
        }
    }
}
