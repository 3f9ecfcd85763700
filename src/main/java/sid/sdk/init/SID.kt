package sid.sdk.init

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import androidx.annotation.MainThread
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.koin.generated.DefaultKy.I1IIIII
import org.koin.generated.DefaultKy.I1IIIII1II
import org.koin.generated.DefaultKy.IIIIII1I1IIIIIIII
import org.koin.generated.DefaultKy.IIIIIIIllIIIIIIII
import org.koin.generated.DefaultKy.IIIIIIl1II1IIIIIIII
import org.koin.generated.DefaultKy.IIIIlIIIIIIlIIIIII
import org.koin.generated.DefaultKy.IIlIIIIIIIIIIlIIII
import org.koin.generated.DefaultKy.e_2
import org.koin.generated.DefaultKy.l1llll1ll
import org.koin.generated.DefaultKy.lIIIIIIIIIIIIlI
import org.koin.generated.DefaultKy.lIlIlll
import org.koin.generated.DefaultKy.lIllllllllIll
import org.koin.generated.DefaultKy.lIllllllllllllIlll
import org.koin.generated.DefaultKy.lll1lllll
import org.koin.generated.DefaultKy.lll1lllllllll
import org.koin.generated.DefaultKy.llllllllllllIllll

import sid.sdk.auth.model.SIDResultModel
import sid.sdk.elk.utils.types.ELKAvatarStatusType
import sid.sdk.elk.utils.types.ELKEventType
import sid.sdk.elk.utils.types.ELKWidgetType
import sid.sdk.global.models.CustomFonts
import sid.sdk.global.models.LinkInformation
import sid.sdk.global.models.OIDCParams
import sid.sdk.global.models.SIDPreferences
import sid.sdk.global.models.StandName
import sid.sdk.global.utils.events.SIDEvents
import sid.sdk.ui.models.SIDPartnerColors
import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.UIColorMode

/**
 * Главный объект SDK
 */
object SID {
    /**
     * Written only by Initializer.initialize and read through isInitialized; there is no path that
     * sets it back to false.
     */
    private var initialized = false

    object Initializer {
        /**
         * Инициализация SDK: регистрация контекста в DI-контейнере и запуск фоновых задач
         */
        @Suppress("UNCHECKED_CAST")
        fun initialize(application: Application) {
            // The container must be fetched and the Context registered before anything below
            // resolves dependencies; the later steps, including the generalRamStorage and
            // authInitializer lookups, depend on it.
            val diContainer = l1llll1ll.if__2
            lIllllllllIll.do__2("DI CONTAINER", "Инициализирован", null, 12)
            // Binds the Context type in the container map to a holder of the Application, so later
            // injected dependencies receive the application context rather than an Activity that
            // can be destroyed and leaked.
            diContainer.do__2.do__2[Context::class] = IIIIIIIllIIIIIIII(application)
            IIlIIIIIIIIIIlIIII.do__2()
            // канал, из которого установлено приложение
            (generalRamStorage as llllllllllllIllll).goto_ = e_2.do__2(application)
            // The storage holder's work is launched on the scope its own component returns, so
            // initialize returns at once and does not wait for that background task to finish.
            val storageHolder = IIIIIIl1II1IIIIIIII.do__2().const_
            (storageHolder.if__2 as IIIIII1I1IIIIIIII).if__2()
                .launch(block = I1IIIII(storageHolder, null) as suspend CoroutineScope.() -> Unit)
            lIlIlll.do__2
            // Reading authInitializer here resolves the injected delegate, so the Context
            // registration above must already be in place.
            val authStorage = authInitializer.do__2.if__2
            (authStorage.for_ as IIIIII1I1IIIIIIII).if__2()
                .launch(block = lIIIIIIIIIIIIlI(authStorage, null) as suspend CoroutineScope.() -> Unit)

            // Set only after every step above has returned; if any of them throws, the flag stays
            // false and every runIfInitialized wrapper keeps rejecting calls, so the SDK is never
            // half-marked ready.
            initialized = true
        }

