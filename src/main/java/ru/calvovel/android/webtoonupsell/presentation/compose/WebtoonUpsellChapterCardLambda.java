/*
 * Restart lambda for the WebtoonUpsellChapterCard composable. It captures the card's cover, title,
 * subtitle and the caller's changed mask. When Compose invokes it with a Composer, it calls the
 * composable again with those same arguments and that Composer.
 */
package ru.calvovel.android.webtoonupsell.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.book.domain.ArtCover;

public final class WebtoonUpsellChapterCardLambda implements Function2<Composer, Integer, Unit> {
    public final ArtCover cover;
    public final String title;
    public final String subtitle;
    public final int changed;

    public WebtoonUpsellChapterCardLambda(ArtCover artCover, String title, String subtitle, int changed) {
        this.cover = artCover;
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // OR-ing 1 sets the lowest bit of the changed mask, which marks the rerun as forced.
        // updateChangedFlags then normalizes the mask before it reaches the composable.
        WebtoonUpsellCommonsKt.WebtoonUpsellChapterCard(this.cover, this.title, this.subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
