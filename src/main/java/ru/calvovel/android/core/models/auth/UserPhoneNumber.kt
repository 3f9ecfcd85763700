package ru.calvovel.android.core.models.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class UserPhoneNumber(
    val formatted: String,
    val countryCode: Int,
    val nationalNumber: String,
    val country: String
) : Parcelable {
    /**
     * No separators between parts: countryCode 7 and nationalNumber "9123456789" give
     * "+79123456789".
     */
    val codeWithNumber: String
        get() = java.lang.StringBuilder()
            .append("+")
            .append(countryCode)
            .append(nationalNumber)
            .toString()

    /**
     * Masks letters and digits so logging or string interpolation never shows the number, for
     * example "+7 912 345-67-89" becomes "+* *** ***-**-**".
     */
    override fun toString() : String = formatted.removeSensitiveInfo()

    companion object {
        fun createDefaultUserNumber(): UserPhoneNumber {
            // Empty formatted and nationalNumber, so codeWithNumber is just "+7".
            return UserPhoneNumber(formatted = "", country = "RU",
                countryCode = 7, nationalNumber = "")
        }
    }
}

fun String.removeSensitiveInfo(): String {
    return map { char ->
        when {
            char.isLetterOrDigit() -> '*' // Replace letters and digits with asterisk
            else -> char // Keep all other characters
        }
    }.joinToString("")
}

/** The form of [String.removeSensitiveInfo] that takes the text as its argument. */
@JvmName("removeSensitiveInfoOf")
fun removeSensitiveInfo(value: String): String = value.removeSensitiveInfo()
