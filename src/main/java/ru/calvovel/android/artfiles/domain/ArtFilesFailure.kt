/*
 * Lists art file failures as two fixed cases plus a wrapper around a RequestDataFailure, each
 * exposed as a Throwable through cause.
 */
package ru.calvovel.android.artfiles.domain

import ru.calvovel.android.requestdata.domain.RequestDataFailure

sealed class ArtFilesFailure {
    data object WebtoonIndexFailure : ArtFilesFailure()
    data object NoDataInLocalStorage : ArtFilesFailure()

    data class RequestDataFailureWrapper(val requestDataFailure: RequestDataFailure) :
        ArtFilesFailure()

    /**
     * Each read builds a new Exception for the fixed cases, while the wrapper forwards the inner
     * cause, which may be null.
     */
    val cause: Throwable?
        get() = when (this) {
            WebtoonIndexFailure -> Exception("ArtFilesFailure: WebtoonIndexFailure")
            NoDataInLocalStorage -> Exception("ArtFilesFailure: NoDataInLocalStorage")
            is RequestDataFailureWrapper -> requestDataFailure.cause
        }
}
