package ru.calvovel.android.remoteconfig.data

/**
 * String values are parsed into T; e.g. "true" as Boolean gives true, and "1" as Boolean gives
 * null because the parse is strict.
 */
inline fun <reified T> Map<String, *>.getValue(key: String): T? {
    return get(key)?.let { v ->
        if (v is String) {
            return@let when (T::class) {
                Boolean::class -> {
                    v.toBooleanStrictOrNull()
                }
                Double::class -> {
                    v.toDoubleOrNull()
                }
                Long::class -> {
                    v.toLongOrNull()
                }
                Int::class -> {
                    v.toIntOrNull()
                }
                String::class -> {
                    v
                }
                else -> {
                    null
                }
            }
        }
        // Non-string values go through unchanged and become null if they are not a T.
        v
    } as? T
}
