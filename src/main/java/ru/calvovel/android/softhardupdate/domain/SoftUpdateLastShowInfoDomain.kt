/*
 * Pairs the version of a shown soft alert with its show time.
 */
package ru.calvovel.android.softhardupdate.domain

data class SoftUpdateLastShowInfoDomain(
    val lastShowVersion: Int,
    val lastShowTimeMillis: Long
)