        private val generalRamStorage: IIIIlIIIIIIlIIIIII by inject()
        private val authInitializer: lIllllllllllllIlll by inject()
    }

    object Login {

        /**
         * Создаёт Uri для входа (устаревший вариант createLoginUri)
         */
        @Deprecated(
            message = "Используйте createLoginUri вместо createUriForLogin.",
            replaceWith = ReplaceWith(
                expression = "createLoginUri(scope, state, nonce, redirectUri, customTabRedirectUri, codeChallenge, codeChallengeMethod, uriScheme, loginHint)"
            )
        )
        /**
         * The clientId parameter is accepted for source compatibility but is not forwarded; the
         * call is identical to createLoginUri with the same remaining arguments.
         */
        fun createUriForLogin(
            clientId: String,
            scope: String,
            state: String,
            nonce: String,
            redirectUri: String,
            customTabRedirectUri: String? = null,
            codeChallenge: String? = null,
            codeChallengeMethod: String? = null,
            uriScheme: String? = null,
            loginHint: String? = null
        ): Uri = SID.runIfInitialized {
            // clientId is deliberately absent from this argument list, so callers cannot change
            // the produced Uri through it.
            sdk.sid.login.Login.createUriForLogin(
                scope,
                state,
                nonce,
                redirectUri,
                customTabRedirectUri,
                codeChallenge,
                codeChallengeMethod,
                uriScheme,
                loginHint
            )
        }


        /**
         * Этот метод нужен для создания Uri для открытия Login page ID в разных способах авторизации
         *
         * @param scope - ключ scope
         * @param state - стейт в виде хэша
         * @param nonce - нонс в виде хэша
         * @param redirectUri - шлюз
         * @param customTabRedirectUri - кастом шлюз
         * @param codeChallenge - challenge для получение кода PKCE
         * @param codeChallengeMethod - метод для получение кода PKCE ( можно S256 или plain )
         * @param uriScheme - ваша URI схема для которой вы активировали seamless логин ( пример myscheme://callback )
         * @param loginHint - аутентификационная подсказка в виде номера телефона
         *
         */
        fun createLoginUri(
            scope: String,
            state: String,
            nonce: String,
            redirectUri: String,
            customTabRedirectUri: String? = null,
            codeChallenge: String? = null,
            codeChallengeMethod: String? = null,
            uriScheme: String? = null,
            loginHint: String? = null
        ): Uri = SID.runIfInitialized {
            sdk.sid.login.Login.createUriForLogin(
                scope,
                state,
                nonce,
                redirectUri,
                customTabRedirectUri,
                codeChallenge,
                codeChallengeMethod,
                uriScheme,
                loginHint
            )
        }

        /**
         * Функция позволяет обработать seamless ссылку
         * @return схема или null
         */
        fun getSeamlessUriScheme(uri: Uri): String? = SID.runIfInitialized {
            sdk.sid.login.Login.getSeamlessUriScheme(uri)
        }

        /**
         * Возвращает результат авторизации из Intent
         */
        fun getIDAuthResult(intent: Intent): SIDResultModel = SID.runIfInitialized {
            sdk.sid.login.Login.getIDAuthResult(intent)
        }

        /**
         * Открывает страницу входа в WebView
         * @param activity - активити
         * @param uri - ссылка для входа
         */
        fun loginWithIDToWebView(activity: Activity, uri: Uri): Boolean = SID.runIfInitialized {
            sdk.sid.login.Login.loginWithIDToWebView(activity, uri)
        }

        /**
         * Запускает вход через ID
         *
         * @param activity - FragmentActivity, из которой запускается вход
         * @param uri - ссылка для перехода в приложение через ID.
         */
        @MainThread
        fun loginWithID(activity: FragmentActivity, uri: Uri): Boolean? = SID.runIfInitialized {
            sdk.sid.login.Login.loginWithID(activity, uri)
        }

        /**
         * Запускает вход через ID в Custom Tab
         *
         * @param context - контекст
         * @param uri - ссылка для перехода в приложение через ID.
         */
        @MainThread
        fun loginWithIDToCustomTab(context: Context, uri: Uri): Boolean = SID.runIfInitialized {
            sdk.sid.login.Login.loginWithIDToCustomTab(context, uri)
        }

