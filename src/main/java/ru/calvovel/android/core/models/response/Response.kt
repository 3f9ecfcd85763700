/*
 * Sealed base of Result and Error, so a when over a Response can be exhaustive.
 */
package ru.calvovel.android.core.models.response

sealed class Response<T>
