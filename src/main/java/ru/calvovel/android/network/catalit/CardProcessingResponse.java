/*
 * Plain holder of public string fields and a string map. Its toString prints one "name: value"
 * line per field, then one per map entry in the map's iteration order.
 */
package ru.calvovel.android.network.catalit;

import java.util.Map;

public class CardProcessingResponse {

    public String url;
    public String method;
    public String name;
    public String orderId;
    public String termUrl;
    public Map<String, String> params;

    @Override
    public String toString() {
        String result = "url: " + url;
        result += "\nmethod: " + method;
        result += "\nname: " + name;
        result += "\norderId: " + orderId;
        result += "\ntermUrl: " + termUrl;

        // Skipped when params is null.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                result += "\n" + entry.getKey() + ": " + entry.getValue();
            }
        }

        return result;
    }
}
