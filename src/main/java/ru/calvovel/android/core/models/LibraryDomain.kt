/*
 * Holds one library domain: its domain and hub id, the linked User, its name and logo, rules and
 * contact text, and block state with its reason and time.
 */
package ru.calvovel.android.core.models

/**
 * Being a data class, equality and copy cover every property, user included; the nullable strings
 * may be absent, while the Int and Boolean fields always hold a value.
 */
data class LibraryDomain(val domain: String?,
                         val libHubId: Long,
                         val user: User,
                         val name: String?,
                         val logoPath: String?,
                         val logoWidth: Int,
                         val moveToFund: Boolean,
                         val libhouseGroup: String?,
                         val libRules: String?,
                         val libMail: String?,
                         val libPhone: String?,
                         val blockReason: String?,
                         val blockTime: String?,
                         val isBlocked: Boolean,
                         val puid: Int?,
                         val appHideName: Int,
                         val isLibraryMan: Boolean)
