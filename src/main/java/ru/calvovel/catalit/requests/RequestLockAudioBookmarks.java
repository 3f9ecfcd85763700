/*
 * Asks "w_set_audio_bookmark_lock" to lock a book's audio bookmarks and yields the reply's
 * "lock_id" value. Both a true flag and a present "lock_id" key are required; otherwise onFailure
 * receives the whole map.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class RequestLockAudioBookmarks extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_set_audio_bookmark_lock";
    public RequestLockAudioBookmarks(String userSid, long artId,
                                     LTCatalitClient.SuccessHandler<Object> handler, LTCatalitClient.ErrorHandler errorHandler) {
        super(userSid, FUNCTION_NAME, handler, errorHandler);
        Map params = new HashMap<String, Object>();
        params.put("art", artId);
        this.params = params;
    }

    @Override
    public void onSuccess(Object result, Response response) {
        Map<Object,Object> resultMap= (Map<Object,Object>)result;
        success = (Boolean) resultMap.get("success");
        if(success && resultMap.containsKey("lock_id")){
            // The lock id is passed on in whatever type the reply map holds; it is not converted.
            this.result = resultMap.get("lock_id");
            if(successHandler != null) successHandler.handleSuccess(this.result);
        }else{
            onFailure((Map) resultMap);
        }
    }
}
