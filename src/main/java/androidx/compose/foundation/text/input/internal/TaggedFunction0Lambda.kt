/*
 * Dispatches on kind to one of eleven behaviours, and each casts target to the type it needs. A
 * target of the wrong type for its kind fails with a ClassCastException when invoked. Some
 * branches build and return a value: a Room DAO, serial descriptors, an adapter or Koin
 * parameters. The others fire a side effect and return Unit.
 */
package androidx.compose.foundation.text.input.internal

import android.os.Parcelable

import androidx.compose.foundation.content.internal.getReceiveContentConfiguration
import androidx.compose.material3.TaggedFunction1Lambda
import androidx.fragment.app.Fragment

import com.vk.id.internal.di.VKIDDepsProd

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import org.koin.core.parameter.parametersOf

import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter
import ru.calvovel.android.belverex.fragments.subscription.BelverexFragment
import ru.calvovel.android.book.sync.position.presentation.fragment.TextAndAudioSyncOnboardingFragment
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl
import ru.calvovel.android.core.db.room.stories.StoryDao_Impl
import ru.calvovel.android.core.models.ProfileBannerDomain
import ru.calvovel.android.profile.presentation.ProfileYearReviewViewHolder
import ru.calvovel.android.reader.readernew.additional.fontpicker.ReaderFontPickerHost
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnMode
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewModel

/**
 * Zero-argument lambda shared by several call sites; [kind] selects the behaviour and
 * [target] holds the captured value.
 */
class TaggedFunction0Lambda(val target: Any, val kind: Int) : () -> Any? {
    /**
     * The opt-in covers the internal serialization helpers used by the descriptor branches.
     */
    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(): Any? = when (kind) {
        0 -> run {
            // The chosen set depends on whether a receive-content configuration is present.
            if ((target as TextFieldDecoratorModifierNode).getReceiveContentConfiguration() != null) b else a
        }
        // Returns Unit explicitly, as the other side-effect branches do, so every branch yields a
        // value.
        1 -> run {
            (target as ReaderFontPickerHost).hide()
            Unit
        }
        2 -> run {
            // Creates a new DAO bound to the given database on every call; nothing is cached here.
            StoryDao_Impl(target as AppRoomDatabase_Impl)
        }
        3 -> run {
            val serializer = target as PolymorphicSerializer<*>
            // Builds an open polymorphic descriptor whose elements are filled by the kind 6
            // builder, then records the serializer's base class on it with withContext.
            buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic",
                PolymorphicKind.OPEN,
                builder = TaggedFunction1Lambda(serializer, 6) as ClassSerialDescriptorBuilder.() -> Unit,
            ).withContext(serializer.baseClass)
        }
        4 -> run {
            VKIDDepsProd.h(target as VKIDDepsProd)
        }
        5 -> run {
            // Falls back to the shared empty array when the descriptor has no generated
            // serializer, so callers never receive null.
            val generated = (target as PluginGeneratedSerialDescriptor).generatedSerializer
            generated?.childSerializers() ?: EMPTY_SERIALIZER_ARRAY
        }
        6 -> run {
            val fragment = target as BelverexFragment
            // The presenter fills both of the first two constructor parameters, and each lazy
            // dependency is resolved here if it was not already.
            BelverexAdapter(
                fragment.presenter,
                fragment.presenter,
                fragment.sliderDependencyProviderLazy.value,
                fragment.isTablet(),
                fragment.loggerLazy.value,
                fragment.imageManagerLazy.value,
            )
        }
        7 -> run {
            (target as ProfileYearReviewViewHolder).onBannerClick(ProfileBannerDomain.YearReview)
            Unit
        }
        8 -> run {
            (target as PreorderArtsSliderViewModel).onRecyclerItemsRender()
            Unit
        }
        // The target is itself an action callback; this branch sends it a request to switch page
        // turning to swipe-only.
        9 -> run {
            (target as (SettingsAction) -> Unit).invoke(SettingsAction.SelectPageTurnMode(PageTurnMode.SWIPE_ONLY))
            Unit
        }
        else -> run {
            // Every kind above 9, and any negative kind, lands here.
            val fragment: Fragment = target as TextAndAudioSyncOnboardingFragment
            val arguments = fragment.arguments
            // With no arguments bundle, or nothing under that key, the Koin parameters hold a
            // single null value.
            parametersOf(arguments?.getParcelable<Parcelable>("entry_source_arg_key"))
        }
    }
}
