/*
 * Requests the popular books of one sequence via "r_sequence_arts_pop". It adds the sequence id,
 * and the atype unless that is -1, to the base sequence request.
 */
package ru.calvovel.android.network.request;

import java.util.Currency;

public class GetSequenceBooksPopRequest extends GetSequenceBooksBaseRequest {

    public static final String FUNCTION_NAME = "r_sequence_arts_pop";

    public GetSequenceBooksPopRequest(String sid, long sequenceId, int startIndex, int count, Currency currency, int atype) {
        super(sid, FUNCTION_NAME, startIndex, count, currency);
        params.put("sequence", sequenceId);
        if (atype != -1)
            params.put("atype",atype);
    }

}
