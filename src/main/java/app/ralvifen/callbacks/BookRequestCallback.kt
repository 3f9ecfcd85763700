package app.ralvifen.callbacks

import androidx.sqlite.SQLiteConnection
import ru.calvovel.android.ralvifen.di.LibraryManagerDelegate

// arg 0: notifies a LibraryManagerDelegate about the request id; otherwise deletes the
// alternative-book links of the main book id on the given SQLiteConnection.
class BookRequestCallback(private val id: Long, private val arg: Int) : (Any) -> Unit {
	override fun invoke(p1: Any) {
		when (arg) {
			0 -> (p1 as LibraryManagerDelegate).requestStatusDidChange(id)
			else -> {
				// The arg value picks the receiver type, so passing the wrong one fails the cast;
				// the statement is closed in finally even when binding or stepping throws.
				val statement = (p1 as SQLiteConnection).prepare("DELETE FROM book_to_alternative_book WHERE main_book_id =?")
				try {
					statement.bindLong(1, id)
					statement.step()
				} finally {
					statement.close()
				}
			}
		}
	}
}
