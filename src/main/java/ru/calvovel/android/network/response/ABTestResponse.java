/*
 * Holds an A/B test payload both as the raw JSON text and as a flat string-to-string map.
 */
package ru.calvovel.android.network.response;

import java.util.Map;

public class ABTestResponse {
    public String json;
    public Map<String, String> parsedJson;

    public ABTestResponse(String json, Map<String, String> parsedJson) {
        this.json = json;
        this.parsedJson = parsedJson;
    }
}
