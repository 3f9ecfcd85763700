/*
 * Turns a text id into at most one value for an Observable subscriber: a Pair holding either a tag
 * or a genre, or null. The text is first checked as a long. A valid id goes to the genre use case
 * and, when no genre comes back, to the tag use case, and the result is emitted from inside those
 * callbacks. Each path through this code calls onNext once and then onCompleted.
 */
package ru.calvovel.android.utils.redirect;

import kotlin.jvm.functions.Function1;
import rx.Observable;
import rx.Subscriber;

import kotlin.Pair;
import kotlin.Unit;
import ru.calvovel.android.core.models.genre.GenreDomain;
import ru.calvovel.android.core.models.genre.GenreModel;
import ru.calvovel.android.core.models.tags.TagModel;
import ru.calvovel.android.core.utils.Either;

public final class RedirectLongIdSubscribe implements Observable.OnSubscribe {
    public final RedirectHelper redirectHelper;
    public final String text;

    public RedirectLongIdSubscribe(RedirectHelper redirectHelper, String text) {
        this.redirectHelper = redirectHelper;
        this.text = text;
    }

    @Override
    public final void call(Object object) {
        RedirectHelper redirectHelper = this.redirectHelper;
        Subscriber subscriber = (Subscriber) object;
        final String text = this.text;
        // A null text skips both lookups and goes to the else branch, which emits null.
        if (text != null) {
            try {
                // This parse only checks the text; the value is parsed again for each lookup.
                // Example: "abc" or "" throws here, is logged, and the subscriber gets null, while
                // "42" goes on to the genre lookup with 42.
                Long.parseLong(text);
            } catch (NumberFormatException e) {
                redirectHelper.logger.e(e, "Expected long is not long");
                subscriber.onNext(null);
                subscriber.onCompleted();
                return;
            }
            redirectHelper.getGenreUseCaseBlockingUseCase.getValue().invoke(Long.parseLong(text), result -> {
                // A found genre is emitted paired after a null; otherwise the id is looked up as a
                // tag, emitted first in the pair, or null when that fails too.
                if (result instanceof Either.Right && ((Either.Right<GenreDomain>) result).getValue() != null) {
                    GenreDomain genre = ((Either.Right<GenreDomain>) result).getValue();
                    subscriber.onNext(new Pair<>(null, new GenreModel(genre.getId(), genre.getTitle())));
                    subscriber.onCompleted();
                } else {
                    redirectHelper.getTagInfoUseCase.getValue().invokeInJava(Long.parseLong(text), tagResult -> {
                        if (tagResult instanceof Either.Right) {
                            subscriber.onNext(new Pair<>(((Either.Right<TagModel>) tagResult).getValue(), null));
                        } else {
                            subscriber.onNext(null);
                        }
                        subscriber.onCompleted();
                        return Unit.INSTANCE;
                    });
                }
                return Unit.INSTANCE;
            });
        } else {
            subscriber.onNext(null);
            subscriber.onCompleted();
        }
    }
}
