/*
 * Process-wide singleton that forwards element events into the framework under the "oper" type.
 * init must run first; until then every call returns without effect. Each entry point checks that
 * a config is present and analytics is enabled. The event paths also drop events the config
 * disables, then let the config turn the bundle into JSON event params. onEvent streams them when
 * debug mode is on or checkInstanceEvents accepts the event, marking the latter forceReport, and
 * otherwise queues them through the framework's onEvent. streamEvent always streams, and onReport
 * calls the framework's onReport for that type.
 */
package com.huawei.hms.analytics.element;

import android.os.Bundle;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.framework.HAFrameworkInstance;
import com.huawei.hms.analytics.framework.config.IElementConfig;

import java.util.ArrayList;

import org.json.JSONObject;

public class ElementInstance {
    public static final int DEFAULT_VALUE = 0;
    private static final ElementInstance INSTANCE = new ElementInstance();
    private IElementConfig elementConfig;
    protected HAFrameworkInstance frameworkInstance;

    private ElementInstance() {
    }

    public static ElementInstance getInstance() {
        return INSTANCE;
    }

    /**
     * Returns an empty string rather than null before init supplies a config, so callers need no
     * null check.
     */
    public String getElementRules() {
        IElementConfig iElementConfig = this.elementConfig;
        if (iElementConfig != null) {
            return iElementConfig.getElementRules();
        }
        return "";
    }

    public void init(HAFrameworkInstance instance, IElementConfig config) {
        this.frameworkInstance = instance;
        this.elementConfig = config;
    }

    public void onEvent(String strEvent, Bundle values) {
        // The field is read once into a local, so the null check and the calls below use the same
        // reference.
        HAFrameworkInstance hAFrameworkInstance = this.frameworkInstance;
        if (hAFrameworkInstance == null) {
            return;
        }
        if (this.elementConfig == null || !this.elementConfig.checkAnalyticsEnabled()) {
            HiLog.w("ElementInstance", "IE-006", "The Analytics Kit is disabled");
            return;
        }
        if (this.elementConfig.checkDisableEvent(strEvent)) {
            HiLog.w("ElementInstance", "disable event ".concat(String.valueOf(strEvent)));
            return;
        }
        ArrayList<JSONObject> mHAEventList = this.elementConfig.buildEventParams(strEvent, values);
        // Debug mode wins: a debug-mode event is streamed without forceReport even when
        // checkInstanceEvents would accept it.
        if (this.elementConfig.debugModeEnabled()) {
            hAFrameworkInstance.onStreamEvent("oper", mHAEventList, new ElementEventCallback());
        } else if (this.elementConfig.checkInstanceEvents(strEvent)) {
            ElementEventCallback elementEventCallback = new ElementEventCallback();
            elementEventCallback.forceReport = true;
            hAFrameworkInstance.onStreamEvent("oper", mHAEventList, elementEventCallback);
        } else {
            hAFrameworkInstance.onEvent("oper", mHAEventList, new ElementEventCallback());
        }
    }

    public void onReport() {
        HAFrameworkInstance hAFrameworkInstance = this.frameworkInstance;
        if (hAFrameworkInstance == null) {
            return;
        }
        if (this.elementConfig == null || !this.elementConfig.checkAnalyticsEnabled()) {
            HiLog.w("ElementInstance", "IE-006", "The Analytics Kit is disabled");
            return;
        }
        hAFrameworkInstance.onReport("oper", new ElementEventCallback());
    }

    public void streamEvent(String strEvent, Bundle values) {
        HAFrameworkInstance hAFrameworkInstance = this.frameworkInstance;
        if (hAFrameworkInstance == null) {
            return;
        }
        if (this.elementConfig == null || !this.elementConfig.checkAnalyticsEnabled()) {
            HiLog.w("ElementInstance", "IE-006", "The Analytics Kit is disabled");
            return;
        }
        if (this.elementConfig.checkDisableEvent(strEvent)) {
            HiLog.w("ElementInstance", "disable event ".concat(String.valueOf(strEvent)));
            return;
        }
        ArrayList<JSONObject> mHAEventList = this.elementConfig.buildEventParams(strEvent, values);
        hAFrameworkInstance.onStreamEvent("oper", mHAEventList, new ElementEventCallback());
    }
}
