/*
 * Rule key of element type, keyword and tag, with priority and weight.
 */
package com.huawei.hms.analytics.element;

public final class ElementMatchKey {
    public String keyword;
    public String tag;
    public String type;
    public int priority = 0;
    public int weight = 0;
}
