/*
 * Carries the data for a card payment step: the URL and HTTP method to call, order and
 * notification identifiers, and two maps of extra parameters. `equals` and `hashCode` use all
 * eight fields, so two instances built from the same values compare and hash alike. `toString`
 * prints each scalar field as a `name: value` line. It then appends every entry of `params` and of
 * `threedsData` with no section label, so keys from the two maps appear side by side.
 */
package ru.calvovel.android.network.response;

import java.util.Map;
import java.util.Objects;

public class CardProcessingResponse {

    public String url;
    public String method;
    public String name;
    public String orderId;
    public String termUrl;
    public Map<String, String> params;
    public String notificationUrl;
    public Map<String, String> threedsData;

    /**
     * Leaves every field null; callers fill the public fields directly afterwards.
     */
    public CardProcessingResponse() {}

    public CardProcessingResponse(String url,
                                  String method,
                                  String name,
                                  String orderId,
                                  String termUrl,
                                  Map<String, String> params,
                                  String notificationUrl,
                                  Map<String, String> threedsData) {
        this.url = url;
        this.method = method;
        this.name = name;
        this.orderId = orderId;
        this.termUrl = termUrl;
        this.params = params;
        this.notificationUrl = notificationUrl;
        this.threedsData = threedsData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CardProcessingResponse that = (CardProcessingResponse) o;
        // Map fields compare by entries under the `Map.equals` contract, so different `Map`
        // implementations holding the same pairs are equal.
        return Objects.equals(url, that.url) &&
                Objects.equals(method, that.method) &&
                Objects.equals(name, that.name) &&
                Objects.equals(orderId, that.orderId) &&
                Objects.equals(termUrl, that.termUrl) &&
                Objects.equals(notificationUrl, that.notificationUrl) &&
                Objects.equals(params, that.params) &&
                Objects.equals(threedsData, that.threedsData);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that `equals` compares, keeping the two consistent.
        return Objects.hash(url, method, name, orderId, termUrl, notificationUrl, params, threedsData);
    }

    @Override
    public String toString() {
        String string = "url: " + url;
        string += "\nmethod: " + method;
        string += "\nname: " + name;
        string += "\norderId: " + orderId;
        string += "\nnotificationUrl: " + notificationUrl;
        // Prints `notificationUrl` before `termUrl`, which is not the constructor's argument
        // order.
        string += "\ntermUrl: " + termUrl;

        // Skips params or threedsData when null, which the no-arg
        // constructor leaves them as.
        if (params != null) {
            // Entries are emitted in the map's own iteration order, which depends on the `Map`
            // implementation passed in.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                string += "\n" + entry.getKey() + ": " + entry.getValue();
            }
        }

        if (threedsData != null) {
            for (Map.Entry<String, String> entry : threedsData.entrySet()) {
                string += "\n" + entry.getKey() + ": " + entry.getValue();
            }
        }

        return string;
    }
}
