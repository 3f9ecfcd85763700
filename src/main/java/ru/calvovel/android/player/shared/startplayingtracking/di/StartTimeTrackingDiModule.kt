/*
 * Registers with Koin the objects that time the start of playback: singleton repositories and
 * timers that hold the shared state, and factories for use cases and scenarios that are rebuilt on
 * each injection and only wrap those singletons. Four timer singletons are told apart only by a
 * string qualifier, and every use case or scenario that must act on a given timer asks for it by
 * that same qualifier. As a result, a timer started through one factory and read through another
 * is the same object. The module needs an Android application registered in the Koin context,
 * because one definition calls androidApplication().
 */
package ru.calvovel.android.player.shared.startplayingtracking.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.player.shared.startplayingtracking.data.BookTimeTrackerDataProvider
import ru.calvovel.android.player.shared.startplayingtracking.data.BookTimeTrackerDataProviderImpl
import ru.calvovel.android.player.shared.startplayingtracking.data.DownloadBookTimeTracker
import ru.calvovel.android.player.shared.startplayingtracking.data.Logger
import ru.calvovel.android.player.shared.startplayingtracking.data.LoggerImpl
import ru.calvovel.android.player.shared.startplayingtracking.data.PlayerClickSourceRepositoryImpl
import ru.calvovel.android.player.shared.startplayingtracking.data.PlayerStartAfterEscRepositoryImpl
import ru.calvovel.android.player.shared.startplayingtracking.data.PlayerStartAnalytics
import ru.calvovel.android.player.shared.startplayingtracking.data.PlayerStartAnalyticsImpl
import ru.calvovel.android.player.shared.startplayingtracking.data.TimeTracker
import ru.calvovel.android.player.shared.startplayingtracking.data.TrackerStateRepositoryImpl
import ru.calvovel.android.player.shared.startplayingtracking.domain.repoitory.PlayerClickSourceRepository
import ru.calvovel.android.player.shared.startplayingtracking.domain.repoitory.PlayerStartAfterEscRepository
import ru.calvovel.android.player.shared.startplayingtracking.domain.repoitory.TrackerStateRepository
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.CollectResultsScenario
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.PostResultsUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.ResetAllTimeTrackersScenario
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.SetProgressDownloadTimeTrackerScenario
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.StartTrackingStartupTimeScenario
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.StartTrackingTimeScenario
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.StartTrackingTotalTimeScenario
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.StopTrackingStartupTimeScenario
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.StopTrackingTimeScenario
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.StopTrackingTotalTimeScenario
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.GetBitrateUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.GetPlayerClickSourceUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.GetProgressDownloadTimeTrackerUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.GetResultTimeTrackerUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.GetTrackingSessionInfoUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.ResetTimeTrackerUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.SetPlayStartAfterEscInfoUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.SetPlayerClickSourceUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.SetProgressDownloadTimeTrackerUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.SetTrackingBookIdUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.SetTrackingBookInfoUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.SetTrackingPlayResultUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.SetTrackingStateUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.ShouldStartTimeTrackingUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.StartTimeTrackerUseCase
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.StopTimeTrackerUseCase
import ru.calvovel.android.player.shared.startplayingtracking.startfailtracker.PlayerStartOrPlayerFailTracker

/**
 * These four strings are the only keys that separate the timer singletons and their per-timer use
 * cases. Each must stay distinct: two identical values would give two definitions with the same
 * type and qualifier, so one would replace the other. Changing any of these texts changes only the
 * lookup key, not behaviour.
 */
const val CHANGE_BOOK_TIMER_TRACKER = "change_book_time_tracker"
const val DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER = "download_book_file_info_time_tracker"
const val DOWNLOAD_BOOK_FILE_TIMER_TRACKER = "download_bok_file_time_tracker"
const val TOTAL_TIMER_TRACKER = "total_time_tracker"

/**
 * Each call builds a new Module holding the same definitions. It is meant to be loaded once into
 * the application's Koin context.
 */
