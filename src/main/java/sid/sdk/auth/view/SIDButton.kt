/*
 * Draws a sign-in button as a FrameLayout around one inflated TextView that shows an animated logo
 * and a label. The constructor's init block runs initServices first, then launches a coroutine
 * job. initServices binds a custom tabs service, binds an external service unless the short-label
 * variant is chosen, reads styled attributes and builds the background. Every appearance setting
 * comes from the optional SIDButtonModel first and falls back to XML attributes. onMeasure sizes
 * the logo and text from a clamped height, onDraw sends one analytics event, and
 * onDetachedFromWindow tears down the job, callbacks, bindings and observers.
 */
package sid.sdk.auth.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.transition.TransitionManager
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabsClient
import androidx.compose.animation.ConcatHashHelpers
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import java.util.Observer
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.generated.DefaultKy.II1IIII
import org.koin.generated.DefaultKy.II1IIIIII
import org.koin.generated.DefaultKy.II1IIIIIIIIIII1III
import org.koin.generated.DefaultKy.II1IIIIIIIIIl1IIII
import org.koin.generated.DefaultKy.III1IIIIII1IIIII
import org.koin.generated.DefaultKy.III1IIIIl1IIIII
import org.koin.generated.DefaultKy.IIII1IIII1IIIIII
import org.koin.generated.DefaultKy.IIII1IIIII1IIIII
import org.koin.generated.DefaultKy.IIII1IIIIIIlI1IIIII
import org.koin.generated.DefaultKy.IIIII1III
import org.koin.generated.DefaultKy.IIIIII1I1IIIIIIII
import org.koin.generated.DefaultKy.IIIIIIIIIII1III
import org.koin.generated.DefaultKy.IIIIlIIIIIIlIIIIII
import org.koin.generated.DefaultKy.IIIlIIIIIII
import org.koin.generated.DefaultKy.IIlIIIIIIIIIIlIII
import org.koin.generated.DefaultKy.IlIIIII
import org.koin.generated.DefaultKy.IlIIIIIIIIIIII
import org.koin.generated.DefaultKy.l1IIIIIIIIIII1I
import org.koin.generated.DefaultKy.lI1llll1ll
import org.koin.generated.DefaultKy.lIllllllllIll
import org.koin.generated.DefaultKy.ll1lllllllIl1lll
import org.koin.generated.DefaultKy.lllI1lllllll1llll
import org.koin.generated.DefaultKy.lllIlllllllllllll
import org.koin.generated.DefaultKy.llll1Il1lllll
import org.koin.generated.DefaultKy.llllllIllIlllllll
import org.koin.generated.DefaultKy.lllllllIlllllll
import org.koin.generated.DefaultKy.llllllllllllIllll
import sid.sdk.auth.R
import sid.sdk.auth.model.ButtonText
import sid.sdk.auth.model.ButtonType
import sid.sdk.auth.model.SIDButtonModel

class SIDButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val model: SIDButtonModel? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in initServices, which runs from init before anything else, and read again by
     * onMeasure and resolveButtonText, so it must stay readable for as long as the view can be
     * measured.
     */
    private lateinit var styleAttributes: TypedArray
    /**
     * These five collaborators are built on first access under a lock, from the initializer
     * objects handed to lazy; scope is the first one touched, in init.
     */
    private val presenter: ll1lllllllIl1lll by lazy(LazyThreadSafetyMode.SYNCHRONIZED, II1IIIIII.do__2)
    private val analytics: llllllIllIlllllll by lazy(LazyThreadSafetyMode.SYNCHRONIZED, III1IIIIII1IIIII.do__2)
    private val settings: IIIIlIIIIIIlIIIIII by lazy(LazyThreadSafetyMode.SYNCHRONIZED, II1IIII.do__2)
    private val crs: IIIlIIIIIII by lazy(LazyThreadSafetyMode.SYNCHRONIZED, IlIIIIIIIIIIII.do__2)
    private val scope: IIlIIIIIIIIIIlIII by lazy(LazyThreadSafetyMode.SYNCHRONIZED, II1IIIIIIIIIII1III.do__2)
    /**
     * Stays null if initServices throws before the assignment; otherwise it is kept even when no
     * package was found to bind, and on detach it is passed with this view to II1IIIIIIIIIl1IIII.
     */
    private var customTabsConnection: lllllllIlllllll? = null
    /**
     * Its do__2 flag holds the result of bindService; while it is true, onDraw keeps animating,
     * the analytics event is held back and updateLoginAsText does not show text.
     */
    private val serviceConnection = lllI1lllllll1llll(this)
    /**
     * Starts from the model or attribute in initServices and is changed by setLoaderState; while
     * true, onDraw restarts the logo animation and updateLoginAsText leaves the label alone.
     */
    private var loading = false
    /**
     * Posted to the handler so the logo starts on a later UI pass rather than inside onDraw or
     * setLoaderState; it is removed on detach.
     */
    private val animationRunnable = Runnable {
        (sidLoginTextView.compoundDrawablesRelative[0] as? Animatable)?.start()
    }
    /**
     * Limits the analytics event to one per attachment; onDetachedFromWindow resets it, so
     * reattaching sends a new event.
     */
    private var eventSent = false
    /**
     * Filled with the real display size in initServices; if nothing fills it, widthPixels stays 0
     * and it is replaced by the resources metrics.
     */
    private var displayMetrics: DisplayMetrics = DisplayMetrics()
    /**
     * Final width chosen in onMeasure and passed to super as an EXACTLY spec.
     */
    private var buttonWidth: Int = 0
    /**
     * Gap between logo and label; onMeasure also adds it to the desired width.
     */
    private val logoPadding = resources.getDimensionPixelSize(R.dimen.sid_logo_padding)
    /**
     * Once its changed flag is set, setVisibility ignores VISIBLE requests and setHideObserver
     * notifies new observers at once.
     */
    private val hideObservable = IIIII1III()
    private val stateListener = IIII1IIIIIIlI1IIIII(this)
    private lateinit var sidLoginTextView: TextView
    /**
     * Label from resolveButtonText; updateLoginAsText may replace it with a user-name form.
     */
    private var buttonText: String? = null
    private var userName: String? = null
    private var launchJob: Job? = null

    /**
     * initServices runs before the launch so the inflated text view, attributes and bindings exist
     * before the job starts.
     */
    init {
        initServices(context, attrs)
        // Background job of the button in the SDK coroutine scope, cancelled on detach.
        launchJob = (scope as IIIIII1I1IIIIIIII).do__2().launch(
            block = IlIIIII(this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Queues the external-service unbind; the flag check inside postStateUpdate stops a second
        // queued run from unbinding again.
        postStateUpdate()
        loading = false
        launchJob?.cancel()
        eventSent = false

        // Drops any pending logo start so the runnable does not act after detach.
        handler?.removeCallbacks(animationRunnable)
        customTabsConnection?.let {
            II1IIIIIIIIIl1IIII(it, this)
        }
        // Removes observers added through setHideObserver; java.util.Observable.deleteObservers
        // leaves the changed flag as it is.
        hideObservable.deleteObservers()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The logo animates while loading, while the external service is bound, or while the label
        // is empty; the callback object is registered on the drawable and the start itself is
        // posted.
        if (loading || serviceConnection.do__2 || sidLoginTextView.text.isEmpty()) {
            AnimatedVectorDrawableCompat.registerAnimationCallback(
                sidLoginTextView.compoundDrawablesRelative[0],
                lllIlllllllllllll(this)
            )
            handler?.post(animationRunnable)
        }
        // Runs only when the external service is not bound, so a draw made while it is bound
        // leaves the event for a later draw after postStateUpdate clears the flag.
        if (!eventSent && !serviceConnection.do__2) {
            eventSent = true
            val standStorage = presenter.if__2 as llllllllllllIllll
            // The arguments, in order, are the version label, values read from standStorage and
            // IIIIIIIIIII1III, presenter.for_'s new_, one of two encoded strings chosen by
            // llll1Il1lllll.do__3 and passed through III1IIIIl1IIIII.try_, standStorage.goto_, its
            // flag as "1" or "0", and the source tag "BUTTON".
            val event = IIII1IIIII1IIIII(
                "android_1.8.17",
                standStorage.if__2(),
                IIIIIIIIIII1III.if__2(),
                (presenter.for_ as lI1llll1ll).new_,
                III1IIIIl1IIIII.try_(
                    if (llll1Il1lllll.do__3()) {
                        "63324a7662413d3d"
                    } else {
                        "626d39755a513d3d"
                    }
                ),
                standStorage.goto_,
                if (standStorage.this_) {
                    "1"
                } else {
                    "0"
                },
                "BUTTON"
            )
            presenter.do__2.do__2(event)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var suggestedWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        var suggestedHeightSize = MeasureSpec.getSize(heightMeasureSpec)
        model?.height?.let { suggestedHeightSize = pxFromDp(it.toInt().toFloat()) }
        val minHeight = resources.getDimensionPixelSize(R.dimen.sid_min_height)
        val maxHeight = resources.getDimensionPixelSize(R.dimen.sid_max_height)
        var mixedHeight: Int
        val modelHeight = model?.height
        // Height priority is the model's dp height, then the minimum height for WRAP_CONTENT, then
        // the size from the parent's spec.
        if (modelHeight != null) {
            mixedHeight = pxFromDp(modelHeight.toInt().toFloat())
        } else {
            mixedHeight = if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                minHeight
            } else {
                suggestedHeightSize
            }
        }
        // Clamps the height into [minHeight, maxHeight]; with, say, 40 and 56 px, a request of 30
        // becomes 40 and a request of 90 becomes 56.
        mixedHeight = min(max(mixedHeight, minHeight), maxHeight)
        val smallBorder = resources.getDimensionPixelSize(R.dimen.sid_medium_border_height)
        val largeBorder = resources.getDimensionPixelSize(R.dimen.sid_large_border_height)
        val logoWithTextTextResource: Int
        val textSize: Float
        // Below smallBorder the button uses the 16dp logo at 14sp, from smallBorder up to but not
        // including largeBorder the 22dp logo at 14sp, and from largeBorder up the 26dp logo at
        // 16sp.
        when {
            mixedHeight < smallBorder -> {
                logoWithTextTextResource = R.drawable.ic_sid_anim_sb_logo_16dp
                textSize = 14f
            }

            smallBorder <= mixedHeight && mixedHeight < largeBorder -> {
                logoWithTextTextResource = R.drawable.ic_sid_anim_sb_logo_22dp
                textSize = 14f
            }

            else -> {
                logoWithTextTextResource = R.drawable.ic_sid_anim_sb_logo_26dp
                textSize = 16f
            }
        }
        val logoWithTextTextDrawable =
            AppCompatResources.getDrawable(
                context,
                logoWithTextTextResource
            )

        val type = model?.type?.buttonType ?: styleAttributes.getInt(
            R.styleable.SIDButton_sidButtonType,
            ButtonType.DEFAULT_TYPE.buttonType
        )

        // The white type puts a primary-coloured logo on a transparent fill, and every other type
        // puts a white logo on the primary fill; mutate keeps the tint off other users of the same
        // drawable resource.
        if (type == ButtonType.WHITE_TYPE.buttonType) {
            DrawableCompat.setTint(
                logoWithTextTextDrawable!!.mutate(),
                ContextCompat.getColor(
                    context,
                    R.color.color_sid_button_primary
                )
            )
        } else {
            DrawableCompat.setTint(
                logoWithTextTextDrawable!!.mutate(),
                ContextCompat.getColor(
                    context,
                    R.color.color_sid_button_white
                )
            )
        }
        sidLoginTextView.textSize = textSize
        // Pixel width of the resolved label at the new text size, or 0 if there is no paint.
        val fontRect = sidLoginTextView.paint?.measureText(resolveButtonText(styleAttributes))?.toInt() ?: 0

        // Three logo widths plus the label and the padding; for example, a 52 px logo, a 200 px
        // label and 16 px of padding give 156 + 200 + 16 = 372.
        val desiredWidth = logoWithTextTextDrawable!!.intrinsicWidth * 3 + fontRect + logoPadding
        // Covers MATCH_PARENT and 0 widths. When the margins leave less than desiredWidth of the
        // screen, the width is pinned to desiredWidth and the params are reassigned so the change
        // takes effect. On a 1080 px screen with a 372 px desired width, this happens once the
        // margins total more than 708 px.
        if (layoutParams.width == LayoutParams.MATCH_PARENT || layoutParams.width == 0) {
            // Takes the larger of the start and left margins, treating params without margins as
            // 0.
            val leftMargin = max((layoutParams as? MarginLayoutParams)?.marginStart ?: 0, (layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
            val rightMargin = max((layoutParams as? MarginLayoutParams)?.marginEnd ?: 0, (layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
            if (leftMargin + rightMargin > displayMetrics.widthPixels - desiredWidth) {
                layoutParams.width = desiredWidth
                this.layoutParams = layoutParams
            }
        }
        // Width priority is the model's dp width, then desiredWidth for WRAP_CONTENT, then the
        // size from the parent's spec; the next line never lets it fall below desiredWidth.
        val modelWidth = model?.width
        if (modelWidth != null) {
            suggestedWidthSize = pxFromDp(modelWidth.toInt().toFloat())
        } else if (this.layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            suggestedWidthSize = desiredWidth
        }
        val logoWithTextWidth = max(suggestedWidthSize, desiredWidth)
        buttonWidth = logoWithTextWidth
        // Caps the label at the wider of the current and computed widths minus two logo widths,
        // for example 372 - 104 = 268.
        val remainingSpace = max(width, logoWithTextWidth) - logoWithTextTextDrawable!!.intrinsicWidth * 2
        sidLoginTextView.maxWidth = remainingSpace
        // Only the first measure installs the logo; later passes build a new tinted drawable but
        // keep the installed one, so a later height change does not swap the logo size.
        if (sidLoginTextView.compoundDrawablesRelative[0] == null) {
            sidLoginTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(logoWithTextTextDrawable, null, null, null)

            val text = model?.text?.textType ?: styleAttributes.getInt(
                R.styleable.SIDButton_sidButtonText,
                ButtonText.LOGIN.textType
            )
            // The short variant, which never binds the external service, gets its label here;
            // other variants get theirs from updateLoginAsText.
            if (text == ButtonText.LOGIN_SHORT.textType) {
                (sidLoginTextView.compoundDrawablesRelative[0] as? Animatable)?.start()
                sidLoginTextView.text = buttonText
                sidLoginTextView.compoundDrawablePadding = logoPadding
            }
        }
        // Exact specs make FrameLayout measure its child against the computed size rather than the
        // parent's suggestion.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(buttonWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(mixedHeight, MeasureSpec.EXACTLY)
        )
    }

    fun setHideObserver(observer: Observer) {
        hideObservable.addObserver(observer)
        lIllllllllIll.do__2(
            "SIDButton",
            "Set observer with observable state ${hideObservable.hasChanged()}"
        )
        // java.util.Observable.notifyObservers clears the changed flag before notifying, so after
        // this late notification setVisibility accepts VISIBLE again.
        if (hideObservable.hasChanged()) {
            lIllllllllIll.do__2(
                "SIDButton",
                "Start hide from set observer"
            )
            hideObservable.notifyObservers()
        }

    }

    /**
     * Turning loading on hides the label, removes the padding and starts the logo inside a delayed
     * transition; turning it off only re-enables the view and leaves the label empty here.
     */
    fun setLoaderState(isLoading: Boolean) {
        loading = isLoading
        isEnabled = !isLoading
        val button = sidLoginTextView
        val drawable = button.compoundDrawablesRelative[0]
        if (loading) {
            TransitionManager.beginDelayedTransition(this)
            AnimatedVectorDrawableCompat.registerAnimationCallback(drawable, lllIlllllllllllll(this))
            handler?.post(animationRunnable)
            button.text = null
            button.compoundDrawablePadding = 0
        }
    }

    override fun setVisibility(visibility: Int) {
        // A VISIBLE request is dropped while a hide is pending, and the crs flag forces GONE
        // whatever value is requested.
        if (visibility == VISIBLE && hideObservable.hasChanged()) return
        if ((crs as IIII1IIII1IIIIII).try_.value) {
            super.setVisibility(GONE)
        } else {
            super.setVisibility(visibility)
        }
    }

    fun initServices(context: Context, attrs: AttributeSet?) {
        // A failure to bind the custom tabs service is logged and construction continues.
        try {
            val applicationContext = context.applicationContext
            val connection = lllllllIlllllll()
            // Binds only when l1IIIIIIIIIII1I.do__3 returns a package name.
            l1IIIIIIIIIII1I.do__3(applicationContext, null)?.let { nonNullPackage ->
                CustomTabsClient.bindCustomTabsService(
                    applicationContext,
                    nonNullPackage,
                    connection
                )
            }
            customTabsConnection = connection
        } catch (t: Throwable) {
            Log.e("SIDButton", t.message.toString(), t)
        }

        // Inflation must come before the findViewById call below, which reads sid_login_text_view.
        LayoutInflater.from(context).inflate(R.layout.sid_button_layout, this)

        // With the default style attribute and resource both 0, only values from attrs and the
        // theme apply.
        styleAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.SIDButton,
            0,
            0
        )

        // The package and action come from III1IIIIl1IIIII.try_ applied to encoded strings.
        val externalIntent = Intent().apply {
            `package` = III1IIIIl1IIIII.try_("636e557563324a6c636d4a68626d747462324a706247553d")
            action = III1IIIIl1IIIII.try_("636e557563324a6c636d4a68626d7375625739696157786c4c6e4e695a584a705a43354e51564e4c583035425455553d")
        }

        val useImplicitIntent =
            model?.text?.textType ?: styleAttributes.getInt(
                R.styleable.SIDButton_sidButtonText,
                ButtonText.LOGIN.textType
            )

        // Skipped for LOGIN_SHORT. On a SecurityException the flag keeps its earlier value, which
        // is false on construction.
        if (useImplicitIntent != ButtonText.LOGIN_SHORT.textType) {
            try {
                serviceConnection.do__2 =
                    this.context.applicationContext.bindService(
                        externalIntent,
                        serviceConnection,
                        Context.BIND_AUTO_CREATE
                    )
            } catch (e: SecurityException) {
                Log.e("SIDButton", "startLoadingMaskData: ", e)
            }
        }

        sidLoginTextView = findViewById(R.id.sid_login_text_view)

        val buttonBackground = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // A model radius is converted from dp, while the attribute dimension is already in
            // pixels; the default of 0 gives square corners.
            cornerRadius = model?.cornerRadius?.let {
                pxFromDp(it.toInt().toFloat()).toFloat()
            } ?: styleAttributes.getDimension(
                R.styleable.SIDButton_sidButtonCornerRadius,
                0f
            )
        }

        val type = model?.type?.buttonType ?: styleAttributes.getInt(
            R.styleable.SIDButton_sidButtonType,
            ButtonType.DEFAULT_TYPE.buttonType
        )

        // The white type gets a transparent fill with a 3 px stroke, coloured from the model, then
        // the attribute, then grey.
        if (type == ButtonType.WHITE_TYPE.buttonType) {
            buttonBackground.setColor(
                ContextCompat.getColor(
                    context,
                    android.R.color.transparent
                )
            )
            buttonBackground.setStroke(
                3,
                model?.strokeColor ?: styleAttributes.getColor(
                    R.styleable.SIDButton_sidButtonStrokeColor,
                    ContextCompat.getColor(
                        context,
                        R.color.color_sid_button_grey
                    )
                )
            )
        } else {
            buttonBackground.setColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_sid_button_primary
                )
            )
        }

        background = buttonBackground

        // From API 30 the context's display is used; below that, only an Activity context can
        // supply real metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.context.display?.getRealMetrics(displayMetrics)
        } else {
            if (this.context is Activity) {
                (this.context as Activity).windowManager.defaultDisplay.getRealMetrics(
                    displayMetrics
                )
            }
        }

        if (displayMetrics.widthPixels == 0) {
            displayMetrics = resources.displayMetrics
        }

        // The white type keeps the platform text appearance, and other types get white text.
        if (model?.type?.buttonType ?: styleAttributes.getInt(
                R.styleable.SIDButton_sidButtonType,
                ButtonType.DEFAULT_TYPE.buttonType
            ) == ButtonType.WHITE_TYPE.buttonType
        ) {
            TextViewCompat.setTextAppearance(sidLoginTextView, android.R.style.TextAppearance)
        } else {
            sidLoginTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_sid_button_white
                )
            )
        }
        sidLoginTextView.alpha = 1f
        sidLoginTextView.isAllCaps = false
        buttonText = resolveButtonText(styleAttributes)
        // The talkback string is formatted with the resolved label.
        contentDescription =
            String.format(resources.getString(R.string.sid_talkback_click_text), buttonText)
        // The initial loader state also decides whether the view starts enabled.
        loading = model?.buttonLoader ?: styleAttributes.getBoolean(
            R.styleable.SIDButton_sidButtonLoader,
            false
        )
        isEnabled = !loading
    }

    /**
     * Maps the text type from the model or attribute to a string resource and passes it through
     * III1IIIIl1IIIII.try_; any unknown value falls back to LOGIN.
     */
    fun resolveButtonText(array: TypedArray): String {
        val text = model?.text?.textType ?: array.getInt(
            R.styleable.SIDButton_sidButtonText,
            ButtonText.LOGIN.textType
        )

        return if (text == ButtonText.LOGIN_SHORT.textType) {
            III1IIIIl1IIIII.try_(resources.getString(ButtonText.LOGIN_SHORT.resID))
        } else if (text == ButtonText.CONTINUE.textType) {
            III1IIIIl1IIIII.try_(resources.getString(ButtonText.CONTINUE.resID))
        } else if (text == ButtonText.FILL.textType) {
            III1IIIIl1IIIII.try_(resources.getString(ButtonText.FILL.resID))
        } else {
            III1IIIIl1IIIII.try_(resources.getString(ButtonText.LOGIN.resID))
        }
    }

    fun setUserName(userName: String?) {
        // The unbind is queued even when the name is then rejected.
        postStateUpdate()
        // Rejects null, blank and the literal text "null"; an accepted name also sets the settings
        // flag this_.
        if (userName.isNullOrBlank() || userName.trim() == "null".trim()) return
        this.userName = userName
        (settings as llllllllllllIllll).this_ = true
    }

    fun updateLoginAsText() {
        userName?.let {
            // A name longer than the current label replaces it without the "login as" prefix.
            buttonText = if (it.length > buttonText.toString().length) {
                userName.toString()
            } else {
                ConcatHashHelpers.g(resources.getString(R.string.sid_login_as_text), userName)
            }
            // Always uses the prefixed form, built by ConcatHashHelpers.g from the prefix string
            // and the name, even when the label shows the bare name.
            contentDescription = String.format(
                resources.getString(R.string.sid_talkback_click_text),
                ConcatHashHelpers.g(resources.getString(R.string.sid_login_as_text), userName)
            )
        }

        // While loading or bound, the new label is stored but not shown; a later call shows it.
        if (loading || serviceConnection.do__2) return
        TransitionManager.beginDelayedTransition(this)
        sidLoginTextView.text = buttonText
        sidLoginTextView.compoundDrawablePadding = logoPadding
    }

    // Unbinds the external service on the next UI pass if it is still bound.
    fun postStateUpdate() {
        post {
            if (serviceConnection.do__2) {
                // The flag is cleared before unbinding, so a second queued run does not unbind
                // again; unbindService throws if the service is not bound.
                serviceConnection.do__2 = false
                context.applicationContext.unbindService(serviceConnection)
            }
        }
    }

    /**
     * Truncates toward zero; for example, 15dp at density 2.625 gives 39.375, which becomes 39 px.
     */
    private fun pxFromDp(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
}