        /**
         * Функция позволяет автоматически авторизоваться в приложении.
         * @param context - контекст
         * @param uri - ссылка для автологина
         */
        fun autoAuth(context: Context, uri: Uri): Boolean = SID.runIfInitialized {
            // The result is always true once the SDK is initialized, whatever login does with the
            // uri; the return value does not report whether the login succeeded.
            loginWhitTelephone(context, uri)
            true
        }

        @MainThread
        internal fun loginWhitTelephone(context: Context, uri: Uri) {
            SID.runIfInitialized {
                sdk.sid.login.Login.login(context, uri)
            }
        }

        /**
         * Stays null until createLoginManager is called; until then manager builds a fresh
         * PROM-stand instance on every read instead of caching one.
         */
        private var loginManager: lll1lllll? = null

        // существующий менеджер входа или новый для стенда PROM
        private val manager: lll1lllll
            get() = loginManager ?: createLoginManagerInside(StandName.PROM)

        /**
         * Evaluated on each access rather than cached, so it reflects the configuration current at
         * the moment of reading.
         */
        private val isNewAuth: Boolean
            get() = configInteractor.if__2().new_.try_()

        /**
         * Возвращает результат авторизации по ссылке шлюза
         * @param uri - ссылка шлюза
         */
        internal fun getIDAuthResult(uri: Uri): SIDResultModel = SID.runIfInitialized {
            sdk.sid.login.Login.getIDAuthResultWebView(uri)
        }

        internal fun isSuccessResultWebView(uri: Uri): Boolean = SID.runIfInitialized {
            sdk.sid.login.Login.isSuccessResultWebView(uri)
        }

        @MainThread
        internal fun loginApp2App(context: Context, uri: Uri): Boolean = SID.runIfInitialized {
            // Same path as autoAuth: it always returns true when initialized, regardless of the
            // outcome of the login.
            loginWhitTelephone(context, uri)
            true
        }

        /**
         * Функция позволяет сохранить идентификатор пользователя в SDK.
         * @param userID - идентификатор пользователя
         */
        internal fun setUserID(userID: String) {
            SID.runIfInitialized {
                sdk.sid.login.Login.setUserID(userID)
            }
        }

        /**
         * Функция позволяет создать менеджер входа для указанного стенда
         */
        internal fun createLoginManager(
            stand: StandName
        ) {
            SID.runIfInitialized {
                // Replaces any manager created earlier; later reads of manager use this stand
                // instead of the PROM default.
                loginManager = createLoginManagerInside(stand)
            }
        }

        /**
         * Wrapped in runIfInitialized, so the default manager getter also requires the SDK to be
         * initialized before it can build an instance.
         */
        private fun createLoginManagerInside(stand: StandName): lll1lllll = SID.runIfInitialized {
            lll1lllll(stand)
        }

        private val authInitializer: lIllllllllllllIlll by inject()
        private val generalRamStorage: IIIIlIIIIIIlIIIIII by inject()
        private val configInteractor: I1IIIII1II by inject()

        fun logout() {
            SID.runIfInitialized {
                sdk.sid.login.Login.logout()
            }
        }

        /**
         * Выполняет переавторизацию через ID
         */
        fun reLoginAuthELKLite(activity: FragmentActivity, uri: Uri) {
            SID.runIfInitialized {
                sdk.sid.login.Login.reLoginAuthELKLite(activity, uri)
            }
        }

        /**
         * Передаёт сведения о входе через сторонний сервис авторизации
         * @param nameAuthService - название сервиса авторизации
         * @param isSuccess - успешен ли вход
         * @param isUserNew - новый ли пользователь
         */
        fun sendOtherAuth(nameAuthService: String, isSuccess: Boolean = true, isUserNew: Boolean? = null) {
            SID.runIfInitialized {
                sdk.sid.login.Login.sendOtherAuth(nameAuthService, isSuccess, isUserNew)
            }
        }
    }

