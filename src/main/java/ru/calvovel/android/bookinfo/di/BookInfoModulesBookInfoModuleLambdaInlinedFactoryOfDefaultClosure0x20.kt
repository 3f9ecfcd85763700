/*
 * Koin definition that builds a GetAudioSerialEpisodesUseCase by looking up an
 * AudioSerialEpisodesRepository in the requesting scope. The ParametersHolder argument is never
 * read.
 */
package ru.calvovel.android.bookinfo.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.audioserialepisodes.AudioSerialEpisodesRepository
import ru.calvovel.android.bookinfo.domain.audioserialepisodes.GetAudioSerialEpisodesUseCase

class BookInfoModulesBookInfoModuleLambdaInlinedFactoryOfDefaultClosure0x20 : Function2<Scope, ParametersHolder, GetAudioSerialEpisodesUseCase> {

    /**
     * Scope.get throws when no AudioSerialEpisodesRepository definition can be reached from the
     * scope.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): GetAudioSerialEpisodesUseCase =
        GetAudioSerialEpisodesUseCase(p1.get<AudioSerialEpisodesRepository>())
}
