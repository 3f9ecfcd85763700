/*
 * Base for requests that list the books of a sequence. It adds show_children to the parameters
 * prepared by GetBooksBaseRequest and parses the reply into a BooksResponse. onSuccess turns arts
 * into a list of Book and removes books banned in the shop, lowering mCount for each. It then
 * records the start index, the formatted server time and the adjusted count, and attaches any
 * nested sequences from the reply. A JsonParseException reports its message through onFailure and
 * returns. A false success flag passes the whole map to onFailure.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.Book;
import ru.calvovel.android.models.Sequence;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class GetSequenceBooksBaseRequest extends GetBooksBaseRequest {

    public GetSequenceBooksBaseRequest(String sessionId, String function,
                                int startIndex, int count, Currency currency,
                                LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                LTCatalitClient.ErrorHandler errorHandler) {
        super(sessionId, function, startIndex, count, currency, successHandler, errorHandler);
        // show_children is set to 1 for every request built on this class, in addition to whatever
        // the parent constructor put in params.
        params.put("show_children", 1);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response body) {
        Map<String, ?> map = (Map<String, ?>) response;
        success = (Boolean) (map.get("success"));
        if (success) {
            try {
                JsonElement element = mGson.toJsonTree(map.get("arts"));
                if (element != null) {
                    Type arrayType = new TypeToken<ArrayList<Book>>() {
                    }.getType();
                    ArrayList<Book> books = mGson.fromJson(element, arrayType);
                    BooksResponse booksResponse = new BooksResponse();
                    booksResponse.setStartIndex(mStartIndex);
                    booksResponse.setTime(_dateToString((Long) map.get("server_time")));

                    // drop books that are banned in the shop and adjust the count
                    if (books != null && books.size() > 0) {
                        // Walks from the end so that removing an element does not shift indices
                        // still to be visited. With 5 books and banned ones at 1 and 3, index 3 is
                        // removed first, then 1, and mCount drops by 2.
                        for (int i = books.size() - 1; i >= 0; i--) {
                            if (books.get(i).isBannedInShop()) {
                                books.remove(i);
                                mCount--;
                            }
                        }
                    }

                    // Set after the loop so the stored count already reflects every banned book
                    // that was removed.
                    booksResponse.setRequestedBooksCount(mCount);
                    booksResponse.setBooks(books);
                    // Nested sequences are parsed the same way as the books and stored on the same
                    // response object.
                    JsonElement elementSequence = mGson.toJsonTree(map.get("sequences"));
                    if (elementSequence != null) {

                        Type arrayTypeSequence = new TypeToken<ArrayList<Sequence>>() {
                        }.getType();

                        ArrayList<Sequence> sequenceArrayList = mGson.fromJson(elementSequence, arrayTypeSequence);
                        booksResponse.setNestedSequence(sequenceArrayList);
                    }



                    // result is assigned only inside this branch, so the handler below receives
                    // whatever result held before if element was null.
                    result = booksResponse;
                }

            } catch (JsonParseException e) {
                onFailure(200007, e.getMessage());
                return;
            }

            if (successHandler != null)
                successHandler.handleSuccess(result);

        } else {
            onFailure(map);
        }

    }
}
