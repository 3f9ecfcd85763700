package ru.calvovel.android.core.di.app

/**
 * The app's build variants; debug and staging builds are debuggable.
 */
enum class BuildType {
    Debug,
    Staging,
    Release;

    fun isDebuggable(): Boolean = this != Release

    @get:JvmName("getIsDebuggable")
    val isDebuggable: Boolean get() = isDebuggable()

    fun isRelease(): Boolean = this == Release

    @get:JvmName("getIsRelease")
    val isRelease: Boolean get() = isRelease()
}
