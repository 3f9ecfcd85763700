package ru.calvovel.android.utils

/** The holder of weakly held listeners, under the package that these callers import it from. */
class DelegatesHolder<T> @JvmOverloads constructor(initialCapacity: Int = 10) :
    ru.calvovel.android.core.helpers.DelegatesHolder<T>(initialCapacity)
