/*
 * Fetches in-app pricing for a book series in the app's current currency. It turns the
 * "sequence_price" object into a PurchaseItem tagged as SEQUENCE.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import ru.calvovel.android.core.models.PurchaseItem;
import ru.calvovel.android.core.models.purchase.PurchaseItemType;
import ru.calvovel.android.network.di.NetworkDependencyStorage;

public class SeriesInfoRequest extends CatalitRequest {
	public static final String FUNCTION_NAME = "r_sequence_inapp";

	public static final String KEY_SEQUENCE_PRICE = "sequence_price";

	public SeriesInfoRequest(String sid, long sequenceId, int aType) {
		super(sid, FUNCTION_NAME);
		Map<String, Object> params = new HashMap<>();
		params.put("sequence", sequenceId);
		// The currency code comes from the network dependency provider at construction time, so
		// later currency changes don't affect this request.
		params.put("currency", NetworkDependencyStorage.INSTANCE.getNetworkDependency().getNetworkDependencyProvider()
				.getCurrency().getCurrencyCode());
		// -1 means no atype is sent; any other value, including 0, is sent.
		if(aType != -1) {
			params.put("atype", aType);
		}
		this.params = params;
	}

	@Override
	public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
		JsonElement jSequence = jsonObject.get(KEY_SEQUENCE_PRICE);
		// If sequence_price is missing, result is not assigned here.
		if(null != jSequence) {
			// The anonymous TypeToken subclass supplies the PurchaseItem type for mGson.
			Type sequenceType = new TypeToken<PurchaseItem>() {
			}.getType();
			PurchaseItem sequence = mGson.fromJson(jSequence, sequenceType);
			// Set after parsing, so it overrides any item type Gson filled in.
			sequence.setItemType(PurchaseItemType.SEQUENCE);
			result = sequence;
		}
	}
}
