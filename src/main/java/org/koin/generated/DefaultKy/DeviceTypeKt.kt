/*
 * Returns "androidTablet" or "androidMobile", depending on the sidButtonIsTablet boolean resource.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import sid.sdk.auth.R

fun getDeviceType(context: Context): String =
    if (context.resources.getBoolean(R.bool.sidButtonIsTablet)) "androidTablet" else "androidMobile"
