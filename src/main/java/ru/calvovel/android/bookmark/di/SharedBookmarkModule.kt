/*
 * Builds the Koin module that wires the bookmark mapper, the bookmark use cases and the repository
 * together. Fifteen factory definitions create a new object on every resolution. The one single
 * definition keeps one repository per container, so every factory here that asks for
 * BookmarkRepository gets that same instance.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.bookmark.domain.text.BookmarkRepository

fun sharedBookmarkModule(): Module = module {
    // Definitions are resolved lazily, when an instance is requested, so their order in this block
    // does not matter. The mapper registered here is pulled in only when the repository single is
    // first built.
    factory(definition = SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory(definition = SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    factory(definition = SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x8())
    factory(definition = SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x9())
    factory(definition = SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x10())
    factory(definition = SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x11())
    factory(definition = SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x12())
    factory(definition = SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x13())
    factory(definition = SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x14())
    factory(definition = SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x15())

    // Registered under the BookmarkRepository type rather than the implementation type, so lookups
    // by BookmarkRepository::class find it. It is created on first request and reused afterwards.
    single<BookmarkRepository>(definition = SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedSingleOfDefaultClosure0x1())
}
