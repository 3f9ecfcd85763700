/*
 * Fragment delegates that resolve a dependency from a Koin scope belonging to the host activity,
 * after the activity checks its runtime modules are loaded.
 */
package ru.calvovel.android.commons.di

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

/**
 * Resolution runs on first access, which must come while the fragment is attached, since
 * requireActivity throws otherwise; NONE means no locking, so use one thread.
 */
inline fun <reified T : Any> Fragment.scopeInject(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    val activity = requireActivity()
    (activity as KoinRuntimeModulesLoader).checkLoadedModules()
    // The activity's toString value names both the scope and the qualifier, so fragments of one
    // activity share a scope.
    val scopeId = activity.toString()
    val qualifier = named(scopeId)
    activity.getKoin().getOrCreateScope(scopeId, qualifier).get<T>(qualifier = qualifier)
}

/**
 * Same lookup, but passes the given parameters to the definition.
 */
inline fun <reified T : Any> Fragment.scopeInject(
    noinline parametersDefinition: () -> ParametersHolder
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    val activity = requireActivity()
    (activity as KoinRuntimeModulesLoader).checkLoadedModules()
    val scopeId = activity.toString()
    val qualifier = named(scopeId)
    activity.getKoin().getOrCreateScope(scopeId, qualifier)
        .get<T>(qualifier = qualifier, parameters = parametersDefinition)
}
