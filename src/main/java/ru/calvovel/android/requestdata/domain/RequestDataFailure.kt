/*
 * Wraps failures from network requests and from database reads or updates behind one interface,
 * whose cause exposes each failure's underlying Throwable.
 */
package ru.calvovel.android.requestdata.domain

import java.sql.SQLException
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import ru.calvovel.android.network.intersection.CommonNetworkFailure

interface RequestDataFailure {

    val cause: Throwable?

    data class NetworkFailure(val commonNetworkFailure: CommonNetworkFailure) :
        RequestDataFailure {

        // Gives the Foundation inner failure's text, or a fixed placeholder when the failure came
        // from Catalit or the inner value is null.
        val foundationErrorMessage: String
            get() = (commonNetworkFailure as? CommonNetworkFailure.Foundation)?.inner?.toString()
                ?: "Not Foundation request!"

        // Catalit failures carry no exception, so one is built from their data; for example, error
        // code 404 with message "x" yields "CatalitFailure: code:404, message:x". Foundation
        // failures return their own exception.
        override val cause: Throwable?
            get() = when (commonNetworkFailure) {
                is CommonNetworkFailure.Catalit -> when (val catalitInner = commonNetworkFailure.inner) {
                    CatalitNetworkFailure.NoConnection -> Exception("CatalitFailure: NoConnection")
                    is CatalitNetworkFailure.CodeFailure -> Exception(
                        "CatalitFailure: code:${catalitInner.errorCode}," +
                                " message:${catalitInner.errorMessage}"
                    )
                }
                is CommonNetworkFailure.Foundation -> commonNetworkFailure.inner.exception
            }
    }

    /**
     * The SQLException itself is the cause, so cause is never null for this failure.
     */
    data class GetFromDatabaseFailure(val sqlException: SQLException) : RequestDataFailure {
        override val cause: Throwable
            get() = sqlException
    }

    data class UpdateDatabaseFailure(val sqlException: SQLException) : RequestDataFailure {
        override val cause: Throwable
            get() = sqlException
    }
}
