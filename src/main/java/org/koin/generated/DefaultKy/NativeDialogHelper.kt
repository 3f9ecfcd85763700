/*
 * Shows a native-type dialog fragment for a URL on the activity's fragment manager, and keeps one
 * DialogManager created on first use.
 */
package org.koin.generated.DefaultKy

import androidx.fragment.app.FragmentActivity
import sid.sdk.ui.models.root.ELKData

/**
 * The first access builds it under a lock, so every thread gets the same instance.
 */
val instance: DialogManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    DialogManager()
}

fun showNativeDialog(
    activity: FragmentActivity,
    data: ELKData,
    nativeUrl: String
) {
    val manager = activity.supportFragmentManager

    val config = ElkRoot(
        url = nativeUrl,
        windowType = ContainerKind.NATIVE
    )

    DialogFragmentFactory.createDialog(config).apply {
        onDetachCallback = {}
        show(manager, "NativeDialogFragmentTAG${config.hashCode()}")
    }
}
