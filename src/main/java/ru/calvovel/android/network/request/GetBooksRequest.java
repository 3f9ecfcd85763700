/*
 * Builds r_browse_arts requests for book details, either for a list of ids or for one id with
 * optional full annotations, atype filter and server-cache control. All constructors hand paging,
 * currency and cache flags to GetBooksBaseRequest and then add id and anno to its params.
 */
package ru.calvovel.android.network.request;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import ru.calvovel.android.core.di.CoreDependencyStorage;

public class GetBooksRequest extends GetBooksBaseRequest {

    public static final String FUNCTION_NAME = "r_browse_arts";

    /**
     * These are the anno values: the list constructor always sends 1, and the single-id
     * constructor sends 2 when loadAll is set and 1 otherwise.
     */
    public static final int PUBLISHER_ANNOTATION_PARAM = 1;
    public static final int ALL_ANNOTATIONS_PARAM = 2;

    public GetBooksRequest(String sessionId, List<String> artIds, Currency currency) {
        // The list form passes start 0 and count 1, and turns server cache off.
        super(sessionId, FUNCTION_NAME, 0, 1, currency, false);
        CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppConfiguration();
        params.put("id", artIds);
        params.put("anno", PUBLISHER_ANNOTATION_PARAM);
    }

    public GetBooksRequest(String sessionId, String artId, Currency currency, int atype, boolean loadAll){
        // This form keeps server cache allowed by passing true.
        this(sessionId, artId, currency, atype, loadAll, true);
    }

    public GetBooksRequest(String sessionId, String artId, Currency currency, int atype, boolean loadAll,
                           boolean allowServerCache) {
        super(sessionId, FUNCTION_NAME, 0, 1, currency, allowServerCache, loadAll);
        CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppConfiguration();
        // The local list shadows the params field, so the field is reached through this.params;
        // the single id is wrapped so id has the same list shape as in the list constructor.
        final ArrayList<Object> params = new ArrayList<>();
        params.add(artId);

        this.params.put("id", params);
        this.params.put("anno", loadAll? 2 : 1);

        // An atype of -1 leaves the key out.
        if (atype != -1)
            this.params.put("atype", atype);
    }

}
