package ru.calvovel.android.feature.statistic.domain

/**
 * Mapper specialised to lists; element order and count follow the implementation.
 */
interface ListMapper<I, O>: Mapper<List<I>, List<O>>
