/*
 * Packs many unrelated zero-argument callbacks into one Function0. The int a picks the action, and
 * b is the single object that action works on, cast to the type the chosen case expects. invoke
 * switches on a, so a and the runtime type of b must match, or the cast throws ClassCastException.
 * Each case either returns a built value (adapter, scope, delegate, block model) or runs a side
 * effect and returns Unit. Both fields are final, so an instance always runs the same case.
 */
package androidx.activity;

import androidx.compose.foundation.layout.PlaceOrDrawCaseFunction1;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.material3.adaptive.layout.q0_2;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.koin.core.KoinApplication;

import ru.calvovel.android.ralvano.presentation.add.AddPhoneNumberViewModel;
import ru.calvovel.android.authorization.presentation.TimerDelegate;
import ru.calvovel.android.bookcard.presentation.ui.recycler.additionalmaterials.AdditionalMaterialsViewHolder;
import ru.calvovel.android.bookcard.presentation.ui.recycler.additionalmaterials.materialslist.MaterialsListAdapter;
import ru.calvovel.android.checkout.parts.processing.presentation.PaymentProcessingHostFragment;
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel;
import ru.calvovel.android.playerx.ui.player.compose.PlayerScreenKt;
import ru.calvovel.android.reader.settings.ReaderSettingFragment;
import ru.calvovel.android.reader.settings.adapter.palette.ReaderSettingsPaletteAdapter;
import ru.calvovel.android.reader.settings.adapter.percent.ReaderSettingsPercentAdapter;
import ru.calvovel.android.reader.settings.adapter.seekbar.ReaderSettingsSeekBarAdapter;
import ru.calvovel.android.reader.settings.adapter.showmore.ReaderSettingsShowMoreAdapter;
import ru.calvovel.android.reader.settings.adapter.spinner.ReaderSettingSelectItemAdapter;
import ru.calvovel.android.reader.settings.adapter.spinner.ReaderSettingsSelectAdapter;
import ru.calvovel.android.reader.settings.adapter.switch_.ReaderSettingsSwitchAdapter;
import ru.calvovel.android.reader.settings.adapter.theme.ReaderSettingsThemeAdapter;
import ru.calvovel.android.reader.settings.adapter.title.ReaderSettingsTitleAdapter;
import ru.calvovel.android.reader.upsale.compose.nextbook.NextBookInSeriesUpsellViewModel;
import ru.calvovel.android.resourceprovider.ResourceProvider;
import ru.calvovel.android.shared.homepage.domain.models.HomeTabBlocks;
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel;

public final class MultiActionFunction0Alt implements Function0 {
    public final int a;
    /**
     * The single target object. Its runtime type must match what the case chosen by a casts it to,
     * otherwise invoke throws ClassCastException.
     */
    public final Object b;

    public MultiActionFunction0Alt(Object object, int i) {
        this.a = i;
        this.b = object;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i2 = this.a;
        Object obj = this.b;
        switch (i2) {
            case 0:
                return ComponentActivity.k((ComponentActivity) obj);
            case 1:
                ((SelectionManager) obj).selectAll$foundation();
                return Unit.INSTANCE;
            case 2:
                return SafeActivityEmbeddingComponentProvider.O((SafeActivityEmbeddingComponentProvider) obj);
            case 3:
                // Walks from the Koin application through its scope registry to the root scope.
                // The result is the root scope the registry holds when invoke runs, not when the
                // instance is built.
                return ((KoinApplication) obj).getKoin().getScopeRegistry().getRootScope();
            case 4:
                // Scales a percentage held as an int to a fraction: 75 gives 75 * 0.01f = 0.75f,
                // and 0 gives 0f.
                return ((MutableIntState) obj).getIntValue() * 0.01f;
            case 5:
                PaymentProcessingHostFragment.Companion companion = PaymentProcessingHostFragment.Companion;
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments. If the bundle lacks the key, getInt yields 0.
                return Integer.valueOf(((PaymentProcessingHostFragment) obj).requireArguments().getInt("payment_system_id"));
            case 6:
                int i3 = AdditionalMaterialsViewHolder.$stable;
                // Builds a fresh composite adapter on every call, holding one MaterialsListAdapter
                // bound to the holder's action.
                return new CompositeAdapter.Builder().add(new MaterialsListAdapter(((AdditionalMaterialsViewHolder) obj).action)).build();
            case 7:
                AddPhoneNumberViewModel addPhoneNumberViewModel = (AddPhoneNumberViewModel) obj;
                // The timer runs in the view model's scope, so its coroutines are cancelled when
                // the view model is cleared. The two function objects passed with it are bound to
                // the same view model, each with its own case code.
                return new TimerDelegate(ViewModelKt.getViewModelScope(addPhoneNumberViewModel), new PlaceOrDrawCaseFunction1(addPhoneNumberViewModel, 8), new q0_2(addPhoneNumberViewModel, 2));
            case 8:
                ((ComposeFeatureNavigator) obj).popBackStackOrClose();
                return Unit.INSTANCE;
            case 9:
                return PlayerScreenKt.onAboutBookClick((PlayerXControlsViewModel) obj);
            case 10:
                ReaderSettingFragment.Companion companion2 = ReaderSettingFragment.Companion;
                ReaderSettingFragment readerSettingFragment = (ReaderSettingFragment) obj;
                // Registers the delegates in a fixed order: eight share the fragment's presenter
                // and the title adapter takes none. getPresenter is called once per adapter, so
                // each adapter gets whatever it returns at that moment.
                return new CompositeAdapter.Builder().add(new ReaderSettingsPaletteAdapter(readerSettingFragment.getPresenter())).add(new ReaderSettingsPercentAdapter(readerSettingFragment.getPresenter())).add(new ReaderSettingsSelectAdapter(readerSettingFragment.getPresenter())).add(new ReaderSettingsSwitchAdapter(readerSettingFragment.getPresenter())).add(new ReaderSettingsSeekBarAdapter(readerSettingFragment.getPresenter())).add(new ReaderSettingsShowMoreAdapter(readerSettingFragment.getPresenter())).add(new ReaderSettingsThemeAdapter(readerSettingFragment.getPresenter())).add(new ReaderSettingSelectItemAdapter(readerSettingFragment.getPresenter())).add(new ReaderSettingsTitleAdapter()).build();
            case 11:
                NextBookInSeriesUpsellViewModel nextBookInSeriesUpsellViewModel = (NextBookInSeriesUpsellViewModel) obj;
                boolean z = nextBookInSeriesUpsellViewModel.isAnyAudio;
                ResourceProvider resourceProvider = nextBookInSeriesUpsellViewModel.resourceProvider;
                // The block key and title follow the audio flag; deepLinkName and isMain keep their defaults.
                return new HomeTabBlocks(z ? "upsale_audio" : "upsale_text", z ? resourceProvider.getString(ru.calvovel.android.strings.R.string.audio_book_upsell_title) : resourceProvider.getString(ru.calvovel.android.strings.R.string.text_book_upsell_title), null, nextBookInSeriesUpsellViewModel.sourceInternal, false);
            case 12:
                SubscriptionPlanUiModel subscriptionPlanUiModel = (SubscriptionPlanUiModel) obj;
                Function1<SubscriptionPlanUiModel, Unit> onClickListener = subscriptionPlanUiModel.getOnClickListener();
                // A plan without a click listener makes this a no-op, and Unit is still returned.
                if (onClickListener != null) {
                    onClickListener.invoke(subscriptionPlanUiModel);
                }
                return Unit.INSTANCE;
            default:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
