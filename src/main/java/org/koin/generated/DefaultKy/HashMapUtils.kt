/*
 * Makes a shallow HashMap copy that shares the same key and value objects.
 */
package org.koin.generated.DefaultKy

fun <K, V> HashMap<K, V>.copyOf(): HashMap<K, V> {
    return HashMap(this)
}
