/*
 * Finds the activity behind a view and gathers the visible text of a view or view subtree.
 * getViewContent and getViewText recurse into each other. Groups are walked child by child and
 * invisible children are skipped. Leaf text comes from buttons, image content descriptions or text
 * views, joined with no separator into one builder.
 */
package com.huawei.hms.analytics.element;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.analytics.core.log.HiLog;

public final class TrackElementUtil {
    public static Activity getActivityFromView(View view) {
        Activity activity = null;
        if (view == null) {
            return null;
        }

        try {
            Context context = view.getContext();
            if (context != null) {
                if (context instanceof ContextWrapper) {
                    // Unwraps nested ContextWrappers until an Activity or a non-wrapper base
                    // context is reached; an Activity is itself a ContextWrapper, so the loop must
                    // stop on it explicitly.
                    while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                        context = ((ContextWrapper) context).getBaseContext();
                    }
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    }
                    // Null when the unwrapped chain ends without an Activity.
                    return activity;
                } else if (context instanceof Activity) {
                    return (Activity) context;
                }
            }

            return activity;
        } catch (Exception e) {
            HiLog.e("TrackElementUtil", "getActivityFromView error! " + e.getMessage());
            return null;
        }
    }

    private static String getViewText(View view) {
        if (view == null) {
            return null;
        } else if (view instanceof Button) {
            return ((Button) view).getText().toString();
        } else if ((view instanceof ImageView) && !TextUtils.isEmpty(view.getContentDescription())) {
            return view.getContentDescription().toString();
        } else if (view instanceof ViewGroup) {
            return getViewContent(new StringBuilder(), view);
        } else if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        } else {
            return "";
        }
    }

    /**
     * Appends into the caller's builder and returns its whole content; for a layout holding a
     * Button "OK" and a TextView "Cancel", the result is "OKCancel".
     */
    public static String getViewContent(StringBuilder content, View view) {
        try {
            if (view == null) {
                return content.toString();
            } else if (view instanceof ViewGroup) {
                int childCount = ((ViewGroup) view).getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = ((ViewGroup) view).getChildAt(i);
                    // Zero is View.VISIBLE, so INVISIBLE and GONE children and their subtrees
                    // contribute nothing.
                    if (childAt.getVisibility() == 0) {
                        if (childAt instanceof ViewGroup) {
                            // Nested groups append into the same builder, which keeps child order,
                            // so the returned string is not needed here.
                            getViewContent(content, childAt);
                        } else {
                            String viewText = getViewText(childAt);
                            if (!TextUtils.isEmpty(viewText)) {
                                content.append(viewText);
                            }
                        }
                    }
                }
            } else {
                content.append(getViewText(view));
            }
            return content.toString();
        } catch (Exception e) {
            HiLog.e("TrackElementUtil", "getViewContent error! " + e.getMessage());
        }
        return content.toString();
    }
}
