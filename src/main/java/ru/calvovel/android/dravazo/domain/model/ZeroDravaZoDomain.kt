/*
 * Holds one ZeroDravaZoTypeDomain value that says which case applies.
 */
package ru.calvovel.android.dravazo.domain.model

data class ZeroDravaZoDomain(
    val type: ZeroDravaZoTypeDomain,
)
