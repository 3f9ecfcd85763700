/*
 * Builds reader data for a PDF book from its short info and a file path, then opens the PDF reader
 * screen.
 */
package ru.calvovel.android.shared.reader.navigation

import ru.calvovel.android.core.models.reader.OwnerType
import ru.calvovel.android.core.models.reader.PdfBookData
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.core.navigator.SingleTopType

class OpenPdfScenario(private val appNavigator: AppNavigator) {
    operator fun invoke(
        bookPath: String,
        shortInfoBook: ReaderBook
    ) {
        // The checks run in order: a book marked mine is MINE whatever isNotSubscr says; otherwise
        // a false isNotSubscr gives SUBSCRIPTION, and every other case is FRAGMENT.
        val ownerType = when {
            shortInfoBook.isMine -> OwnerType.MINE
            !shortInfoBook.isNotSubscr -> OwnerType.SUBSCRIPTION
            else -> OwnerType.FRAGMENT
        }

        val pdfBookData = shortInfoBook.run {
            // A null title becomes an empty string; a pointer that is null or not an integer, such
            // as "12a", starts the reader at position 0.
            PdfBookData(
                pathToPdf = bookPath,
                bookId = hubId, bookTitle = title.orEmpty(),
                currentPosition = currentPosition?.pointer?.toIntOrNull() ?: 0,
                ownerType = ownerType,
                isEncrypted = isEncrypted(),
                isUserCustomBook = isUserCustomBook
            )
        }
        // Clearing the current screen together with OVERRIDE means the reader replaces it instead
        // of adding another copy.
        appNavigator.openComposeScreen(
            ComposeScreen.PdfReader(pdfBookData),
            SingleTopType.OVERRIDE,
            clearCurrentFromBackStack = true
        )
    }
}
