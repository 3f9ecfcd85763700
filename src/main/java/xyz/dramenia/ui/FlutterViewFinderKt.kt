/*
 * Searches a view tree depth-first, children in index order, and returns the first view whose
 * class name is Flutter's FlutterView, or null when none exists.
 */
package xyz.dramenia.ui

import android.view.View
import android.view.ViewGroup

fun findFlutterView(rootView: View): View? {
    if (rootView is ViewGroup) {
        // This is an exact name match, so subclasses are not found.
        if (rootView.javaClass.getName() == "io.flutter.embedding.android.FlutterView")
            return rootView
        for (i in 0..<rootView.childCount) {
            val flutterView = findFlutterView(rootView.getChildAt(i))
            if (flutterView != null)
                return flutterView
        }
    } else if (rootView.javaClass.getName() == "io.flutter.embedding.android.FlutterView") {
        return rootView
    }

    return null
}
