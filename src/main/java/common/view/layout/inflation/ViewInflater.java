package common.view.layout.inflation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

/**
 * Inflates a layout with the LayoutInflater of the given view's context.
 */
public final class ViewInflater {

    private ViewInflater() {
    }

    public static View inflate(View contextView, @LayoutRes int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(contextView.getContext()).inflate(layoutRes, root, attachToRoot);
    }
}
