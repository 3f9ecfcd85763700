package androidx.compose.foundation.text

import app.di.typed
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextLinkStylesSaver
import androidx.navigation.NavOptionsBuilder
import androidx.sqlite.SQLiteConnection
import com.bumptech.glide.RequestBuilder
import formatterdefinitions.LitresSubscriptionNameFormatterDefinition
import infodefinitions.GenreInfoMapperDefinition
import infodefinitions.OpenButtonStateMapperDefinition
import infodefinitions.TagInfoMapperDefinition
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import mapperdefinitions.BiblioStatusMapperDefinition
import mapperdefinitions.BookDownloadingMapperDefinition
import mapperdefinitions.CollectionInfoMapperDefinition
import mapperdefinitions.CoverMapperDefinition
import mapperdefinitions.FavoriteSupportProviderDefinition
import mapperdefinitions.LitresSubscriptionOfferMapperDefinition
import mapperdefinitions.PersonInfoMapperDefinition
import mapperdefinitions.PodcastMapperDefinition
import mapperdefinitions.PriceFormatterDefinition
import mapperdefinitions.PriceOfferFormatterDefinition
import mapperdefinitions.PriceOfferMapperDefinition
import mapperdefinitions.RatingMapperDefinition
import mapperdefinitions.TopArtsMapperDefinition
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.bind
import ru.calvovel.android.bookinfo.domain.mapper.BookTypeMapper
import ru.calvovel.android.firstsessiononboarding.analytics.FirstSessionOnboardingAnalytics
import ru.calvovel.android.firstsessiononboarding.analytics.FirstSessionOnboardingAnalyticsImpl
import ru.calvovel.android.firstsessiononboarding.data.repo.FirstSessionOnboardingScreenRepositoryImpl
import ru.calvovel.android.firstsessiononboarding.di.OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.firstsessiononboarding.di.OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.firstsessiononboarding.di.OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.firstsessiononboarding.di.OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.firstsessiononboarding.di.OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.firstsessiononboarding.di.OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.firstsessiononboarding.di.OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.firstsessiononboarding.di.OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.firstsessiononboarding.di.OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.firstsessiononboarding.di.screenModule
import ru.calvovel.android.firstsessiononboarding.domain.FirstSessionOnboardingScreenRepository
import ru.calvovel.android.firstsessiononboarding.domain.scenario.GetFirstSessionOnboardingScreensScenario
import ru.calvovel.android.firstsessiononboarding.domain.usecase.CancelRefreshOnboardingUseCase
import ru.calvovel.android.firstsessiononboarding.domain.usecase.DownloadImageUseCase
import ru.calvovel.android.firstsessiononboarding.domain.usecase.GetFirstSessionOnboardingAbVariantUseCase
import ru.calvovel.android.firstsessiononboarding.domain.usecase.GetOnboardingStatusFlowUseCase
import ru.calvovel.android.firstsessiononboarding.domain.usecase.IsFirstSessionOnboardingAvailableUseCase
import ru.calvovel.android.firstsessiononboarding.domain.usecase.SetIsFirstSessionOnboardingToInitUseCase
import ru.calvovel.android.network.foundation.models.homepage.HomepageUnknownTabResponse
import ru.calvovel.android.network.foundation.models.homepage.homepageSerializersModule
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.playerx.ui.player.compose.roundCornerTransform
import ru.calvovel.android.subscription.belverex.format.BelverexExclusiveTextFormatter
import ru.calvovel.android.subscription.litres.format.LitresSubscriptionNameFormatter
import ru.calvovel.android.subscription.operator.OperatorSubscriptionNameFormatter
import ru.calvovel.android.tiles.di.FavoriteSupportProvider
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedSingleOfDefaultClosure0x3
import ru.calvovel.android.tiles.di.FeatureTilesModuleFeatureTilesModuleLambdaInlinedSingleOfDefaultClosure0x4
import ru.calvovel.android.tiles.domain.PostponingBookEventHolder
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase
import ru.calvovel.android.tiles.useCase.IsAudioFragmentInMiniPlayerEnabledUseCase
import ru.calvovel.android.tiles.viewholder.factory.CollectionViewHolderCreator
import ru.calvovel.android.tiles.viewholder.factory.SeriesViewHolderCreator
import ru.calvovel.android.tiles.viewholder.formatter.BookCurrencyProvider
import ru.calvovel.android.tiles.viewholder.formatter.PriceFormatter
import ru.calvovel.android.tiles.viewholder.formatter.PriceOfferFormatter
import ru.calvovel.android.tiles.viewholder.mapper.ArtLanguageMapper
import ru.calvovel.android.tiles.viewholder.mapper.ArtNamingMapper
import ru.calvovel.android.tiles.viewholder.mapper.AuthorMapper
import ru.calvovel.android.tiles.viewholder.mapper.BiblioStatusMapper
import ru.calvovel.android.tiles.viewholder.mapper.BookInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.BookInfoMapperImpl
import ru.calvovel.android.tiles.viewholder.mapper.BookOfferMapper
import ru.calvovel.android.tiles.viewholder.mapper.CollectionInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.CoverMapper
import ru.calvovel.android.tiles.viewholder.mapper.OpenAudioFragmentMapper
import ru.calvovel.android.tiles.viewholder.mapper.PersonInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.RatingMapper
import ru.calvovel.android.tiles.viewholder.mapper.ReaderMapper
import ru.calvovel.android.tiles.viewholder.mapper.SequenceInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.TopArtsMapper
import ru.calvovel.android.tiles.viewholder.mapper.action.BookViewHolderStatus
import ru.calvovel.android.tiles.viewholder.mapper.action.TilesActionsCreator
import ru.calvovel.android.tiles.viewholder.mapper.bookDownloading.BookDownloadingMapper
import ru.calvovel.android.tiles.viewholder.mapper.bookDownloading.BookDownloadingStatus
import ru.calvovel.android.tiles.viewholder.mapper.bookReading.BookPurchaseStatus
import ru.calvovel.android.tiles.viewholder.mapper.bookReading.BookReadingMapper
import ru.calvovel.android.tiles.viewholder.mapper.genre.GenreInfoMapper
import ru.calvovel.android.tiles.viewholder.mapper.open.OpenButtonStateMapper
import ru.calvovel.android.tiles.viewholder.mapper.priceOffer.LitresSubscriptionOfferMapper
import ru.calvovel.android.tiles.viewholder.mapper.priceOffer.PriceOfferMapper
import ru.calvovel.android.tiles.viewholder.mapper.tag.TagInfoMapper
import ru.calvovel.android.tiles.viewholder.model.PodcastMapper
import statusdefinitions.BookCurrencyProviderDefinition
import statusdefinitions.BookDownloadingStatusDefinition
import statusdefinitions.BookPurchaseStatusDefinition
import statusdefinitions.BookViewHolderStatusDefinition
import statusdefinitions.SequenceInfoMapperDefinition
import app.di.asDefinition

