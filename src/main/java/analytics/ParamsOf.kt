package analytics

/**
 * Builds a one-entry parameter map, e.g. paramsOf("non_fatal_priority", "info").
 */
fun paramsOf(key: String, value: String): Map<String, String> = mapOf(key to value)
