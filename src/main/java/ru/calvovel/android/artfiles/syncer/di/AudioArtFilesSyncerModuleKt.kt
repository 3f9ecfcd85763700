/*
 * Builds the Koin module for audio art files syncing. The merger, applier and revision repository
 * are registered as factories, so each lookup creates a new one. The syncer is one shared single
 * that receives all of its dependencies from this scope.
 */
package ru.calvovel.android.artfiles.syncer.di

import androidx.media3.common.util.UnstableApi
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.artfiles.syncer.AudioArtFilesSyncer
import ru.calvovel.android.artfiles.syncer.AudioArtFilesSyncerImpl
import ru.calvovel.android.artfiles.syncer.data.ArtFilesRevisionRepository
import ru.calvovel.android.artfiles.syncer.domain.applier.ArtFilesSyncApplier
import ru.calvovel.android.artfiles.syncer.domain.merger.ArtFilesMerger

@UnstableApi
fun audioArtFilesSyncerModule(): Module = module {
    factory<ArtFilesMerger>(
        definition = AudioArtFilesSyncerModuleAudioArtFilesSyncerModuleLambdaInlinedFactoryOfDefaultClosure0x1()
    )
    factory<ArtFilesSyncApplier>(
        definition = AudioArtFilesSyncerModuleAudioArtFilesSyncerModuleLambdaInlinedFactoryOfDefaultClosure0x2()
    )
    factory<ArtFilesRevisionRepository>(
        definition = AudioArtFilesSyncerModuleAudioArtFilesSyncerModuleLambdaInlinedFactoryOfDefaultClosure0x3()
    )
    single<AudioArtFilesSyncer> {
        // Most arguments are resolved by type at creation. The sixth is a synchronized lazy, so
        // the download control repository is looked up once, on first read of its value.
        AudioArtFilesSyncerImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            lazy(LazyThreadSafetyMode.SYNCHRONIZED, AudioArtFilesSyncerModuleAudioArtFilesSyncerModuleLambdaInlinedInjectDefaultClosure0x2x1(this, null, null)),
            get(),
            get()
        )
    }
}