    /**
     * Read-only view of the flag; it becomes true once initialize has finished every one of its
     * steps.
     */
    val isInitialized: Boolean
        get() = initialized

    object AppToken {
        fun checkAppTokenForValid() {
            SID.runIfInitialized {
                getClientToken.checkAppTokenForValid()
            }
        }

        /**
         * Public entry point; the re-login variant below takes the same arguments but is internal
         * to the SDK.
         */
        fun goToPartnerSSO(currentActivity: FragmentActivity, linkInformation: LinkInformation) {
            SID.runIfInitialized {
                AuthInitializerELKForAppToken.goToPartnerSSO(currentActivity, linkInformation)
            }
        }

        internal fun goToPartnerSSOReLogin(
            currentActivity: FragmentActivity,
            linkInformation: LinkInformation,
        ) {
            SID.runIfInitialized {
                AuthInitializerELKForAppToken.goToPartnerSSOReLogin(currentActivity, linkInformation)
            }
        }

        fun updateAppToken(oidcParams: OIDCParams) {
            SID.runIfInitialized {
                AuthInitializerELKForAppToken.updateAppToken(oidcParams)
            }
        }
    }

    object ELK {

        @Deprecated(
            level = DeprecationLevel.WARNING,
            message = "Используйте SID.Settings.setUIPreferences вместо setCustomFonts.",
            replaceWith = ReplaceWith(
                expression = "SID.Settings.setUIPreferences(preferences = SIDPreferences(fonts = SIDFonts(customFonts.semiBoldResID, customFonts.mediumResID)))",
                imports = ["sid.sdk.global.models.SIDPreferences", "sid.sdk.global.models.SIDFonts"]
            )
        )
        /**
         * Установка пользовательских шрифтов
         * @param customFonts - набор шрифтов
         */
        fun setCustomFonts(customFonts: CustomFonts) {
            SID.runIfInitialized {
                // The fonts go to the same storage that setUIPreferences writes to, so whichever
                // of the two is called last wins.
                com.serverside.services.StorageRepository.setCustomFonts(customFonts)
            }
        }

        /**
         * Переключить режим отображения
         */
        fun setUIMode(uiColorMode: UIColorMode) {
            SID.runIfInitialized {
                com.serverside.services.StorageRepository.setUIColorMode(uiColorMode)
            }
        }

        /**
         * Принудительное обновление виджетов на контенте в главном экране
         */
        fun updateWidgets() {
            SID.runIfInitialized {
                EventsBuilder.updateWidgets()
            }
        }

        /**
         * Функция позволяет получить изображение из кэша по заданному URL
         *@param url - Ссылка на изображение
         */
        suspend fun getPictureFromCache(url: String): Bitmap? =
            SID.runIfInitializedSuspend {
                getClientToken.getPictureFromCache(url)
            }

        /**
         * Функция позволяет получить изображение из кэша по заданному URL
         *@param url - Ссылка на изображение
         *@param result - лямбда на которую придет изображение из кэша
         */
        fun getPictureFromCache(url: String, result: (bitmap: Bitmap?) -> Unit) {
            // The callback variant hands result straight to the cache lookup; this method returns
            // before the bitmap is delivered, and the bitmap may be null.
            SID.runIfInitialized {
                getClientToken.getPictureFromCache(url, result)
            }
        }

        /**
         * Функция добавления пользовательского компонента
         * @param elementName - название компонента в JSON объекте
         * @param filterCondition - фильтр поиска определенных данных
         * @param entityConvertor - блок возвращающий преобразованные данные
         * @param shimmer - отрисовка UI уже в процессе запроса данных
         * @param content - отрисовка UI после получения и преобразования данных
         */
        fun <T> addCustomElement(
            elementName: String,
            filterCondition: (entity: T) -> Boolean,
            entityConvertor: (entity: ELKCustomElement<*>) -> T,
            shimmer: @Composable BoxScope.(modifier: Modifier) -> Unit,
            content: @Composable BoxScope.(entity: T, colors: SIDPartnerColors, modifier: Modifier, onAnalytic: () -> Unit) -> Unit
        ) {
            // Unlike the other public entry points, this is not wrapped in runIfInitialized; it
            // writes directly into the registry obtained below.
            val customElement = ELKCustomElement(
                elementName = elementName,
                entityConvertor = entityConvertor,
                filterCondition = filterCondition,
                shimmer = shimmer,
                content = content,
            )
            // The cast assumes the registry component holds this concrete type; any other type
            // would fail here with a ClassCastException.
            val elementRegistry = IIIIIIl1II1IIIIIIII.do__2().throw_.do__2 as lll1lllllllll
            // Keyed by elementName, so registering the same name again replaces the earlier
            // element rather than adding a second one.
            elementRegistry.return_[elementName] = customElement
        }
    }

