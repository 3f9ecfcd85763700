/*
 * A single callback-style method that fetches one page of books from a start index and size limit,
 * reporting to the given success or error handler.
 */
package ru.calvovel.android.models.BookLists;

import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.response.BooksResponse;

public interface LTBooksDownloader {
    void downloadBooks(int startIndex, int limit,
                       final LTCatalitClient.SuccessHandlerData<BooksResponse> successHandler,
                       final LTCatalitClient.ErrorHandler errorHandler);
}
