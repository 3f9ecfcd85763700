package ru.calvovel.android.commons.di

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.named
import kotlin.LazyThreadSafetyMode

/**
 * Lazy inject a Koin instance
 * - from the hosting activity scope
 * - with the activity-named qualifier
 */
@Suppress("unused")
public inline fun <reified T : Any> Fragment.scopeInject(): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        // Throws if the fragment is not attached, so the value must be read only while it is
        // attached.
        val activity = requireActivity()
        (activity as KoinRuntimeModulesLoader).checkLoadedModules()
        // The scope id comes from activity.toString(), so each activity instance gets its own scope;
        // its qualifier is the activity's class name, under which BaseActivity loads the modules.
        val scope = activity.getKoin().getOrCreateScope(activity.toString(), named(activity.javaClass.simpleName))
        // The instance is looked up by the same activity-named qualifier.
        scope.get(named(activity.javaClass.simpleName))
    }


/**
 * Lazy inject a Koin instance
 * - from the hosting activity scope
 * - with the activity-named qualifier
 * - with parameters injection
 */
@Suppress("unused")
public inline fun <reified T : Any> Fragment.scopeInject(
    noinline parametersDefinition: ParametersDefinition
): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        val activity = requireActivity()
        (activity as KoinRuntimeModulesLoader).checkLoadedModules()
        val scope = activity.getKoin().getOrCreateScope(activity.toString(), named(activity.javaClass.simpleName))
        // Same lookup as above, with parameters passed to the definition.
        scope.get(named(activity.javaClass.simpleName), parametersDefinition)
    }
