/*
 * Holds the details of a card-processing step in public fields: url, method, name, order id, term
 * URL and a map of extra parameters. toString prints one "field: value" line for each.
 */
package ru.calvovel.catalit;

import java.util.Map;

public class CatalitCardProcessingResponse {
    public String url;
    public String method;
    public String name;
    public String orderId;
    public String termUrl;
    public Map<String, String> params;


    @Override
    public String toString() {
        // String.format prints any null field as "null", so a partly filled object can still be
        // printed.
        String result = String.format("url: %s", url);
        result += String.format("\nmethod: %s", method);
        result += String.format("\nname: %s", name);
        result += String.format("\norderId: %s", orderId);
        result += String.format("\ntermUrl: %s", termUrl);
        // Skipped when params is null; each entry adds its own "key: value"
        // line.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                result += String.format("\n%s: %s", entry.getKey(), entry.getValue());
            }
        }
        return result;
    }
}
