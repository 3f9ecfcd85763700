/*
 * Implements one Function1 whose invoke dispatches on the integer selector fixed at construction,
 * so a single class serves ten distinct one-argument callbacks plus a fallback. Each branch casts
 * its untyped argument to the type that branch expects, then returns a new value or Unit. If the
 * selector and argument type do not match, the call fails with ClassCastException at the cast. The
 * branches cover Koin definitions, Compose animation values, font weights and lazy lists, OkHttp
 * DER algorithm identifiers, mapping a user row over an androidx SQLiteConnection, a Glide blur
 * and a book model copy. No state is kept between calls beyond the immutable selector, so calls
 * may come in any order and be repeated.
 */
package app.lambdas3

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.font.FontWeight
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.bumptech.glide.RequestBuilder
import jp.wasabeef.glide.transformations.BlurTransformation
import lambdagroups.SwitchComposableLambda
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.createdAtStart
import okhttp3.tls.internal.der.AlgorithmIdentifier
import okhttp3.tls.internal.der.CertificateAdapters
import ru.calvovel.android.bookcard.di.baseBookcardModule
import ru.calvovel.android.bookcard.presentation.ui.compose.stubEpisodes
import ru.calvovel.android.core.models.UserEntity
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

// Groups several unrelated one-argument lambdas; [selector] picks the body to run.
class SwitchFunction1(val selector: Int) : Function1<Any?, Any?> {
  /**
   * The branch is chosen by selector alone, and the argument is not inspected before its cast, so
   * each caller must pair a selector with the matching argument type. Every branch returns
   * explicitly, so the when serves as a statement and the function never falls through to an
   * implicit result.
   */
  public override operator fun invoke(p1: Any?): Any? {
    // Selectors 0 through 9 have dedicated branches. Any other value, including negatives, reaches
    // the else branch.
    when (selector) {
        0 -> {
            // Passes the Koin module to baseBookcardModule and returns whatever that call returns.
            return baseBookcardModule(p1 as Module)
        }

        1 -> {
            // Reads the single float component that the one-dimensional animation vector holds.
            val value = (p1 as AnimationVector1D).value
            // Float.toInt truncates toward zero, so 2.9 becomes 2 and -1.5 becomes -1. NaN becomes
            // 0, and values beyond the Int range clamp to Int.MIN_VALUE or Int.MAX_VALUE.
            return value.toInt()
        }

        2 -> {
            // Expects a list of at least two elements: index 0 must be a String and index 1 may be
            // any value. A list with fewer than two elements throws IndexOutOfBoundsException at
            // the index access below.
            val p1 = p1 as List<Any?>
            val adapters = CertificateAdapters
            // Builds the identifier with the algorithm string from index 0 and the parameters from
            // index 1. Swapping the two elements fails the String cast.
            return AlgorithmIdentifier(p1[0] as String, p1[1])
        }

        3 -> {
            // Compose FontWeight accepts weights from 1 to 1000 and throws
            // IllegalArgumentException otherwise, so 400 succeeds while 0 or 1200 fail. The cast
            // also rejects boxed numbers that are not Int, such as a Long.
            return FontWeight(p1 as Int)
        }

        4 -> {
            (p1 as BeanDefinition<*>).createdAtStart()
            // The call just above marks the Koin definition for eager creation when Koin starts,
            // instead of on first request. It changes the definition in place, so this branch has
            // no value to return beyond Unit.
            return Unit
        }

        5 -> {
            // Runs inside the lazy list scope so that each item call registers an entry on the
            // list being built.
            with(p1 as LazyListScope) {
                // Adds one item per stub episode, in list order. An empty stubEpisodes adds
                // nothing.
                for (element in stubEpisodes) {
                    // Each item key comes from element.id(). Lazy list keys must be unique, so two
                    // episodes sharing an id would make the list throw when it lays out. The
                    // content wraps SwitchComposableLambda, built with the episode and selector 1,
                    // in a composable lambda instance that is cast to the item content type.
                    item(key = element.id(), content = composableLambdaInstance(-1614603619, true,
                            SwitchComposableLambda(element, 1)) as @Composable LazyItemScope.() -> Unit)
                }
            }
            // Items are registered on the scope as a side effect, so the branch returns Unit.
            return Unit
        }

        6 -> {
            // Maps the first row of the user table onto a UserEntity. The caller supplies and
            // keeps the connection, while the statement is opened and closed within this branch.
            val connection = p1 as SQLiteConnection
            // Selecting every column lets the lookups below locate each column by name rather than
            // by position.
            val _stmt = connection.prepare("SELECT * FROM user")
            // Stays null unless a row is reached, which is how an empty table produces a null
            // result.
            var _result: UserEntity? = null
            // The try pairs with the finally below so the prepared statement is closed whether
            // mapping succeeds or throws.
            try {
                // All column indices are resolved before stepping. getColumnIndexOrThrow throws
                // IllegalArgumentException when a named column is absent, so a table lacking any
                // of these columns fails before any row is read.
                val _columnIndexOfId = getColumnIndexOrThrow(stmt = _stmt, name = "_id")
                val _columnIndexOfLogin = getColumnIndexOrThrow(stmt = _stmt, name = "login")
                val _columnIndexOfDescription = getColumnIndexOrThrow(stmt = _stmt, name = "description")
                val _columnIndexOfFirstName = getColumnIndexOrThrow(stmt = _stmt, name = "first_name")
                val _columnIndexOfLastName = getColumnIndexOrThrow(stmt = _stmt, name = "last_name")
                val _columnIndexOfNickname = getColumnIndexOrThrow(stmt = _stmt, name = "nickname")
                val _columnIndexOfEmail = getColumnIndexOrThrow(stmt = _stmt, name = "email")
                val _columnIndexOfPhone = getColumnIndexOrThrow(stmt = _stmt, name = "phone")
                val _columnIndexOfEmailConfirmed = getColumnIndexOrThrow(stmt = _stmt, name = "email_confirmed")
                val _columnIndexOfPhoneConfirmed = getColumnIndexOrThrow(stmt = _stmt, name = "phone_confirmed")
                val _columnIndexOfPhoneCountryCode = getColumnIndexOrThrow(stmt = _stmt, name = "phone_country_code")
                val _columnIndexOfRealBalance = getColumnIndexOrThrow(stmt = _stmt, name = "real_balance")
                val _columnIndexOfIsTemporaryAccount = getColumnIndexOrThrow(stmt = _stmt, name = "is_temporary_account")
                val _columnIndexOfBiblioType = getColumnIndexOrThrow(stmt = _stmt, name = "biblio_type")
                val _columnIndexOfVkUserName = getColumnIndexOrThrow(stmt = _stmt, name = "vk_user_name")
                val _columnIndexOfVkUserId = getColumnIndexOrThrow(stmt = _stmt, name = "vk_user_id")
                val _columnIndexOfYandexUserName = getColumnIndexOrThrow(stmt = _stmt, name = "yandex_user_name")
                val _columnIndexOfYandexUserId = getColumnIndexOrThrow(stmt = _stmt, name = "yandex_user_id")
                val _columnIndexOfMailUserName = getColumnIndexOrThrow(stmt = _stmt, name = "mail_user_name")
                val _columnIndexOfMailUserId = getColumnIndexOrThrow(stmt = _stmt, name = "mail_user_id")
                val _columnIndexOfGpUserName = getColumnIndexOrThrow(stmt = _stmt, name =
                        "gp_user_name")
                val _columnIndexOfGpUserId = getColumnIndexOrThrow(stmt = _stmt, name = "gp_user_id")
                val _columnIndexOfSberUserName = getColumnIndexOrThrow(stmt = _stmt, name =
                        "sber_user_name")
                val _columnIndexOfSberUserId = getColumnIndexOrThrow(stmt = _stmt, name = "sber_user_id")
                val _columnIndexOfOkUserName = getColumnIndexOrThrow(stmt = _stmt, name = "ok_user_name")
                val _columnIndexOfOkUserId = getColumnIndexOrThrow(stmt = _stmt, name = "ok_user_id")
                val _columnIndexOfIsMegafon = getColumnIndexOrThrow(stmt = _stmt, name = "is_megafon")
                val _columnIndexOfPrivacy = getColumnIndexOrThrow(stmt = _stmt, name = "privacy")
                val _columnIndexOfIFollowCount = getColumnIndexOrThrow(stmt = _stmt, name = "i_follow_count")
                val _columnIndexOfMyFollowersCnt = getColumnIndexOrThrow(stmt = _stmt, name = "my_followers_cnt")
                val _columnIndexOfAvatarUrl = getColumnIndexOrThrow(stmt = _stmt, name = "avatar_url")
                val _columnIndexOfCurrency = getColumnIndexOrThrow(stmt = _stmt, name = "currency")
                val _columnIndexOfCountry = getColumnIndexOrThrow(stmt = _stmt, name = "country")
                val _columnIndexOfReviewsCount = getColumnIndexOrThrow(stmt = _stmt, name = "reviews_count")
                val _columnIndexOfHubAbTest = getColumnIndexOrThrow(stmt = _stmt, name = "hub_ab_test")
                val _columnIndexOfBirthDate = getColumnIndexOrThrow(stmt = _stmt, name = "birth_date")
                val _columnIndexOfIsLoyalty = getColumnIndexOrThrow(stmt = _stmt, name = "is_loyalty")
                val _columnIndexOfMarketingConsentStatus = getColumnIndexOrThrow(stmt = _stmt, name =
                        "marketing_consent_status")
                val _columnIndexOfIsActive = getColumnIndexOrThrow(stmt = _stmt, name = "is_active")
                val _columnIndexOfTrialOff = getColumnIndexOrThrow(stmt = _stmt, name = "trial_off")
                val _columnIndexOfIsTester = getColumnIndexOrThrow(stmt = _stmt, name = "is_tester")
                val _columnIndexOfPurchasedCount = getColumnIndexOrThrow(stmt = _stmt, name = "purchased_count")
                // Only one step is taken, so at most one row is mapped and any further rows are
                // ignored. The query applies no ordering, so it does not pick a particular row
                // when several exist.
                if (_stmt.step()) {
                    val _tmpId: Long
                    // id and login are read directly without an isNull check, unlike the nullable
                    // text columns that follow.
                    _tmpId = _stmt.getLong(index = _columnIndexOfId)
                    val _tmpLogin: String
                    _tmpLogin = _stmt.getText(index = _columnIndexOfLogin)
                    // Each nullable text column is tested with isNull first, so SQL NULL becomes
                    // Kotlin null rather than being read as text.
                    val _tmpDescription: String?
                    if (_stmt.isNull(index = _columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(index = _columnIndexOfDescription)
                    }
                    val _tmpFirstName: String?
                    if (_stmt.isNull(index = _columnIndexOfFirstName)) {
                        _tmpFirstName = null
                    } else {
                        _tmpFirstName = _stmt.getText(index = _columnIndexOfFirstName)
                    }
                    val _tmpLastName: String?
                    if (_stmt.isNull(index = _columnIndexOfLastName)) {
                        _tmpLastName = null
                    } else {
                        _tmpLastName = _stmt.getText(index = _columnIndexOfLastName)
                    }
                    val _tmpNickname: String?
                    if (_stmt.isNull(index = _columnIndexOfNickname)) {
                        _tmpNickname = null
                    } else {
                        _tmpNickname = _stmt.getText(index = _columnIndexOfNickname)
                    }
                    val _tmpEmail: String?
                    if (_stmt.isNull(index = _columnIndexOfEmail)) {
                        _tmpEmail = null
                    } else {
                        _tmpEmail = _stmt.getText(index = _columnIndexOfEmail)
                    }
                    val _tmpPhone: String?
                    if (_stmt.isNull(index = _columnIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _stmt.getText(index = _columnIndexOfPhone)
                    }
                    val _tmpEmailConfirmed: Boolean
                    val _tmp: Int
                    // Boolean flags are stored as integers, and any nonzero value maps to true: 1
                    // and 2 both give true, and only 0 gives false. The Long is narrowed to Int
                    // before the comparison, so a stored 4294967296 truncates to 0 and reads as
                    // false.
                    _tmp = _stmt.getLong(index = _columnIndexOfEmailConfirmed).toInt()
                    _tmpEmailConfirmed = _tmp != 0
                    val _tmpPhoneConfirmed: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(index = _columnIndexOfPhoneConfirmed).toInt()
                    _tmpPhoneConfirmed = _tmp_1 != 0
                    val _tmpPhoneCountryCode: String?
                    if (_stmt.isNull(index = _columnIndexOfPhoneCountryCode)) {
                        _tmpPhoneCountryCode = null
                    } else {
                        _tmpPhoneCountryCode = _stmt.getText(index = _columnIndexOfPhoneCountryCode)
                    }
                    val _tmpRealBalance: Float
                    // The balance is read as a double and narrowed to Float, which keeps about
                    // seven significant digits. For example, 12345.678 stays close to its stored
                    // value, while 123456789.5 becomes 123456792.0.
                    _tmpRealBalance = _stmt.getDouble(index = _columnIndexOfRealBalance).toFloat()
                    val _tmpIsTemporaryAccount: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(index = _columnIndexOfIsTemporaryAccount).toInt()
                    _tmpIsTemporaryAccount = _tmp_2 != 0
                    val _tmpBiblioType: Int
                    // Integer columns such as this one are narrowed from Long with toInt, so only
                    // the low 32 bits of larger stored values survive.
                    _tmpBiblioType = _stmt.getLong(index = _columnIndexOfBiblioType).toInt()
                    val _tmpVkUserName: String?
                    if (_stmt.isNull(index = _columnIndexOfVkUserName)) {
                        _tmpVkUserName = null
                    } else {
                        _tmpVkUserName = _stmt.getText(index = _columnIndexOfVkUserName)
                    }
                    val _tmpVkUserId: String?
                    if (_stmt.isNull(index = _columnIndexOfVkUserId)) {
                        _tmpVkUserId = null
                    } else {
                        _tmpVkUserId = _stmt.getText(index = _columnIndexOfVkUserId)
                    }
                    val _tmpYandexUserName: String?
                    if (_stmt.isNull(index = _columnIndexOfYandexUserName)) {
                        _tmpYandexUserName = null
                    } else {
                        _tmpYandexUserName = _stmt.getText(index = _columnIndexOfYandexUserName)
                    }
                    val _tmpYandexUserId: String?
                    if (_stmt.isNull(index = _columnIndexOfYandexUserId)) {
                        _tmpYandexUserId = null
                    } else {
                        _tmpYandexUserId = _stmt.getText(index = _columnIndexOfYandexUserId)
                    }
                    val _tmpMailUserName: String?
                    if (_stmt.isNull(index = _columnIndexOfMailUserName)) {
                        _tmpMailUserName = null
                    } else {
                        _tmpMailUserName = _stmt.getText(index = _columnIndexOfMailUserName)
                    }
                    val _tmpMailUserId: String?
                    if (_stmt.isNull(index = _columnIndexOfMailUserId)) {
                        _tmpMailUserId = null
                    } else {
                        _tmpMailUserId = _stmt.getText(index = _columnIndexOfMailUserId)
                    }
                    val _tmpGpUserName: String?
                    if (_stmt.isNull(index = _columnIndexOfGpUserName)) {
                        _tmpGpUserName = null
                    } else {
                        _tmpGpUserName = _stmt.getText(index = _columnIndexOfGpUserName)
                    }
                    val _tmpGpUserId: String?
                    if (_stmt.isNull(index = _columnIndexOfGpUserId)) {
                        _tmpGpUserId = null
                    } else {
                        _tmpGpUserId = _stmt.getText(index = _columnIndexOfGpUserId)
                    }
                    val _tmpSberUserName: String?
                    if (_stmt.isNull(index = _columnIndexOfSberUserName)) {
                        _tmpSberUserName = null
                    } else {
                        _tmpSberUserName = _stmt.getText(index = _columnIndexOfSberUserName)
                    }
                    val _tmpSberUserId: String?
                    if (_stmt.isNull(index = _columnIndexOfSberUserId)) {
                        _tmpSberUserId = null
                    } else {
                        _tmpSberUserId = _stmt.getText(index = _columnIndexOfSberUserId)
                    }
                    val _tmpOkUserName: String?
                    if (_stmt.isNull(index = _columnIndexOfOkUserName)) {
                        _tmpOkUserName = null
                    } else {
                        _tmpOkUserName = _stmt.getText(index = _columnIndexOfOkUserName)
                    }
                    val _tmpOkUserId: String?
                    if (_stmt.isNull(index = _columnIndexOfOkUserId)) {
                        _tmpOkUserId = null
                    } else {
                        _tmpOkUserId = _stmt.getText(index = _columnIndexOfOkUserId)
                    }
                    val _tmpIsMegafon: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(index = _columnIndexOfIsMegafon).toInt()
                    _tmpIsMegafon = _tmp_3 != 0
                    val _tmpPrivacy: String?
                    if (_stmt.isNull(index = _columnIndexOfPrivacy)) {
                        _tmpPrivacy = null
                    } else {
                        _tmpPrivacy = _stmt.getText(index = _columnIndexOfPrivacy)
                    }
                    val _tmpIFollowCount: Int
                    // i_follow_count supplies followCount and my_followers_cnt supplies
                    // followersCount in the constructor call below, and both are narrowed to Int.
                    _tmpIFollowCount = _stmt.getLong(index = _columnIndexOfIFollowCount).toInt()
                    val _tmpMyFollowersCnt: Int
                    _tmpMyFollowersCnt = _stmt.getLong(index = _columnIndexOfMyFollowersCnt).toInt()
                    val _tmpAvatarUrl: String?
                    if (_stmt.isNull(index = _columnIndexOfAvatarUrl)) {
                        _tmpAvatarUrl = null
                    } else {
                        _tmpAvatarUrl = _stmt.getText(index = _columnIndexOfAvatarUrl)
                    }
                    val _tmpCurrency: String?
                    if (_stmt.isNull(index = _columnIndexOfCurrency)) {
                        _tmpCurrency = null
                    } else {
                        _tmpCurrency = _stmt.getText(index = _columnIndexOfCurrency)
                    }
                    val _tmpCountry: String?
                    if (_stmt.isNull(index = _columnIndexOfCountry)) {
                        _tmpCountry = null
                    } else {
                        _tmpCountry = _stmt.getText(index = _columnIndexOfCountry)
                    }
                    val _tmpReviewsCount: Int
                    _tmpReviewsCount = _stmt.getLong(index = _columnIndexOfReviewsCount).toInt()
                    val _tmpHubAbTest: String?
                    if (_stmt.isNull(index = _columnIndexOfHubAbTest)) {
                        _tmpHubAbTest = null
                    } else {
                        _tmpHubAbTest = _stmt.getText(index = _columnIndexOfHubAbTest)
                    }
                    val _tmpBirthDate: String?
                    if (_stmt.isNull(index = _columnIndexOfBirthDate)) {
                        _tmpBirthDate = null
                    } else {
                        _tmpBirthDate = _stmt.getText(index = _columnIndexOfBirthDate)
                    }
                    val _tmpIsLoyalty: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(index = _columnIndexOfIsLoyalty).toInt()
                    _tmpIsLoyalty = _tmp_4 != 0
                    val _tmpMarketingConsentStatus: Int
                    _tmpMarketingConsentStatus = _stmt.getLong(index =
                            _columnIndexOfMarketingConsentStatus).toInt()
                    val _tmpIsActive: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(index = _columnIndexOfIsActive).toInt()
                    _tmpIsActive = _tmp_5 != 0
                    val _tmpTrialOff: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(index = _columnIndexOfTrialOff).toInt()
                    _tmpTrialOff = _tmp_6 != 0
                    val _tmpIsTester: Boolean
                    val _tmp_7: Int
                    _tmp_7 = _stmt.getLong(index = _columnIndexOfIsTester).toInt()
                    _tmpIsTester = _tmp_7 != 0
                    val _tmpPurchasedCount: Int
                    _tmpPurchasedCount = _stmt.getLong(index = _columnIndexOfPurchasedCount).toInt()
                    // Several column names differ from the entity properties they fill.
                    // description fills userAbout and is_temporary_account fills isAutoUser. The
                    // mail_ columns fill mailRuUserName and mailRuUserId, and the gp_ columns fill
                    // googleUserName and googleUserId. avatar_url fills userPicUrl, hub_ab_test
                    // fills abTestHubJson, and marketing_consent_status fills marketingConsent.
                    _result = UserEntity(id = _tmpId, login = _tmpLogin, userAbout =
                            _tmpDescription, firstName = _tmpFirstName, lastName = _tmpLastName,
                            nickname = _tmpNickname, email = _tmpEmail, phone = _tmpPhone,
                            emailConfirmed = _tmpEmailConfirmed, phoneConfirmed = _tmpPhoneConfirmed,
                            phoneCountryCode = _tmpPhoneCountryCode, realBalance = _tmpRealBalance,
                            isAutoUser = _tmpIsTemporaryAccount, biblioType = _tmpBiblioType,
                            vkUserName = _tmpVkUserName, vkUserId = _tmpVkUserId, yandexUserName =
                            _tmpYandexUserName, yandexUserId = _tmpYandexUserId, mailRuUserName =
                            _tmpMailUserName, mailRuUserId = _tmpMailUserId, googleUserName = _tmpGpUserName,
                            googleUserId = _tmpGpUserId, sberUserName = _tmpSberUserName, sberUserId =
                            _tmpSberUserId, okUserName = _tmpOkUserName, okUserId = _tmpOkUserId,
                            isMegafon = _tmpIsMegafon, privacy = _tmpPrivacy, followCount =
                            _tmpIFollowCount, followersCount = _tmpMyFollowersCnt, userPicUrl =
                            _tmpAvatarUrl, currency = _tmpCurrency, country = _tmpCountry,
                            reviewsCount = _tmpReviewsCount, abTestHubJson = _tmpHubAbTest, birthDate =
                            _tmpBirthDate, isLoyalty = _tmpIsLoyalty, marketingConsent =
                            _tmpMarketingConsentStatus, isActive = _tmpIsActive, trialOff =
                            _tmpTrialOff, isTester = _tmpIsTester, purchasedCount =
                            _tmpPurchasedCount)
                }
            } finally {
                // Because this runs in finally, the statement is closed on the row path, on the
                // no-row path and after any thrown exception, so it never outlives this call.
                _stmt.close()
            }
            // Returns the mapped entity, or null when the query found no row.
            return _result
        }

        7 -> {
            // Any argument that is not a String, null included, fails this cast. A String is
            // accepted and the branch returns Unit.
            val text = p1 as String
            return Unit
        }

        8 -> {
            val options = p1 as RequestBuilder<*>
            // Applies a Glide blur with radius 100 and sampling 1, so the image is blurred at its
            // loaded size without being downscaled first. The branch returns the builder that
            // transform produces.
            return options.transform(BlurTransformation(100, 1))
        }

        9 -> {
            // The input object is left unchanged. Data class copy is shallow, so any
            // reference-typed properties are shared between the original and the copy.
            val domain = p1 as MiniBookDomain
            // Only the 18th constructor property is replaced; all others are kept.
            return domain.copy(discountPercent = 0)
        }

        else -> {
            // Selectors outside 0 to 9 land here. As with selector 7, a String argument yields
            // Unit and anything else fails the cast.
            val text = p1 as String
            return Unit
        }
    }
  }
}
