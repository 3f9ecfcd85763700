/*
 * Defines a single conversion from an input type to an output type.
 */
package ru.calvovel.android.feature.statistic.domain

interface Mapper<I, O> {
    fun map(input: I): O
}
