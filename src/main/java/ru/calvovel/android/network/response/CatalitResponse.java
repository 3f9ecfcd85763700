/*
 * Abstract reply with an optional error map behind a plain getter and setter. Subclasses say
 * through containsResult whether a result is present.
 */
package ru.calvovel.android.network.response;

import java.util.Map;

public abstract class CatalitResponse {

    public Map<String, Object> errorMap;

    public Map<String, Object> getErrorMap() {
        return errorMap;
    }

    public void setErrorMap(Map<String, Object> errorMap) {
        this.errorMap = errorMap;
    }

    public abstract boolean containsResult();
}
