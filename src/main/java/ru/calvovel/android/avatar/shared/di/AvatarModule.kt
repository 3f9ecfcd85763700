/*
 * Registers the avatar objects with Koin: one shared repository that also resolves as
 * AvatarRepository, plus two use cases that are created anew on every request.
 */
package ru.calvovel.android.avatar.shared.di

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.avatar.shared.domain.repository.AvatarRepository

val avatarModule: Module = module {
    single(definition = AvatarModuleAvatarModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind AvatarRepository::class
    factory(definition = AvatarModuleAvatarModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = AvatarModuleAvatarModuleLambdaInlinedFactoryOfDefaultClosure0x2())
}
