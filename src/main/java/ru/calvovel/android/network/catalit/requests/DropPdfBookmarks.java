/*
 * Deletes PDF notes on the server by sending their ids under "notes", and passes a value from the
 * reply to the success handler when the server reports success. The constructor gathers the ids
 * from the given notes in list order.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.PdfSelectionNote;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class DropPdfBookmarks extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_drop_my_pdf_notes";

    public DropPdfBookmarks(String requestId, long profileId,
                         List<PdfSelectionNote> bookmarks,
                         LTCatalitClient.SuccessHandlerData<Object> successHandler,
                         LTCatalitClient.ErrorHandler errorHandler) {
        super(requestId, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();
        ArrayList<String> ids = new ArrayList<>();

        // Each note contributes its getId value as a string, and an empty list sends an empty
        // "notes" array.
        for (PdfSelectionNote bookmark : bookmarks) {
            ids.add(bookmark.getId());
        }

        map.put("notes", ids);
        params = map;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        @SuppressWarnings("unchecked") Map<String, Object> resultMap = (Map<String, Object>) object;
        success = (boolean) resultMap.get("success");
        // The result is read from the key "w_replace_my_fb3_notes" and may be absent; only a failed
        // reply goes to onFailure.
        if (success) {
            result = resultMap.get("w_replace_my_fb3_notes");
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            // A failed reply is passed whole to the inherited onFailure.
            onFailure(resultMap);
        }
    }
}
