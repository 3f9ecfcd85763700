/*
 * Forwards its stored request id, error code and message to the delegate's
 * errorRequestStatusDidChange when invoked.
 */
package app.ralvifen.callbacks

import ru.calvovel.android.ralvifen.di.LibraryManagerDelegate

class ErrorStatusCallback(private val requestId: Long, private val error: Int, private val errorMessage: String) :
	(LibraryManagerDelegate) -> Unit {
	override fun invoke(p1: LibraryManagerDelegate) {
		p1.errorRequestStatusDidChange(requestId, error, errorMessage)
	}
}
