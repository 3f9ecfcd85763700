/*
 * Contract for any type that exposes one complete url string.
 */
package ru.calvovel.android.core.models

interface PreAssembledUrl {
    val url: String
}
