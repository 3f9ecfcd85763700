/*
 * Holds a list of element match keys as one group of rules.
 */
package com.huawei.hms.analytics.element;

import java.util.List;

public final class RuleHolder {
    public List<ElementMatchKey> rules;
}
