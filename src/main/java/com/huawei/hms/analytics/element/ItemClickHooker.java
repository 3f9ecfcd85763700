/*
 * Singleton whose static hook reads AdapterView's private item-click listener field by reflection
 * and replaces it with a ContentRecomposeScope built around it; only ListView and GridView are
 * touched.
 */
package com.huawei.hms.analytics.element;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.huawei.hms.analytics.core.log.HiLog;

import java.lang.reflect.Field;

public final class ItemClickHooker{

    private static final ItemClickHooker INSTANCE = new ItemClickHooker();

    public static ItemClickHooker getInstance() {
        return INSTANCE;
    }

    private ItemClickHooker() {
    }

    public static void hookListItemClick(View view) {
        // Other adapter views, such as Spinner, pass through unchanged.
        if (view instanceof ListView || view instanceof GridView) {
            try {
                Field declaredField4 = Class.forName("android.widget.AdapterView").getDeclaredField("mOnItemClickListener");
                declaredField4.setAccessible(true);
                AdapterView.OnItemClickListener onItemClickListener = (AdapterView.OnItemClickListener) declaredField4.get(view);
                // A null listener is left as is, and one that is already a ContentRecomposeScope
                // is not wrapped again, so repeated calls add no extra layers.
                if (onItemClickListener != null && !(onItemClickListener instanceof ContentRecomposeScope)) {
                    HiLog.i("DelegateViewHolder", "onItemClickListener" + onItemClickListener);
                    declaredField4.set(view, new ContentRecomposeScope(onItemClickListener));
                }
            } catch (Throwable th) {
                HiLog.e("DelegateViewHolder", "error info: " + th.getMessage());
            }
        }
    }
}
