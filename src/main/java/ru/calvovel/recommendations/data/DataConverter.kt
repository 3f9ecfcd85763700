/*
 * Suspending mapping from T to R, which Converter looks up by the input's runtime class.
 */
package ru.calvovel.recommendations.data

interface DataConverter<T, R> {
    suspend fun convert(data: T): R
}
