/*
 * Holds one discriminator string and answers every JsonClassDiscriminator method from it, so the
 * object stands in for that annotation at runtime. The toString, equals and hashCode methods all
 * read only that string, and the constructor sets it once.
 */
package ru.calvovel.android.network.foundation.models.purchase;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonClassDiscriminator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Runtime instance of {@link JsonClassDiscriminator} used by the serializer of OfferDto.OneArt.
 */
public final class OfferDtoOneArtSerializerAnnotationImplKotlinxSerializationJsonJsonClassDiscriminatorClosure0
        implements JsonClassDiscriminator {
    public final String discriminator;

    @Override
    @NotNull
    public final String toString() {
        // Prints the value unquoted; a discriminator of type gives a result ending in
        // (discriminator=type).
        return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=" + discriminator + ")";
    }

    public OfferDtoOneArtSerializerAnnotationImplKotlinxSerializationJsonJsonClassDiscriminatorClosure0(@NotNull String discriminator) {
        this.discriminator = discriminator;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return JsonClassDiscriminator.class;
    }

    @Override
    public final String discriminator() {
        return discriminator;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        // Accepts any JsonClassDiscriminator implementation, not only this class, so another
        // object carrying the same value compares equal.
        if (!(o instanceof JsonClassDiscriminator)) {
            return false;
        }
        JsonClassDiscriminator other = (JsonClassDiscriminator) o;
        if (!Intrinsics.areEqual(discriminator(), other.discriminator())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only the discriminator mixed with a fixed constant, so objects that equals accepts
        // from this class also hash alike.
        return discriminator.hashCode() ^ 0x2a300764;
    }
}
