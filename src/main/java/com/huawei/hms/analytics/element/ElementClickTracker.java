/*
 * Records a clicked view's path, size and on-screen position into a bundle, and decides whether a
 * click is reported by trying rule keys from most to least specific. The exact type, keyword and
 * tag key is tried first. On a miss, the tag is replaced by each tag the rule map holds for it, or
 * by "*" when there are none. Then type with wildcard keyword and tag is tried, then all
 * wildcards. The first hit sends the bundle as a $ClickUIElement event through ElementInstance; if
 * nothing matches, nothing is sent.
 */
package com.huawei.hms.analytics.element;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.huawei.hms.analytics.core.log.HiLog;
import com.huawei.hms.analytics.element.trie.TrieRuleDecider;

import java.util.Iterator;
import java.util.Set;

public final class ElementClickTracker {
    public static void recordViewPosition(View view, Bundle bundle, Activity activity) {
        bundle.putString("$Path", ListItemRecomposeScope.getViewPath(activity, view));
        int height = view.getHeight();
        int width = view.getWidth();
        // getLocationOnScreen fills this two-element array with x then y in screen pixels.
        int[] location = {0, 0};
        view.getLocationOnScreen(location);
        bundle.putInt("$Height", height);
        bundle.putInt("$Width", width);
        bundle.putInt("$XPosition", location[0]);
        bundle.putInt("$YPosition", location[1]);
    }

    public static void matchAndReportClick(String type, String keyword, String tag, Bundle bundle) {
        ElementMatchKey elementMatchKey = new ElementMatchKey();
        elementMatchKey.type = type;
        elementMatchKey.keyword = keyword;
        elementMatchKey.tag = tag;
        TrieRuleDecider.RuleMatcher ruleMatcher = TrieRuleDecider.getInstance().matcher;
        if (!ruleMatcher.matches(elementMatchKey)) {
            HiLog.i("TrieRuleDecider", "enter isIndustryMatched");
            String originalType = elementMatchKey.type;
            String originalKeyword = elementMatchKey.keyword;
            String originalTag = elementMatchKey.tag;
            // Looks up alternative tags for the original tag; the loop below overwrites the key's
            // tag field, so the original values are saved first.
            Set set = (Set) TrieRuleDecider.getRuleMap(ruleMatcher.owner).get(originalTag);
            // With no alternative tags only the tag is widened to "*"; with some, each is tried
            // exactly and the "*" tag step is skipped.
            if (set == null || set.isEmpty()) {
                if (ruleMatcher.matches(TrieRuleDecider.RuleMatcher.buildKey(originalType, originalKeyword, "*"))) {
                    ElementInstance.getInstance().onEvent("$ClickUIElement", bundle);
                    return;
                }
            } else {
                Iterator it = set.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    elementMatchKey.tag = (String) it.next();
                    if (ruleMatcher.matches(elementMatchKey)) {
                        ElementInstance.getInstance().onEvent("$ClickUIElement", bundle);
                        return;
                    }
                }
            }
            HiLog.i("TrieRuleDecider", "enter isElementTypeAndKeywordFuzzyMatched");
            // The loop only changes the tag, so this type is still the original type.
            if (!ruleMatcher.matches(TrieRuleDecider.RuleMatcher.buildKey(elementMatchKey.type, "*", "*"))) {
                HiLog.i("TrieRuleDecider", "enter isAllFuzzyMatched");
                if (!ruleMatcher.matches(TrieRuleDecider.RuleMatcher.buildKey("*", "*", "*"))) {
                    HiLog.i("TrieRuleDecider", "all rules is not matched!");
                    return;
                }
                ElementInstance.getInstance().onEvent("$ClickUIElement", bundle);
                return;
            }
            ElementInstance.getInstance().onEvent("$ClickUIElement", bundle);
            return;
        }
        ElementInstance.getInstance().onEvent("$ClickUIElement", bundle);
    }
}
