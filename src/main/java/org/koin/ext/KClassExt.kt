package org.koin.ext

import kotlin.reflect.KClass
import org.koin.mp.KoinPlatformTools

/**
 * Get KClass full name (package and class names)
 *
 * @return full class path name
 */
val KClass<*>.fullName
    get(): String {
        // On a cache miss the name is looked up once and stored, so later calls for the same class
        // skip the lookup.
        return classNameCache.getOrElse(this) {
            saveCache()
        }
    }

@JvmField
val classNameCache: MutableMap<KClass<*>, String> = KoinPlatformTools.safeHashMap()

fun KClass<*>.saveCache(): String = KoinPlatformTools.getClassName(this).also {
    classNameCache[this] = it
}
