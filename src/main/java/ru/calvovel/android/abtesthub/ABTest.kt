/*
 * Lists every AB test the app can ask for, each with a private Id (a number string plus a default
 * value used before any service answers), a request Type and the source it is read from. Callers
 * get the Id through id(appConfiguration). The top-level extensions turn an Id's number into
 * settings keys, or find an Id in a list by its number or by a "test"-prefixed response. Because
 * Id is a data class, two Ids are equal only when both number and default value match, which
 * matters wherever Ids key a map.
 */
package ru.calvovel.android.abtesthub

import ru.calvovel.android.abtesthub.utils.type.TypeAbTest
import ru.calvovel.android.core.di.app.AppConfiguration

/**
 * The AB tests that the app knows. Hub tests are asked from the backend hub by number and are on
 * or off; AppMetrica tests are read from Varioqub by name and may carry a value. A test has the
 * same id in every app configuration.
 */
enum class ABTest(
    private val testId: Id,
    val type: Type = Type.WholeApp,
    val typeAbTest: TypeAbTest = TypeAbTest.HUB
) {
    /**
     * None of the entries passes type, so each one is WholeApp. The string-id entries such as this
     * one are marked APP_METRICA and default to a StringValue; the rest keep the HUB default and a
     * BooleanValue(false).
     */
    ActivePaymentSystemId(Id("ActivePaymentSystemId", ABTestValue.StringValue("")), typeAbTest = TypeAbTest.APP_METRICA),
    /**
     * Hub numbers run from "1" to "59" without gaps or repeats. getByIdOrNull returns the first Id
     * whose number matches, so a repeated number would hide the later entry.
     */
    AdsFreeToFoundation(Id("1", ABTestValue.BooleanValue(false))),
    ArtsNotForSaleInSeries(Id("2", ABTestValue.BooleanValue(false))),
    AttachMailPopUp(Id("3", ABTestValue.BooleanValue(false))),
    AudioFragmentInMiniPlayer(Id("4", ABTestValue.BooleanValue(false))),
    AuthorScreenNewUi(Id("5", ABTestValue.BooleanValue(false))),
    BelverexCollection(Id("6", ABTestValue.BooleanValue(false))),
    /**
     * A string-id entry placed between hub entries; its number is its own name, so getByIdOrNull
     * finds it only by that exact name, not by a digit string.
     */
    BelverexSaleBlockCustomText(Id("BelverexSaleBlockCustomText", ABTestValue.StringValue("")), typeAbTest = TypeAbTest.APP_METRICA),
    BookCardNewArch(Id("7", ABTestValue.BooleanValue(false))),
    BookCardSubscriptionUpsell(Id("8", ABTestValue.BooleanValue(false))),
    BrightnessOff(Id("9", ABTestValue.BooleanValue(false))),
    BriviTo(Id("10", ABTestValue.BooleanValue(false))),
    ChangeSubscriptionPlan(Id("11", ABTestValue.BooleanValue(false))),
    CheckoutRedesign(Id("12", ABTestValue.BooleanValue(false))),
    DraftsNewUi(Id("13", ABTestValue.BooleanValue(false))),
    FakeDoorSubscriptionFree(Id("14", ABTestValue.BooleanValue(false))),
    FollowReviewInMyBooks(Id("15", ABTestValue.BooleanValue(false))),
    ForeignCardPayment(Id("16", ABTestValue.BooleanValue(false))),
    GpToRuStoreInAppUpdate(Id("17", ABTestValue.BooleanValue(false))),
    HomepageSubscriptionPromotion(Id("18", ABTestValue.BooleanValue(false))),
    IsTopUpByNewPurchaseProcess(Id("19", ABTestValue.BooleanValue(false))),
    LandeRio(Id("20", ABTestValue.BooleanValue(false))),
    LastAuthorise(Id("21", ABTestValue.BooleanValue(false))),
    LoyaltyProgramOnBookCard(Id("22", ABTestValue.BooleanValue(false))),
    MoveAboutBookAboveBonuses(Id("23", ABTestValue.BooleanValue(false))),
    NewBookListWithFilters(Id("24", ABTestValue.BooleanValue(false))),
    NewDrugsWarning(Id("25", ABTestValue.BooleanValue(false))),
    NewOrderDoneScreen(Id("26", ABTestValue.BooleanValue(false))),
    NewPayPal(Id("27", ABTestValue.BooleanValue(false))),
    NewPaymentProcess(Id("28", ABTestValue.BooleanValue(false))),
    NewSaleButtons(Id("29", ABTestValue.BooleanValue(false))),
    NewSubscriptionManagement(Id("30", ABTestValue.BooleanValue(false))),
    NewUiSelections(Id("31", ABTestValue.BooleanValue(false))),
    NewUpsaleForDrafts(Id("32", ABTestValue.BooleanValue(false))),
    NewUpsell(Id("33", ABTestValue.BooleanValue(false))),
    OneClickPpdPurchase(Id("34", ABTestValue.BooleanValue(false))),
    PPDAuth(Id("35", ABTestValue.BooleanValue(false))),
    PaywallAfterFragmentRead(Id("36", ABTestValue.BooleanValue(false))),
    PlayerSpeedForArt(Id("37", ABTestValue.BooleanValue(false))),
    RalvaNoPopUp(Id("38", ABTestValue.BooleanValue(false))),
    RecommendationsSurvey(Id("39", ABTestValue.BooleanValue(false))),
    RelatedBooksSectionElevated(Id("40", ABTestValue.BooleanValue(false))),
    RemoveDomainToggleForLitresSubscription(Id("41", ABTestValue.BooleanValue(false))),
    ReviewDecreasedSymbolCount(Id("42", ABTestValue.BooleanValue(false))),
    SearchWithDashBoard(Id("43", ABTestValue.BooleanValue(false))),
    SequenceScreenNewUi(Id("44", ABTestValue.BooleanValue(false))),
    SequenceUpdatedEntryFromBookcard(Id("45", ABTestValue.BooleanValue(false))),
    ShortennedDravaZoListFlow(Id("46", ABTestValue.BooleanValue(false))),
    ShowAllPaymentSystemRebills(Id("47", ABTestValue.BooleanValue(false))),
    ShowArtsNotForSale(Id("48", ABTestValue.BooleanValue(false))),
    ShowSignUpDialog(Id("49", ABTestValue.BooleanValue(false))),
    ShowWinkSubscription(Id("50", ABTestValue.BooleanValue(false))),
    SolnoVioScreen(Id("51", ABTestValue.BooleanValue(false))),
    TabAuthScreen(Id("52", ABTestValue.BooleanValue(false))),
    TilesUiUpdate(Id("53", ABTestValue.BooleanValue(false))),
    TrialFragmentMoveToBookCard(Id("54", ABTestValue.BooleanValue(false))),
    UGCAuth(Id("55", ABTestValue.BooleanValue(false))),
    UpsellForNextBookInSeries(Id("56", ABTestValue.BooleanValue(false))),
    UserDevices(Id("57", ABTestValue.BooleanValue(false))),
    ViewedAttachEmailPopup(Id("58", ABTestValue.BooleanValue(false))),
    ViewedRalvaNoPopup(Id("59", ABTestValue.BooleanValue(false))),
    /**
     * The remaining string-id entries follow the last hub number. Declaration order is the order
     * of ABTest.entries, which AbTestManager filters to build its id lists.
     */
    AttachContactTime(Id("AttachContactTime", ABTestValue.StringValue("")), typeAbTest = TypeAbTest.APP_METRICA),
    ShowNewLitresSubscriptionPlansBookCard(Id("ShowNewLitresSubscriptionPlansBookCard", ABTestValue.StringValue("")), typeAbTest = TypeAbTest.APP_METRICA),
    ShowNewLitresSubscriptionPlansLanding(Id("ShowNewLitresSubscriptionPlansLanding", ABTestValue.StringValue("")), typeAbTest = TypeAbTest.APP_METRICA),
    ShowPopupBelverexGracePeriod(Id("ShowPopupBelverexGracePeriod", ABTestValue.StringValue("")), typeAbTest = TypeAbTest.APP_METRICA),
    ShowPopupGracePeriod(Id("ShowPopupGracePeriod", ABTestValue.StringValue("")), typeAbTest = TypeAbTest.APP_METRICA);

    /** The test's id in [appConfiguration], or null where the test is not run. */
    fun id(appConfiguration: AppConfiguration): Id? = testId

    /** [defaultValueForDebug] is the value shown and used while no service has answered. */
    data class Id(val number: String, val defaultValueForDebug: ABTestValue)

    /** When a test is requested: at the start, when its screen opens, or never. */
    enum class Type { WholeApp, Screen, NotRequested }
}


/**
 * Lists every AppConfiguration constant in declaration order.
 */
private fun allConfigs(): List<AppConfiguration> = AppConfiguration.values().toList()

/**
 * Receives string formatted AB test id
 */
public fun ABTest.Id.formatted(): String = "Profile.CustomSettings.Enabled.AB_TEST.$number"

/**
 * Receives string formatted for working value remotely
 */
public fun ABTest.Id.formattedValueKey(): String = "Profile.CustomSettings.Value.AB_TEST.$number"

/**
 * Receive AB test item by its id
 */
public fun Iterable<ABTest.Id>.getByIdOrNull(id: String): ABTest.Id? = find { it.number == id }

/**
 * Receive AB test item by its response(which is number id)
 */
public fun Iterable<ABTest.Id>.getByResponseOrNull(response: String): ABTest.Id? {
    // A response such as "test18" loses its "test" prefix and resolves to the Id numbered "18". A
    // response without the prefix is matched unchanged, and no match gives null.
    return getByIdOrNull(response.removePrefix("test"))
}
