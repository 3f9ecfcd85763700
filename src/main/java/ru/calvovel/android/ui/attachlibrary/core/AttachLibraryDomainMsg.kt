/*
 * Messages sent to the attach-library domain reducer: a request to attach with a login, an error
 * to show, a switch to loading, and the success or failure of merging the library user.
 */
package ru.calvovel.android.ui.attachlibrary.core

import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure
import ru.calvovel.android.core.models.User

public sealed class AttachLibraryDomainMsg() : AttachLibraryMsg() {
  public data class AttachLibrary(public val login: String) : AttachLibraryDomainMsg()

  public data class ShowAttachLibraryError(
    public val failure: AttachLibraryState.Failure.AttachLibraryFailure,
  ) : AttachLibraryDomainMsg()

  public data object ShowLoadingDialog : AttachLibraryDomainMsg()

  public sealed class MergeLibraryUserResult() : AttachLibraryDomainMsg() {
    public data class Success(public val user: User) : MergeLibraryUserResult()

    public data class Failure(public val failure: AuthFailure) : MergeLibraryUserResult()
  }
}
