/*
 * Appends .fileprovider to the package name, read once when the object is first used.
 */
package ru.calvovel.android.core.configs

import kotlin.jvm.JvmField
import ru.calvovel.android.core.di.CoreDependencyStorage

object FileConfig {
    @JvmField
    val LITRES_FILE_PROVIDER = CoreDependencyStorage.coreDependency.context.packageName +".fileprovider"
}
