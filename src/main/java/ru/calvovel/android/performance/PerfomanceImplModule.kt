package ru.calvovel.android.performance

import com.google.firebase.perf.FirebasePerformance
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.performance.data.PerformanceRepository
import ru.calvovel.android.performance.domain.BookCardPerformanceTracer
import ru.calvovel.android.performance.interaction.tracker.ProfilePerformanceTracker

/**
 * The performance implementations: one shared repository, a fresh book card tracer per injection
 * and one shared profile tracker.
 */
val performanceImplModule: Module = module {
    single<PerformanceRepositoryImpl> {
        PerformanceRepositoryImpl(FirebasePerformance.getInstance(), get(), get())
    } bind PerformanceRepository::class
    factory<BookCardPerformanceTracerImpl> { BookCardPerformanceTracerImpl(get()) } bind BookCardPerformanceTracer::class
    single(definition = PerfomanceImplModulePerformanceImplModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind ProfilePerformanceTracker::class
}
