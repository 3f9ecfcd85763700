/*
 * Requests "r_art_files" for a book id given as a string and parses the reply's "group" list into
 * CatalitBookMediaGroup objects. It adds to the superclass's Gson adapters so that int and Integer
 * fields are read by an IntegerTypeAdapter built with -1. Success requires both the flag and the
 * "group" key; otherwise onFailure gets the whole map, and a parse error reports code 200007.
 */
package ru.calvovel.catalit.requests;

import com.google.gson.reflect.TypeToken;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.android.network.custom.IntegerTypeAdapter;
import ru.calvovel.catalit.models.CatalitBookMediaGroup;

public class RequestFiles extends CatalitRequest {
	public static final String FUNCTION_NAME = "r_art_files";

	public RequestFiles(String deviceUniqueSid, String artId,
                        LTCatalitClient.SuccessHandler<Object> handler, LTCatalitClient.ErrorHandler errorHandler) {
		super(deviceUniqueSid, FUNCTION_NAME, handler, errorHandler);
		Map params = new HashMap<String, Object>();
		params.put("art", artId);
		this.params = params;
	}

    @Override
    protected HashMap<Class, TypeAdapter> initAdapters() {
        HashMap<Class, TypeAdapter> adapters =  super.initAdapters();
        adapters.put(Integer.TYPE, new IntegerTypeAdapter(-1));
        adapters.put(Integer.class, new IntegerTypeAdapter(-1));
        return adapters;
    }

    @Override
	public void onSuccess(Object result, Response response) {
		Map<Object,Object> resultMap= (Map<Object,Object>)result;
		success = (Boolean) resultMap.get("success");
		if(success && resultMap.containsKey("group")) {
            try {
                JsonElement element = mGson.toJsonTree(resultMap.get("group"));
                // A null tree leaves result unchanged, but the success handler below still runs.
                if(element != null) {
                    Type type = new com.google.gson.reflect.TypeToken<ArrayList< CatalitBookMediaGroup >>() {
                    }.getType();
                    this.result = mGson.fromJson(element, type);
                }
            } catch (JsonParseException e) {
                onFailure(200007, e.getMessage());
                return;
            }

            if(successHandler != null) successHandler.handleSuccess(this.result);
		}else{
			onFailure((Map) resultMap);
		}
	}

}
