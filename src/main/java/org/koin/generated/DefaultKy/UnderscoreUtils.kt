/*
 * Prepends an underscore unless the input is null or empty.
 */
package org.koin.generated.DefaultKy

fun prefixWithUnderscore(input: String?): String {
    val safe = input.orEmpty()
    return if (safe.isEmpty()) safe else "_$safe"
}
