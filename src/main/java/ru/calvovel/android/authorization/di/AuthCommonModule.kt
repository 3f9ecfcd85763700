/*
 * Groups the four authorization Koin modules into one list so they load together.
 */
package ru.calvovel.android.authorization.di

import org.koin.core.module.Module

fun authCommonModule(): List<Module> = listOf(
    inputPhoneModule(),
    authDomainModule(),
    authDataModule(),
    socNetModule()
)
