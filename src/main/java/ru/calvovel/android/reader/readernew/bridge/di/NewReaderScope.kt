/*
 * Gives an activity a Koin scope under the reader qualifier, created on first access and closed
 * when the activity's lifecycle is destroyed.
 */
package ru.calvovel.android.reader.readernew.bridge.di

import androidx.activity.ComponentActivity
import org.koin.android.ext.android.getKoin
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.getScopeId
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

val newReaderScopeQualifier = named("NewReaderScope")

/**
 * Запрашивает lifecycle-aware Koin-scope для [newReaderScopeQualifier]. Закрытие привязано к
 * `onDestroy` через [NewReaderScopeNewReaderScopeClosure1x1x1].
 */
fun <T> T.newReaderScope(): Lazy<Scope>
    where T : ComponentActivity, T : AndroidScopeComponent =
    lazy(mode = LazyThreadSafetyMode.NONE) {
        // The lazy is unsynchronized (NONE), so its first read should come from one thread, and
        // getOrCreateScope reuses any scope already open for this activity's scope id.
        getKoin().getOrCreateScope(getScopeId(), newReaderScopeQualifier, this).also { scope ->
            lifecycle.addObserver(NewReaderScopeNewReaderScopeClosure1x1x1(scope))
        }
    }
