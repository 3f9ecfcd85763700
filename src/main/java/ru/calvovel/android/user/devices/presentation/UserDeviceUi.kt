/*
 * Holds one device row as ready-to-show strings: its id, name and usage date.
 */
package ru.calvovel.android.user.devices.presentation

data class UserDeviceUi(
    val id: String,
    val name: String,
    val usageDate: String,
)
