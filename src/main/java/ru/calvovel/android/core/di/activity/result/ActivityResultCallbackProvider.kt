/*
 * Supplies the ActivityResultCallback that receives results of type T.
 */
package ru.calvovel.android.core.di.activity.result

import androidx.activity.result.ActivityResultCallback

interface ActivityResultCallbackProvider<T> {
    fun provideCallback(): ActivityResultCallback<T>
}
