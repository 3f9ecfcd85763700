package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder

import android.content.Context
import ru.calvovel.android.core.di.CoreDependencyStorage

/**
 * True when this app offers audiobooks: the audiobook type is among the app's art types, or the
 * list holds aTypeNone, which marks an app with every type.
 */
fun Context.getAudioBooksFunctionalityStatus(): Boolean {
    val appTypeConfig = CoreDependencyStorage.coreDependency.appTypeConfig
    val types = appTypeConfig.aCurrentTypesArray
    return types.contains(appTypeConfig.aTypeAudioBook) || types.contains(appTypeConfig.aTypeNone)
}

/**
 * True when this app offers text books: the e-book type is among the app's art types, or the list
 * holds aTypeNone (every type).
 */
fun Context.getTextBooksFunctionalityStatus(): Boolean {
    val appTypeConfig = CoreDependencyStorage.coreDependency.appTypeConfig
    val types = appTypeConfig.aCurrentTypesArray
    return types.contains(appTypeConfig.aTypeEBook) || types.contains(appTypeConfig.aTypeNone)
}
