/*
 * Declares the side effects the attach-library flow can request. They cover reporting an unhandled
 * state and message pair, attaching a library account, and accepting a library-user merge. The
 * last two carry the login and password.
 */
package ru.calvovel.android.ui.attachlibrary.core

sealed class AttachLibraryEffect {
    data class UnhandledCase(val state: AttachLibraryState, val msg: AttachLibraryMsg) : AttachLibraryEffect() {
        /**
         * Fixed string, so logging this effect does not print the wrapped state and message.
         */
        override fun toString(): String = "AttachLibraryEffect.UnhandledCase"
    }

    // toString leaves out the credentials
    data class AttachLibrary(
        val login: String,
        val password: String,
    ) : AttachLibraryEffect() {
        override fun toString(): String = "AttachLibraryEffect.AttachLibrary"
    }

    // toString leaves out the credentials
    data class AcceptMergeLibraryUser(
        val login: String,
        val password: String,
    ) : AttachLibraryEffect() {
        override fun toString(): String = "AttachLibraryEffect.AcceptMergeLibraryUser"
    }
}
