/*
 * Asks the server for one combined price for a list of books in the app's current currency and
 * returns it as a PurchaseItem typed SEVERAL_BOOKS. The currency is read from
 * NetworkDependencyStorage at construction time, so that storage must be set up before the request
 * is created. A reply without bulk_price goes to onFailureNoParam and sets no result.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;

import ru.calvovel.android.core.models.PurchaseItem;
import ru.calvovel.android.core.models.purchase.PurchaseItemType;
import ru.calvovel.android.network.di.NetworkDependencyStorage;

public class BulkInfoRequest extends CatalitRequest {
    public final static String FUNCTION_NAME = "r_bulk_inapp";
    public static final String KEY_BULK_PRICE = "bulk_price";

    public BulkInfoRequest(@NonNull String sid, boolean forPodcast, @NonNull List<Long> booksToCreateBulk) {
        super(sid, FUNCTION_NAME);
        Currency currency = NetworkDependencyStorage.INSTANCE.getNetworkDependency().getNetworkDependencyProvider().getCurrency();
        HashMap<String, Object> params = new HashMap<>();
        params.put("arts", booksToCreateBulk);
        // sequence and podcast are sent as the strings "false" and "true", not as JSON booleans,
        // and podcast is left out entirely when forPodcast is false.
        params.put("sequence", "false");
        params.put("currency", currency.getCurrencyCode());
        if (forPodcast) {
            params.put("podcast", "true");
        }
        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
        if (jsonObject.has(KEY_BULK_PRICE)) {
            JsonElement priceJson = jsonObject.get(KEY_BULK_PRICE);
            Type paymentItem = new TypeToken<PurchaseItem>() {}.getType();
            PurchaseItem purchaseItem = mGson.fromJson(priceJson, paymentItem);
            // The type is set after parsing, so the item is tagged SEVERAL_BOOKS whatever
            // bulk_price held.
            purchaseItem.setItemType(PurchaseItemType.SEVERAL_BOOKS);
            result = purchaseItem;
        } else {
            onFailureNoParam(KEY_BULK_PRICE);
        }
    }
}
