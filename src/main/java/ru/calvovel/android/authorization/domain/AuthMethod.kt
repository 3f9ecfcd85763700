package ru.calvovel.android.authorization.domain

/** How the server lets a login sign in: by a one-time code or by its password. */
enum class AuthMethod {
    OTP,
    Password;

    companion object {
        /** The server names the one-time code method "otp"; any other method is the password. */
        fun fromString(method: String): AuthMethod =
            if (method.equals("otp", ignoreCase = true)) OTP else Password
    }
}