    object Events {
        private val authInitializer: lIllllllllllllIlll by inject()

        /**
         * Подписка на события SDK
         * @param owner - LifecycleOwner объект, для которого должно происходить отслеживание событий
         * @param events - Лямбда в которую приходят пришедшие события
         */
        fun subscribeForEvents(owner: LifecycleOwner, events: (SIDEvents) -> Unit) {
            // Subscription is bound to owner, so delivery of events follows that lifecycle rather
            // than continuing for the life of the process.
            SID.runIfInitialized {
                com.serverside.services.EventRegistrar.subscribe(owner, events = events)
            }
        }

        /**
         * Отправка события ELK
         * @param eventType - Тип события
         * @param widgetType - ELK объект
         * @param widgetName - Имя виджета
         * @param status - Статус
         * @param avatar - Статус аватара
         */
        fun sendElkEvent(
            eventType: ELKEventType,
            widgetType: ELKWidgetType,
            widgetName: String? = null,
            status: String? = null,
            avatar: ELKAvatarStatusType = ELKAvatarStatusType.NOTHING
        ) {
            // The avatar defaults to NOTHING and the widget name and status to null when the
            // caller omits them.
            SID.runIfInitialized {
                EventsBuilder.sendELKEvent(
                    type = eventType,
                    widget = widgetType,
                    customName = widgetName,
                    status = status,
                    avatarStatus = avatar
                )
            }
        }

    }

    object Settings {

        private val generalRamStorage: IIIIlIIIIIIlIIIIII by inject()

        /**
         * Функция для установки основных настроек
         * @param clientID - идентификатор клиента
         * @param userID - идентификатор пользователя
         * @param partnerName - Имя вашей организации
         * @param partnerProfileUrl - Ссылка куда попадет пользователь при нажатии на кнопку в профиле
         * @param stand - Выбор стенда
         */
        fun setMainSettings(
            clientID: String? = null,
            userID: String? = null,
            partnerName: String? = null,
            partnerProfileUrl: String? = null,
            stand: StandName? = null
        ) {
            // All arguments are nullable and passed through as they are; whether a null keeps or
            // clears a stored value is decided by setBrandingInformation.
            SID.runIfInitialized {
                brandingRepository.setBrandingInformation(
                    userID = userID,
                    clientID = clientID,
                    standName = stand,
                    partnerName = partnerName,
                    partnerProfileLink = partnerProfileUrl
                )
            }
        }

        /**
        Функция установки настроек пользовательского интерфейса
         * @param preferences - Объект настроек интерфейсов
         */
        fun setUIPreferences(preferences: SIDPreferences) {
            SID.runIfInitialized {
                // A null colour mode in the preferences falls back to FOLLOW_SYSTEM, so passing
                // preferences without a mode resets any mode set earlier.
                com.serverside.services.StorageRepository.setUIColorMode(
                    preferences.uIColorMode ?: UIColorMode.FOLLOW_SYSTEM
                )
                // Only the h1Regular and labelMedium fonts are passed on, as the two positional
                // CustomFonts arguments; any other font fields in preferences are not applied
                // here.
                com.serverside.services.StorageRepository.setCustomFonts(
                    CustomFonts(
                        preferences.fonts.h1Regular,
                        preferences.fonts.labelMedium
                    )
                )
            }
        }
    }
}
