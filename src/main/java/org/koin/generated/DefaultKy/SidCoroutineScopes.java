/*
 * Supplies main and IO coroutine scopes through Kotlin lazy holders, so each scope is built by its
 * factory on the first getter call and that instance is returned afterwards. LazyKt.lazy uses
 * synchronized initialization, so concurrent first calls still produce one scope.
 */
package org.koin.generated.DefaultKy;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineScope;

/** @noinspection unused*/
public final class SidCoroutineScopes implements CoroutineScopes {

    public final Lazy mainScopeLazy;
    public final Lazy ioScopeLazy;
    public final Lazy exceptionHandlerLazy;

    public SidCoroutineScopes() {
        // created but not kept
        LazyKt.lazy(new CoroutineScopeCreator(this));
        mainScopeLazy = LazyKt.lazy(new ScopeFactoryLambda(this));
        ioScopeLazy = LazyKt.lazy(new IoCoroutineScopeFactory(this));
        // created but not kept
        LazyKt.lazy(new CoroutineScopeFactory(this));
        // Unlike the scope factories, this shared factory singleton gets no reference to this
        // object.
        exceptionHandlerLazy = LazyKt.lazy(CoroutineExceptionHandlerFactory.INSTANCE);
    }

    public final CoroutineScope getIoScope() {
        return (CoroutineScope) this.ioScopeLazy.getValue();
    }

    public final CoroutineScope getMainScope() {
        return (CoroutineScope) this.mainScopeLazy.getValue();
    }
}
