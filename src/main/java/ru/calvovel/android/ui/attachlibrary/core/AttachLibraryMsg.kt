/*
 * Messages that drive the attach-library screen: submitted credentials, answers to the merge
 * dialog, an error report and back navigation.
 */
package ru.calvovel.android.ui.attachlibrary.core

sealed class AttachLibraryMsg {
    data class AttachLibrary(val login: String, val password: String) : AttachLibraryMsg()
    data object DeclineMerge : AttachLibraryMsg()
    data object AcceptMergeLibraryUser : AttachLibraryMsg()
    data class SetErrorUniteLibUsers(val attachLibraryError: AttachLibraryFailureType) : AttachLibraryMsg()
    data object OnBackClicked : AttachLibraryMsg()
}
