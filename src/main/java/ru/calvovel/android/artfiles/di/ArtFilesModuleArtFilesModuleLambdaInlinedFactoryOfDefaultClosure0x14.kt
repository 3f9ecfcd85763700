package ru.calvovel.android.artfiles.di

/**
 * Koin factory for ArtFilesResponseFb3Filtrator: the same definition as
 * [ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x12],
 * which builds it with the same constructor arguments.
 */
typealias ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x14 = ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x12
