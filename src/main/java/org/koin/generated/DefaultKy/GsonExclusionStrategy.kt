package org.koin.generated.DefaultKy

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

/**
 * Static fields are not excluded by the Gson config (only transient ones are), so the fields the
 * Kotlin compiler adds to @Serializable classes (the Companion and the `$`-prefixed helpers such as
 * `$childSerializers`) are skipped here.
 */
class GsonExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean =
        f.name == "Companion" || f.name.startsWith("$")

    override fun shouldSkipClass(clazz: Class<*>?): Boolean = false
}