/**
 * Holds several unrelated single-argument lambdas; [caseIndex] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
class SelectedLambdaFunction1(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // The content resolver is taken from the Context passed in, so p1 must be a
                // Context or the cast throws.
                BasicSecureTextFieldAndroidDefaultContentResolverForSecureTextFieldClosure1x1((p1 as Context).contentResolver)
            }

            1 -> {
                val connection = p1 as SQLiteConnection
                // Returns each distinct work_spec_id in the SystemIdInfo table, read from column 0
                // of each row; an empty table yields an empty list, never null.
                val statement = connection.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo")
                try {
                    val list = ArrayList<String>()
                    // step returns false once the rows are exhausted, so the loop adds exactly one
                    // entry per result row, in the order the query returns them.
                    while (statement.step()) {
                        list.add(statement.getText(0))
                    }
                    list
                } finally {
                    statement.close()
                }
            }

            2 -> {
                // The homepage serializers module is read into a local that is never used; only
                // the serializer for the unknown tab response is returned.
                val serializersModule = homepageSerializersModule
                HomepageUnknownTabResponse.serializer()
            }

            3 -> {
                val list = p1 as List<Any?>
                // Expects a list saved by the matching saver: the URL string at index 0 and the
                // saved styles at index 1; fewer than two elements makes the index lookups throw.
                val url = list[0] as String?
                val stylesValue = list[1]
                // The URL is asserted non-null, so a saved list with null at index 0 throws
                // instead of restoring a link.
                LinkAnnotation.Url(
                    url = url!!,
                    styles = if ((stylesValue != false || TextLinkStylesSaver is NonNullValueClassSaver<*, *>) &&
                        stylesValue != null
                    ) {
                        // Styles are restored only when the saved value is non-null; a null entry
                        // restores the link with null styles.
                        TextLinkStylesSaver.restore(stylesValue)
                    } else {
                        null as TextLinkStyles?
                    }
                )
            }

            4 -> {
                (p1 as NavOptionsBuilder).restoreState = true
                Unit
            }

            5 -> {
                // Ignores its argument and always returns true.
                true
            }

            6 -> {
                val delegate = p1 as LTDomainHelper.Delegate
                // Only delegates that track all domain states are told the domain did not change;
                // any other delegate is ignored and the case still returns Unit.
                if (delegate is LTDomainHelper.AllStatesDomainDelegate) {
                    delegate.onDomainNotChanged()
                }
                Unit
            }

            7 -> {
                // p1 must be a Glide request builder for drawables; the result of
                // roundCornerTransform is returned unchanged.
                roundCornerTransform(p1 as RequestBuilder<Drawable>)
            }

            8 -> {
                // Ignores its argument and returns Unit.
                Unit
            }

            9 -> {
                // Ignores its argument and returns Unit.
                Unit
            }

            10 -> {
                // Registers the tiles definitions on the given Koin module; p1 must be a Module.
                val module = p1 as Module
                // The implementation is registered once and also bound to the BookInfoMapper
                // interface, so a lookup by either type resolves to this factory.
                module.factory<BookInfoMapperImpl>(
                    definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                ).onOptions(null) bind BookInfoMapper::class
                // Factories give a new instance on every lookup, while the singles give one shared
                // instance per Koin container.
                module.factory<PersonInfoMapper>(
                    definition = PersonInfoMapperDefinition(17) as Definition<PersonInfoMapper>
                )
                module.factory<SequenceInfoMapper>(
                    definition = SequenceInfoMapperDefinition(15) as Definition<SequenceInfoMapper>
                )
                module.factory<CollectionInfoMapper>(
                    definition = CollectionInfoMapperDefinition(14) as Definition<CollectionInfoMapper>
                )
                module.factory<FavoriteSupportProvider>(
                    definition = FavoriteSupportProviderDefinition(15) as Definition<FavoriteSupportProvider>
                )
                // Every single in this block passes createdAtStart = false, so each instance is
                // built on first lookup rather than when the module loads.
                module.single<TopArtsMapper>(
                    createdAtStart = false,
                    definition = TopArtsMapperDefinition(18) as Definition<TopArtsMapper>
                )
                module.single<CoverMapper>(
                    createdAtStart = false,
                    definition = CoverMapperDefinition(14) as Definition<CoverMapper>
                )
                module.single<RatingMapper>(
                    createdAtStart = false,
                    definition = RatingMapperDefinition(17) as Definition<RatingMapper>
                )
                module.single<ArtNamingMapper>(
                    createdAtStart = false,
                    definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedSingleOfDefaultClosure0x1()
                ).onOptions(null)
                module.single<BookTypeMapper>(
                    createdAtStart = false,
                    definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedSingleOfDefaultClosure0x2().typed()
                ).onOptions(null)
                module.single<PodcastMapper>(
                    createdAtStart = false,
                    definition = PodcastMapperDefinition(16) as Definition<PodcastMapper>
                )
                module.single<BookReadingMapper>(
                    createdAtStart = false,
                    definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedSingleOfDefaultClosure0x3().asDefinition()
                ).onOptions(null)
                module.single<BookOfferMapper>(
                    createdAtStart = false,
                    definition = androidx.compose.foundation.layout.k3_2(17) as Definition<BookOfferMapper>
                )
                module.single<BookDownloadingMapper>(
                    createdAtStart = false,
                    definition = BookDownloadingMapperDefinition(14) as Definition<BookDownloadingMapper>
                )
                module.single<PriceOfferMapper>(
                    createdAtStart = false,
                    definition = PriceOfferMapperDefinition(18) as Definition<PriceOfferMapper>
                )
                module.single<LitresSubscriptionOfferMapper>(
                    createdAtStart = false,
                    definition = LitresSubscriptionOfferMapperDefinition(17) as Definition<LitresSubscriptionOfferMapper>
                )
                module.single<PriceFormatter>(
                    createdAtStart = false,
                    definition = PriceFormatterDefinition(12) as Definition<PriceFormatter>
                )
                module.single<PriceOfferFormatter>(
                    createdAtStart = false,
                    definition = PriceOfferFormatterDefinition(12) as Definition<PriceOfferFormatter>
                )
                module.single<BiblioStatusMapper>(
                    createdAtStart = false,
                    definition = BiblioStatusMapperDefinition(15) as Definition<BiblioStatusMapper>
                )
                module.single<OpenButtonStateMapper>(
                    createdAtStart = false,
                    definition = OpenButtonStateMapperDefinition(12) as Definition<OpenButtonStateMapper>
                )
                module.single<GenreInfoMapper>(
                    createdAtStart = false,
                    definition = GenreInfoMapperDefinition(11) as Definition<GenreInfoMapper>
                )
                module.factory<SeriesViewHolderCreator>(
                    definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                ).onOptions(null)
                module.factory<CollectionViewHolderCreator>(
                    definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                ).onOptions(null)
                module.single<TagInfoMapper>(
                    createdAtStart = false,
                    definition = TagInfoMapperDefinition(12) as Definition<TagInfoMapper>
                )
                module.factory<BookDownloadingStatus>(
                    definition = BookDownloadingStatusDefinition(16) as Definition<BookDownloadingStatus>
                )
                module.factory<BookPurchaseStatus>(
                    definition = BookPurchaseStatusDefinition(18) as Definition<BookPurchaseStatus>
                )
                module.factory<BookCurrencyProvider>(
                    definition = BookCurrencyProviderDefinition(17) as Definition<BookCurrencyProvider>
                )
                module.factory<BookViewHolderStatus>(
                    definition = BookViewHolderStatusDefinition(15) as Definition<BookViewHolderStatus>
                )
                module.factory<TilesActionsCreator>(
                    definition = androidx.compose.material.l1_2(17) as Definition<TilesActionsCreator>
                )
                module.single<AuthorMapper>(
                    createdAtStart = false,
                    definition = androidx.compose.foundation.f2_2(17) as Definition<AuthorMapper>
                )
                module.factory<BelverexExclusiveTextFormatter>(
                    definition = androidx.navigation.compose.g_2(18) as Definition<BelverexExclusiveTextFormatter>
                )
                module.factory<OperatorSubscriptionNameFormatter>(
                    definition = androidx.compose.material3.b1_2(17) as Definition<OperatorSubscriptionNameFormatter>
                )
                module.factory<LitresSubscriptionNameFormatter>(
                    definition = LitresSubscriptionNameFormatterDefinition(14) as Definition<LitresSubscriptionNameFormatter>
                )
                module.factory<ReaderMapper>(
                    definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x4().typed()
                ).onOptions(null)
                module.factory<ArtLanguageMapper>(
                    definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x5().typed()
                ).onOptions(null)
                module.single<PostponingBookEventHolder>(
                    createdAtStart = false,
                    definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedSingleOfDefaultClosure0x4()
                ).onOptions(null)
                module.factory<SubscribeToBookPostponedStatusUpdateUseCase>(
                    definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x6().typed()
                ).onOptions(null)
                module.factory<IsAudioFragmentInMiniPlayerEnabledUseCase>(
                    definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x7().typed()
                ).onOptions(null)
                module.factory<OpenAudioFragmentMapper>(
                    definition = FeatureTilesModuleFeatureTilesModuleLambdaInlinedFactoryOfDefaultClosure0x8().typed()
                ).onOptions(null)
                Unit
            }

            11 -> {
                Unit
            }

            12 -> {
                // Describes a two-element class: "type" is a string and "value" is a list whose
                // element descriptors come from the builder passed in.
                val it = p1 as ClassSerialDescriptorBuilder
                it.element(
                    elementName = "type", descriptor = PrimitiveSerialDescriptor(
                        serialName = "typeDescriptor", kind = PrimitiveKind.STRING
                    )
                )
                // StructureKind.LIST needs buildSerialDescriptor, and that builder sits behind
                // InternalSerializationApi, which is why the class opts in.
                it.element(
                    elementName = "value", descriptor = buildSerialDescriptor(
                        serialName = "valueDescriptor", kind = StructureKind.LIST,
                        builder = androidx.compose.foundation.text.input.internal.selection.g_2(9)
                    )
                )
                Unit
            }

            else -> {
                // Any caseIndex other than 0 to 12 falls through to this branch and registers the
                // onboarding definitions, so p1 must be a Module there as well.
                val module = p1 as Module
                module.factory<IsFirstSessionOnboardingAvailableUseCase>(
                    definition = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                ).onOptions(null)
                module.factory<CancelRefreshOnboardingUseCase>(
                    definition = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                ).onOptions(null)
                module.factory<SetIsFirstSessionOnboardingToInitUseCase>(
                    definition = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                ).onOptions(null)
                module.factory<GetOnboardingStatusFlowUseCase>(
                    definition = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x4()
                ).onOptions(null)
                module.factory<DownloadImageUseCase>(
                    definition = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x5()
                ).onOptions(null)
                // The analytics implementation is also bound to FirstSessionOnboardingAnalytics,
                // so callers that ask for the interface get this factory.
                module.factory<FirstSessionOnboardingAnalyticsImpl>(
                    definition = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x6()
                ).onOptions(null) bind FirstSessionOnboardingAnalytics::class
                module.factory<GetFirstSessionOnboardingScreensScenario>(
                    definition = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x7()
                ).onOptions(null)
                module.factory<GetFirstSessionOnboardingAbVariantUseCase>(
                    definition = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x8().asDefinition()
                ).onOptions(null)
                // A single repository is built lazily and bound to its interface, so all
                // onboarding users share one instance.
                module.single<FirstSessionOnboardingScreenRepositoryImpl>(
                    createdAtStart = false,
                    definition = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedSingleOfDefaultClosure0x1()
                ).onOptions(null) bind FirstSessionOnboardingScreenRepository::class
                // The screen module is included after this module's own definitions are
                // registered, so its definitions load along with this module.
                module.includes(screenModule())
                Unit
            }
        }
    }
}
