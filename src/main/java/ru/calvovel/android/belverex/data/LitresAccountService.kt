/*
 * Exposes a single read-only pendingEmail string, whose value comes from the implementation.
 */
package ru.calvovel.android.belverex.data

interface LitresAccountService {
    val pendingEmail: String
}
