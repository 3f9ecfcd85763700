/*
 * Success branch of Response, wrapping the returned value of type T as data.
 */
package ru.calvovel.android.core.models.response

data class Result<T>(val data: T) : Response<T>()
