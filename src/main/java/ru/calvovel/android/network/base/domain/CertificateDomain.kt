/*
 * Holds one source's certificate strings and the flag that decides whether they apply.
 */
package ru.calvovel.android.network.base.domain

class CertificateDomain(
    val certificates: List<String>,
    val isEnabled: Boolean
)
