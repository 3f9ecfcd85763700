/*
 * Fetches the user's folders and passes them to the success handler as a list of BookShelf
 * objects. The reply's folders value is converted back to JSON through mGson. An array is parsed
 * straight into the list, and a single object is wrapped into a one-element list. Replies without
 * success or without folders go to onFailure, and parse errors report their message there and
 * return.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.BookShelf;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public final class GetShelfRequest extends CatalitRequest
{
  public static final String FUNCTION_NAME = "r_user_folders";
  public static final String FOLDERS_KEY = "folders";

  public GetShelfRequest(String sessionId, LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
    super(sessionId, FUNCTION_NAME, successHandler, errorHandler);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onSuccess(Object response, Response body) {
    Map<String, ?> map = (Map<String, ?>) response;
    success = (Boolean) (map.get("success"));
    if (success && map.containsKey(FOLDERS_KEY)) {

      try {
        JsonElement element = mGson.toJsonTree(map.get(FOLDERS_KEY));
        if (element != null) {
          // Both branches leave a list of BookShelf in result, so callers can read it the same way
          // whichever form the server used.
          if (element.isJsonArray()) {
            Type arrayType = new TypeToken<ArrayList<BookShelf>>() {
            }.getType();
            result = mGson.fromJson(element, arrayType);
          } else {
            List<BookShelf> booksList = new ArrayList<>();
            booksList.add(mGson.fromJson(element, BookShelf.class));
            result = booksList;
          }
        }

      } catch (JsonParseException e) {
        onFailure(200007, e.getMessage());
        return;
      }

      if (successHandler != null) successHandler.handleSuccess(result);

    } else {
      onFailure(map);
    }
  }
}
