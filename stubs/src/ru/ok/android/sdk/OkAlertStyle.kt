// Stand-in: the served OK sign-in SDK (2.1.8) has no setAlertStyle. The app sets the theme of the
// SDK's alert dialogs once at start; this version of the SDK keeps its own dialog theme.
package ru.ok.android.sdk

import androidx.annotation.StyleRes

fun Odnoklassniki.setAlertStyle(@StyleRes style: Int): Odnoklassniki = this
