/*
 * Sealed hierarchy of remote failures: an unknown case with an optional code, a network case, and
 * a nested sealed group.
 */
package ru.calvovel.android.readreport.model

sealed class ReadReportRemoteException(){
    data class UnknownException(val code: Int?): ReadReportRemoteException()

    data object NetworkException: ReadReportRemoteException()

    /**
     * A when can match this group as one case, or match its two objects separately.
     */
    sealed class FoundationException: ReadReportRemoteException() {

        data object BadRequestException : FoundationException()

        data object ConflictException : FoundationException()
    }
}
