/*
 * Fills in missing names on a list of BookCollection objects. The constructor collects the ids of
 * collections whose name is null or empty. If none are missing, it marks the request successful
 * and calls the success handler at once with the same list. onSuccess reads "collections", which
 * may arrive as a single object or as an array. It copies each returned name onto the collection
 * with the matching id and passes the updated list on as the result.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.BookCollection;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class GetMetaSlonoGiftsRequest extends CatalitRequest {

	public static final String FUNCTION_NAME = "r_browse_collections";
	private List<BookCollection> mListOnResult;

	public GetMetaSlonoGiftsRequest(String sessionID, List<BookCollection> listBooks, LTCatalitClient.SuccessHandlerData<Object> hSuccess, LTCatalitClient.ErrorHandler hError) {
		super(sessionID, FUNCTION_NAME, hSuccess, hError);
		// The list is stored as given, so the names set in onSuccess land on the caller's own
		// BookCollection objects.
		mListOnResult = listBooks;
		List<Long> arts= new ArrayList<>();
		for (BookCollection collection: listBooks) {
			// A collection counts as unnamed when its name is null or has zero length.
			if (collection.getName() == null || collection.getName().length() == 0) {
				arts.add(collection.getId());
			}
		}
		// All collections already have names, nothing to request
		if(arts.isEmpty()) {
			success = true;
			result = mListOnResult;
			if (hSuccess != null)
				hSuccess.handleSuccess(result);
			return;
		}
		Map<String, Object> params= new HashMap<>();
		// "id" carries the list of unnamed collection ids; for example, [12, 40] when two
		// collections lack names.
		params.put("id", arts);
		this.params= params;
	}


	/**
	 * Gson mapping of one collection entry in the reply; onSuccess uses only its id and name.
	 */
	class CollectionMetaInfo{
		@Expose
		@SerializedName("category_name")
		private String mCollectionName;
		@Expose
		@SerializedName("date_create")
		private String mDateCreate;
		@Expose
		@SerializedName("id")
		private long mId;
		@Expose
		@SerializedName("arts_n")
		private String mArtsN;

		public String getName() {
			return mCollectionName;
		}

		public String getDate() {
			return mDateCreate;
		}

		public long getId() {
			return mId;
		}

		public String getArtsCount() {
			return mArtsN;
		}
	}

	@Override
	public void onSuccess(Object data, Response response) {
		Map<String, Object> map = (Map<String, Object>) data;
		success = (Boolean) map.get("success");

		// When success is true but "collections" is absent, the request still takes the onFailure
		// path.
		if (success && map.containsKey("collections")) {
			try {
				JsonElement jobj = mGson.toJsonTree(map.get("collections"));
				if (jobj != null) {
					// A reply holding a single collection is an object rather than an array, so it
					// is parsed directly into one CollectionMetaInfo.
					if (!jobj.isJsonArray()) {
						CollectionMetaInfo collectionMetaInfo = mGson.fromJson(jobj, CollectionMetaInfo.class);

						for(BookCollection collection: mListOnResult){
							// Only the first collection with a matching id gets the name, because
							// the loop breaks there.
							if(collection.getId() == collectionMetaInfo.getId()){
								collection.setName(collectionMetaInfo.getName());
								break;
							}
						}
						result = mListOnResult;
					} else {
						Type type = new TypeToken<ArrayList<CollectionMetaInfo>>() {
						}.getType();
						ArrayList<CollectionMetaInfo> collectionMetaInfos = mGson.fromJson(jobj, type);
						// Each returned entry is matched by id against the held list, so entries
						// may arrive in any order.
						for (CollectionMetaInfo collectionMetaInfo : collectionMetaInfos) {
							for(BookCollection collection: mListOnResult){
								if(collection.getId() == collectionMetaInfo.getId()){
									collection.setName(collectionMetaInfo.getName());
									break;
								}
							}
						}
						result = mListOnResult;
					}
				}

			} catch (JsonParseException e) {
				// A parse failure is reported with code 200007, and the success handler is not
				// called.
				onFailure(200007, e.getMessage());
				return;
			}
			if (successHandler != null)
				successHandler.handleSuccess(result);

		} else
			onFailure(map);
	}
}
