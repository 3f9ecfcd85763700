package ru.calvovel.android.ui.attachlibrary.core

/** Why attaching a library account failed: an empty field, or the server's refusal. */
enum class AttachLibraryFailureType {
    EmptyLogin,
    EmptyPassword,
    NotLibraryUser,
    UniteLibraryUsers,
}
