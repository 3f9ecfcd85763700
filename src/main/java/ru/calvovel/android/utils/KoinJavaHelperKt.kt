package ru.calvovel.android.utils

import org.koin.core.scope.Scope

//For using this lib in java
fun <T> Scope.get(clazz: Class<*>): T = this.get(clazz.kotlin)
