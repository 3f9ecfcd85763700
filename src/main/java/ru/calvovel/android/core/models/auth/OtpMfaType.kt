package ru.calvovel.android.core.models.auth

/**
 * Where a second-factor code was sent; a type the server names otherwise is Unknown.
 */
enum class OtpMfaType {
    Phone,
    Mail,
    Unknown;

    companion object {
        fun fromString(type: String?): OtpMfaType = when (type?.lowercase()) {
            "phone" -> Phone
            "mail", "email" -> Mail
            else -> Unknown
        }
    }
}
