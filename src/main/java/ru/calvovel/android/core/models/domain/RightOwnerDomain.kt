/*
 * Wraps a single name string in an immutable data class with value equality.
 */
package ru.calvovel.android.core.models.domain

data class RightOwnerDomain(val name: String)
