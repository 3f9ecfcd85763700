/*
 * Walks a view tree depth-first and, through reflection on View's listener holder, wraps each
 * existing click listener in a ClickListenerWrapper bound to the activity. Adapter views instead
 * get their item-click listener wrapped by ItemClickHooker.
 */
package com.huawei.hms.analytics.element;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.huawei.hms.analytics.core.log.HiLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ElementOnEvent {
    private static void hookClickListener(Activity activity, View view) {
        if (view == null) {
            HiLog.i("ElementOnEvent", "view is null, can not hookClickListener!");
            return;
        }
        if (view instanceof AdapterView) {
            ItemClickHooker.getInstance();
            ItemClickHooker.hookListItemClick(view);
            return;
        }
        try {
            // getListenerInfo is not public on View, so it is fetched by reflection; any failure
            // here or below is caught and logged before the listener is replaced.
            Method declaredMethod = View.class.getDeclaredMethod("getListenerInfo", new Class[0]);
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(view, new Object[0]);
            if (invoke != null) {
                Field declaredField = invoke.getClass().getDeclaredField("mOnClickListener");
                declaredField.setAccessible(true);
                Object obj = declaredField.get(invoke);
                // Skipping listeners that are already wrapped keeps repeated passes over the same
                // tree from nesting wrappers; a view with no click listener is left alone.
                if (!(obj instanceof ClickListenerWrapper)) {
                    if (obj != null) {
                        declaredField.set(invoke, new ClickListenerWrapper(activity, (View.OnClickListener) obj));
                    }
                }
            }
        } catch (Throwable th) {
            HiLog.e("ElementOnEvent", "error info: " + th.getMessage());
        }
    }

    public static void setClickListener(Activity activity, View view) {
        if (view == null) {
            HiLog.i("ElementOnEvent", "view is null, can not setClickListener!");
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            // Children are hooked before their parent, so a group is handled only after its whole
            // subtree.
            for (int i = 0; i < childCount; i++) {
                setClickListener(activity, viewGroup.getChildAt(i));
            }
            hookClickListener(activity, viewGroup);
            return;
        }
        hookClickListener(activity, view);
    }
}
