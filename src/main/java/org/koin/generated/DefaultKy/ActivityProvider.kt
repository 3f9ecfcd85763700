/*
 * Wraps a fixed FragmentActivity as a function that returns it on every call.
 */
package org.koin.generated.DefaultKy

import androidx.fragment.app.FragmentActivity

class ActivityProvider(private val activity: FragmentActivity) : () -> FragmentActivity? {
    override fun invoke(): FragmentActivity = activity
}
