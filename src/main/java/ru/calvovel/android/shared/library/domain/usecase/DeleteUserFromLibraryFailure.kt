/*
 * The fixed set of domain outcomes that a failed removal of a user from a library is mapped to.
 */
package ru.calvovel.android.shared.library.domain.usecase

sealed interface DeleteUserFromLibraryFailure {
    object WrongPuid : DeleteUserFromLibraryFailure
    object NoConnection : DeleteUserFromLibraryFailure
    object Unknown : DeleteUserFromLibraryFailure
}
