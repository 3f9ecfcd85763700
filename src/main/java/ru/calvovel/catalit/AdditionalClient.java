/*
 * Sends read-only requests through the inherited LTCatalitV2Client queue: one fetches a single
 * book by id, the other runs a search. Each method builds a RequestGroup with exactly one request
 * and attaches a completion callback. The callback checks the group's outcome first and then the
 * request's own outcome, and passes the result or error codes to the caller's handlers. The group
 * then goes to enqueueRequests. Either handler may be null, and the outcome meant for a null
 * handler is dropped.
 */
package ru.calvovel.catalit;

import java.util.ArrayList;

import ru.calvovel.catalit.models.CatalitBooksResponse;
import ru.calvovel.catalit.requests.GetBooksRequest;
import ru.calvovel.catalit.requests.SearchBooksRequest;

public final class AdditionalClient extends LTCatalitV2Client {
    public AdditionalClient(RequestExecutor requestExecutor, int aType) {
        super(requestExecutor, aType);
    }


    public void downloadOneBook(String book_id, String lang, final LTCatalitClient.SuccessHandler<CatalitBooksResponse> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {

        RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
        group.id = 0;
        group.type = RequestType.READ;
        // The request id comes from _nextRequestId() and the client's aType from getAType(), so
        // each enqueued request gets its own id while the group id stays 0.
        group.requests.add(new GetBooksRequest(_nextRequestId(), book_id, lang, getAType(), null, null));
        group.completeHandler = () -> {
            // A failed group reports the group-level code and message. Only when the group
            // succeeded does the single request's own success flag decide between the result and
            // the request-level error.
            if (group.success) {
                if (group.requests.get(0).success) {
                    CatalitBooksResponse result = (CatalitBooksResponse) group.requests.get(0).result;
                    // A successful but empty or null result is reported through the error handler
                    // as an empty response.
                    if (result != null && result.getBooks() != null && result.getBooks().size() > 0) {
                        if (successHandler != null) {
                            successHandler.handleSuccess(result);
                        }
                    } else if (errorHandler != null) {
                        errorHandler.handleError(LTCatalitClient.ERROR_CODE_EMPTY_RESPONSE, "No data in response");
                    }
                } else {
                    if (errorHandler != null) {
                        errorHandler.handleError(group.requests.get(0).errorCode, group.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (errorHandler != null) {
                    errorHandler.handleError(group.errorCode, group.errorMessage);
                }
            }
        };

        enqueueRequests(group);

    }

    /**
     * The query, lang, limit and numAppBooks values are passed to the search request. The result
     * always arrives as an LTSearchResponse built locally, never as the raw request result.
     */
    public void search(String query, String lang, int type, int limit, int numAppBooks, final LTCatalitClient.SuccessHandler<LTSearchResponse> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {

        RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
        group.id = 0;
        group.type = RequestType.READ;
        group.requests.add(new SearchBooksRequest(_nextRequestId(), query, getAType(), lang, limit, numAppBooks, null, null));
        group.completeHandler = () -> {
            if (group.success) {
                if (group.requests.get(0).success) {

                    // The cast to ArrayList is checked at runtime, but the element type is not. A
                    // result of another type would throw ClassCastException inside the completion
                    // callback.
                    ArrayList<LTSearchResponse.BookItem> list = (ArrayList<LTSearchResponse.BookItem>) group.requests.get(0).result;

                    LTSearchResponse resp = new LTSearchResponse();

                    // A null list still reports success, with an LTSearchResponse that has no
                    // other-app books set.
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            // Every found book is marked as not belonging to the current app
                            // before the list is stored as other-app books.
                            list.get(i).getBook().setIsCurrentAppBook(false);
                        }
                        resp.setOtherAppBooks(list);
                    }

                    if (successHandler != null) {
                        successHandler.handleSuccess(resp);
                    }
                } else {
                    if (errorHandler != null) {
                        errorHandler.handleError(group.requests.get(0).errorCode, group.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (errorHandler != null) {
                    errorHandler.handleError(group.errorCode, group.errorMessage);
                }
            }
        };

        // Nothing runs until the queue processes the group. Both handlers are called later from
        // completeHandler, not from this method.
        enqueueRequests(group);
    }
}
