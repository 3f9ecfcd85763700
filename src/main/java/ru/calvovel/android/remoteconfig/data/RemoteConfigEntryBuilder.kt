/*
 * Turns one Firebase Remote Config key and value into a typed list entry, or tests one list
 * element with a predicate, depending on type. With type 0 the owner must be a
 * RemoteConfigRepositoryImpl and entries a mutable ArrayList of RemoteConfigEntryWrapper. Any
 * other type treats the owner as a two-argument predicate.
 */
package ru.calvovel.android.remoteconfig.data

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import ru.calvovel.android.remoteconfig.domain.models.RemoteConfigEntryWrapper

class RemoteConfigEntryBuilder(
    val owner: Any,
    val entries: List<*>?,
    val type: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Returns Unit for type 0. For other types it returns the predicate's Boolean. A wrong owner
     * or argument type throws ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (type) {
            // Adds a config entry to the list, preferring the debug override value
            0 -> {
                (owner as RemoteConfigRepositoryImpl).run {
                    val newList = entries as ArrayList<RemoteConfigEntryWrapper>
                    val key = first as String
                    val value = second as FirebaseRemoteConfigValue
                    val firebaseValue = value.asString()
                    // The value is parsed as a Boolean, then a Long, then a Double, and kept as a
                    // String otherwise. For example "true" becomes a Boolean, "42" a Long, "1.5" a
                    // Double and "abc" a String. In each case a debug override of the same type
                    // replaces the Firebase value. The chain stops after the first add because
                    // ArrayList.add returns true, which is non-null.
                    firebaseValue.toBooleanStrictOrNull()?.let {
                        debugRemoteConfigRepository.getBoolean(key) ?: it
                    }?.let {
                        newList.add(
                            RemoteConfigEntryWrapper(
                                key = key,
                                value = it,
                            )
                        )
                    } ?: firebaseValue.toLongOrNull()?.let {
                        debugRemoteConfigRepository.getLong(key) ?: it
                    }?.let {
                        newList.add(
                            RemoteConfigEntryWrapper(
                                key = key,
                                value = it,
                            )
                        )
                    } ?: firebaseValue.toDoubleOrNull()?.let {
                        debugRemoteConfigRepository.getDouble(key) ?: it
                    }?.let {
                        newList.add(
                            RemoteConfigEntryWrapper(
                                key = key,
                                value = it,
                            )
                        )
                    } ?: run {
                        // Reached for text that parses as no number or strict boolean, including
                        // the empty string.
                        newList.add(
                            RemoteConfigEntryWrapper(
                                key = key,
                                value = (debugRemoteConfigRepository.getString(key) ?: firebaseValue),
                            )
                        )
                    }
                }
                Unit
            }

            // Tests the second argument against the list element at the index given first
            else -> {
                (owner as (Any?, Any?) -> Boolean).invoke(second, entries?.getOrNull(first as Int))
            }
        }
    }
}
