/*
 * Fetches the pdf notes of one book, optionally limited to one group. It returns them as
 * PdfSelectionNote objects, each stamped with the requested book id. The constructor keeps the id
 * in mBookId and sends "group" only when it is non-empty. On success, onSuccess gives the handler
 * an empty list when "my_notes" is absent, its tree is null or Gson returns null. A parse error
 * reports code 200007 instead.
 */
package ru.calvovel.android.network.catalit.requests;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.PdfSelectionNote;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class RequestPdfBookmarks extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_my_pdf_notes";
    /**
     * Kept from construction because the reply is not relied on to carry the book id, and each
     * parsed note is given it afterwards.
     */
    private final long mBookId;

    public RequestPdfBookmarks(String secretKey, long bookID, String group, LTCatalitClient.SuccessHandlerData<Object> handler, LTCatalitClient.ErrorHandler errorHandler) {
        super(secretKey, FUNCTION_NAME, handler, errorHandler);
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("art", bookID);
        // TextUtils.isEmpty is true for both null and "", so in either case the "group" key is
        // left out rather than sent with an empty value.
        if (!TextUtils.isEmpty(group)) {
            parameters.put("group", group);
        }

        mBookId = bookID;
        params = parameters;
    }

    @Override
    public void onSuccess(Object response, Response httpResponse) {
        Map responseMap = (Map) response;
        success = (boolean) responseMap.get("success");
        if (success) {
            if (!responseMap.containsKey("my_notes")) {
                result = new ArrayList<>();
            } else {

                try {
                    JsonElement jElement = mGson.toJsonTree(responseMap.get("my_notes"));
                    if (jElement != null) {
                        Type type = new TypeToken<ArrayList<PdfSelectionNote>>() {
                        }.getType();
                        List<PdfSelectionNote> pdfSelectionNotes = mGson.fromJson(jElement, type);
                        // Gson returns null when "my_notes" holds a JSON null, hence the check
                        // before looping.
                        if (pdfSelectionNotes != null) {
                            for (PdfSelectionNote selectionNote : pdfSelectionNotes) {
                                // Every note gets the same id, the one passed to the constructor;
                                // for example, a request for book 42 stamps 42 on all returned
                                // notes.
                                selectionNote.setBookId(mBookId);
                            }
                        }
                        result = pdfSelectionNotes != null ? pdfSelectionNotes : new ArrayList<>();
                    } else {
                        result = new ArrayList<>();
                    }
                } catch (JsonParseException e) {
                    // 200007: malformed response
                    onFailure(200007, e.getMessage());
                    return;
                }
            }
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(responseMap);
        }
    }
}
