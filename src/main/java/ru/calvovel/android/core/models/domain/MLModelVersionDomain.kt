/*
 * Carries a model version tag and name as an immutable record compared by value.
 */
package ru.calvovel.android.core.models.domain

data class MLModelVersionDomain(
    val modelVersionTag: String,
    val modelVersionName: String,
)
