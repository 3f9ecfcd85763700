/*
 * Builds Koin injection parameters for an author block: each invocation returns a new
 * ParametersHolder holding the block's art id followed by the analytics source.
 */
package ru.calvovel.android.shared.homepage.ui.holders.authors;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockAuthors;

public final class AuthorParametersProvider implements Function0 {
    public final ContentBlockAuthors block;
    public final SourceInternal source;

    public AuthorParametersProvider(ContentBlockAuthors contentBlockAuthors, SourceInternal sourceInternal) {
        block = contentBlockAuthors;
        source = sourceInternal;
    }

    @Override
    public final Object invoke() {
        // getArtId() is read at invocation time, not at construction, so the parameters carry the
        // id the block holds when Koin asks for them.
        return ParametersHolderKt.parametersOf(block.getArtId(), this.source);
    }
}
