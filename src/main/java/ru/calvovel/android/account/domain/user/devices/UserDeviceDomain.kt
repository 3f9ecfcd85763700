/*
 * Describes one user device: id, display name and usage date as text.
 */
package ru.calvovel.android.account.domain.user.devices

data class UserDeviceDomain (
    val id: String,
    val name: String,
    val usageDate: String
)