fun startTimeTrackingDiModule(): Module = module {
    // The same singleton is returned whether a caller asks for LoggerImpl or Logger. Its two
    // constructor arguments are resolved by their declared types.
    single<LoggerImpl> { LoggerImpl(get(), get()) } bind Logger::class
    // Tracking session state lives in this single instance. The use cases below are factories, so
    // if this were a factory too, each use case would hold its own, unshared state.
    single<TrackerStateRepositoryImpl> { TrackerStateRepositoryImpl() } bind TrackerStateRepository::class
    single<PlayerStartAfterEscRepositoryImpl> { PlayerStartAfterEscRepositoryImpl() } bind PlayerStartAfterEscRepository::class

    // Each get() inside these factories is resolved by the constructor parameter's type. The
    // lightweight use case is recreated per injection, while the data it touches stays in the
    // singletons above.
    factory<SetTrackingStateUseCase> { SetTrackingStateUseCase(get()) }
    factory<GetTrackingSessionInfoUseCase> { GetTrackingSessionInfoUseCase(get()) }
    factory<SetTrackingBookInfoUseCase> { SetTrackingBookInfoUseCase(get()) }
    factory<SetTrackingBookIdUseCase> { SetTrackingBookIdUseCase(get()) }
    factory<SetTrackingPlayResultUseCase> { SetTrackingPlayResultUseCase(get()) }
    // androidApplication() fails at resolution time if no Android context was given to Koin, so
    // this definition only works after that is set up.
    factory<BookTimeTrackerDataProviderImpl> { BookTimeTrackerDataProviderImpl(androidApplication()) } bind BookTimeTrackerDataProvider::class
    factory<ShouldStartTimeTrackingUseCase> { ShouldStartTimeTrackingUseCase(get<TrackerStateRepositoryImpl>()) }
    factory<SetPlayStartAfterEscInfoUseCase> { SetPlayStartAfterEscInfoUseCase(get()) }

    // Each named timer is a separate singleton, so the total, book-change and file-info timings
    // never share a running clock.
    single<TimeTracker>(named(TOTAL_TIMER_TRACKER)) { TimeTracker() }
    single<TimeTracker>(named(CHANGE_BOOK_TIMER_TRACKER)) { TimeTracker() }
    single<TimeTracker>(named(DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER)) { TimeTracker() }
    single<DownloadBookTimeTracker>(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER)) { DownloadBookTimeTracker() } bind TimeTracker::class

    // For each qualifier there are four factories: get result, start, stop and reset. All of them
    // wrap the singleton timer registered under the same name, so a start through one instance and
    // a read through another see the same timing.
    factory<GetResultTimeTrackerUseCase>(named(TOTAL_TIMER_TRACKER)) { GetResultTimeTrackerUseCase(get(named(TOTAL_TIMER_TRACKER))) }
    factory<StartTimeTrackerUseCase>(named(TOTAL_TIMER_TRACKER)) { StartTimeTrackerUseCase(get(named(TOTAL_TIMER_TRACKER))) }
    factory<StopTimeTrackerUseCase>(named(TOTAL_TIMER_TRACKER)) { StopTimeTrackerUseCase(get(named(TOTAL_TIMER_TRACKER))) }
    factory<ResetTimeTrackerUseCase>(named(TOTAL_TIMER_TRACKER)) { ResetTimeTrackerUseCase(get(named(TOTAL_TIMER_TRACKER))) }

    factory<GetResultTimeTrackerUseCase>(named(CHANGE_BOOK_TIMER_TRACKER)) { GetResultTimeTrackerUseCase(get(named(CHANGE_BOOK_TIMER_TRACKER))) }
    factory<StartTimeTrackerUseCase>(named(CHANGE_BOOK_TIMER_TRACKER)) { StartTimeTrackerUseCase(get(named(CHANGE_BOOK_TIMER_TRACKER))) }
    factory<StopTimeTrackerUseCase>(named(CHANGE_BOOK_TIMER_TRACKER)) { StopTimeTrackerUseCase(get(named(CHANGE_BOOK_TIMER_TRACKER))) }
    factory<ResetTimeTrackerUseCase>(named(CHANGE_BOOK_TIMER_TRACKER)) { ResetTimeTrackerUseCase(get(named(CHANGE_BOOK_TIMER_TRACKER))) }

    factory<GetResultTimeTrackerUseCase>(named(DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER)) { GetResultTimeTrackerUseCase(get(named(DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER))) }
    factory<StartTimeTrackerUseCase>(named(DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER)) { StartTimeTrackerUseCase(get(named(DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER))) }
    factory<StopTimeTrackerUseCase>(named(DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER)) { StopTimeTrackerUseCase(get(named(DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER))) }
    factory<ResetTimeTrackerUseCase>(named(DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER)) { ResetTimeTrackerUseCase(get(named(DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER))) }

    factory<GetResultTimeTrackerUseCase>(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER)) { GetResultTimeTrackerUseCase(get(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER))) }
    factory<StartTimeTrackerUseCase>(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER)) { StartTimeTrackerUseCase(get(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER))) }
    factory<StopTimeTrackerUseCase>(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER)) { StopTimeTrackerUseCase(get(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER))) }
    factory<ResetTimeTrackerUseCase>(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER)) { ResetTimeTrackerUseCase(get(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER))) }

    factory<SetProgressDownloadTimeTrackerUseCase>(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER)) { SetProgressDownloadTimeTrackerUseCase(get(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER))) }
    factory<GetProgressDownloadTimeTrackerUseCase>(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER)) { GetProgressDownloadTimeTrackerUseCase(get(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER))) }

    // Arguments are positional. Each named get() picks, among the definitions under that name, the
    // one matching the constructor parameter's type. The file-download name is requested twice, so
    // two parameters resolve under it, each by its own declared type. Reordering the constructor
    // parameters would wire a scenario to the wrong timer.
    factory<CollectResultsScenario> { CollectResultsScenario(get(named(TOTAL_TIMER_TRACKER)), get(named(CHANGE_BOOK_TIMER_TRACKER)), get(named(DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER)), get(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER)), get(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER)), get(), get(), get(), get(), get(), get()) }

    // Each start/stop scenario pair is bound to one timer by qualifier. The second argument is
    // resolved without a qualifier and is the same kind of dependency for every pair.
    factory<StartTrackingTimeScenario>(named(CHANGE_BOOK_TIMER_TRACKER)) { StartTrackingTimeScenario(get(named(CHANGE_BOOK_TIMER_TRACKER)), get()) }
    factory<StopTrackingTimeScenario>(named(CHANGE_BOOK_TIMER_TRACKER)) { StopTrackingTimeScenario(get(named(CHANGE_BOOK_TIMER_TRACKER)), get()) }
    factory<StartTrackingTimeScenario>(named(DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER)) { StartTrackingTimeScenario(get(named(DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER)), get()) }
    factory<StopTrackingTimeScenario>(named(DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER)) { StopTrackingTimeScenario(get(named(DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER)), get()) }
    factory<StartTrackingTimeScenario>(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER)) { StartTrackingTimeScenario(get(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER)), get()) }
    factory<StopTrackingTimeScenario>(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER)) { StopTrackingTimeScenario(get(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER)), get()) }
    factory<SetProgressDownloadTimeTrackerScenario>(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER)) { SetProgressDownloadTimeTrackerScenario(get(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER)), get()) }

    // The total-time scenarios are registered without a qualifier. They reach the total timer
    // through the named get() and take two other dependencies by type.
    factory<StartTrackingTotalTimeScenario> { StartTrackingTotalTimeScenario(get(named(TOTAL_TIMER_TRACKER)), get(), get()) }
    factory<StopTrackingTotalTimeScenario> { StopTrackingTotalTimeScenario(get(named(TOTAL_TIMER_TRACKER)), get(), get()) }
    // This scenario receives something from each of the four named groups, plus two unqualified
    // dependencies. The order of the get() calls must follow the constructor.
    factory<ResetAllTimeTrackersScenario> { ResetAllTimeTrackersScenario(get(), get(named(TOTAL_TIMER_TRACKER)), get(named(CHANGE_BOOK_TIMER_TRACKER)), get(named(DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER)), get(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER)), get()) }

    // A new analytics object is built per injection, and it can be requested either by its
    // implementation type or by its interface.
    factory<PlayerStartAnalyticsImpl> { PlayerStartAnalyticsImpl(get(), get()) } bind PlayerStartAnalytics::class
    // factoryOf resolves every constructor parameter by type with no qualifier. Any parameter
    // needing a named timer would therefore have to be wired explicitly instead.
    factoryOf(::GetBitrateUseCase)
    factory<PostResultsUseCase> { PostResultsUseCase(get(), get()) }
    factory<StartTrackingStartupTimeScenario> { StartTrackingStartupTimeScenario(get(), get(), get()) }
    // Of the ten arguments, only the second is resolved under the file-download name. The rest are
    // resolved by type without a qualifier.
    factory<StopTrackingStartupTimeScenario> { StopTrackingStartupTimeScenario(get(), get(named(DOWNLOAD_BOOK_FILE_TIMER_TRACKER)), get(), get(), get(), get(), get(), get(), get(), get()) }
    factoryOf(::PlayerStartOrPlayerFailTracker)

    // One repository instance backs both use cases below. A click source stored through
    // SetPlayerClickSourceUseCase is therefore what GetPlayerClickSourceUseCase later reads.
    singleOf(::PlayerClickSourceRepositoryImpl) bind PlayerClickSourceRepository::class
    factoryOf(::SetPlayerClickSourceUseCase)
    factoryOf(::GetPlayerClickSourceUseCase)
}
