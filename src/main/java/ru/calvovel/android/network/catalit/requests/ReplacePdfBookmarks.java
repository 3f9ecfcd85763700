/*
 * Sends a PDF art's notes together with a lock id under the replace-notes function name. onSuccess
 * only checks the success flag: the handler gets null on success, and a failed reply goes to
 * onFailure with the reply map.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.PdfSelectionNote;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class ReplacePdfBookmarks extends CatalitRequest {


    public static final String FUNCTION_NAME = "w_replace_my_pdf_notes";

    public ReplacePdfBookmarks(String sid, long artId, List<PdfSelectionNote> myNotes, String lockId,
                               LTCatalitClient.SuccessHandlerData<Object> successCallback,
                               LTCatalitClient.ErrorHandler errorCallback) {
        super(sid, FUNCTION_NAME, successCallback, errorCallback);

        Map<String, Object> params = new HashMap<>();
        params.put("art", artId);
        // The whole list goes under my_notes, so an empty list is sent as well.
        params.put("my_notes", myNotes);
        // lock_id is put even when it is null, since HashMap accepts null values.
        params.put("lock_id", lockId);

        this.params = params;
    }

    @Override
    public void onSuccess(final Object object, Response response) {
        Map<String, Object> data = (Map<String, Object>) object;

        success = (Boolean) data.get("success");

        if (success) {
            if (successHandler != null) {
                successHandler.handleSuccess(null);
            }
        } else {
            // FAILED
            onFailure(data);
        }
    }
}
