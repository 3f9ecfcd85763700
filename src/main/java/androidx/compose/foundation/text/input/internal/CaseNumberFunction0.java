package androidx.compose.foundation.text.input.internal;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.DelegatableNodeKt;

import com.vk.id.network.useragent.UserAgentProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.StateFlowKt;

import org.koin.core.parameter.ParametersHolderKt;

import ru.calvovel.android.collections.ui.selections.fragment.AllSelectionsFragment;
import ru.calvovel.android.core.navigator.ComposeScreen;
import ru.calvovel.android.darkmode.LTDarkThemeManager;
import ru.calvovel.android.darkmode.PhoneThemeSettings;
import ru.calvovel.android.fb3reader.ReaderUpdateDataDraftViewModel;
import ru.calvovel.android.reader.readernew.NewAdsReaderViewActivity;
import ru.calvovel.android.reader.readernew.additional.menu.ReaderMenuScreenHost;
import ru.calvovel.android.shared.homepage.ui.holders.banner.BannerItemViewModel;
import ru.calvovel.android.ui.adapters.CollectionRecyclerAdapter;
import ru.calvovel.android.ui.fragments.BonusListFragment;
import ru.calvovel.android.user.mybooks.presentation.ui.FilterCheckedListener;
import ru.calvovel.android.user.mybooks.presentation.ui.SectionFragment;

/**
 * A single Function0 whose behaviour depends on the case number; b must have the type that case
 * casts to, or invoke throws ClassCastException.
 */
public final class CaseNumberFunction0 implements Function0 {
    // Selects which action invoke() runs.
    public final int a;
    // Receiver of the selected action.
    public final Object b;

    public CaseNumberFunction0(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                DelegatableNodeKt.requestAutofill((CoreTextFieldSemanticsModifierNode) obj);
                return Unit.INSTANCE;
            case 1:
                // Seeds a state flow with the theme that matches the current dark mode setting.
                return StateFlowKt.MutableStateFlow(((LTDarkThemeManager) obj).isModeDark() ? PhoneThemeSettings.NIGHT : PhoneThemeSettings.LIGHT);
            case 2:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                return UserAgentProvider.b((UserAgentProvider) obj);
            case 4:
                return ParametersHolderKt.parametersOf(((ComposeScreen.AudioSerialEpisodes) obj).getArtId());
            case 5:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 6:
                return AllSelectionsFragment.createParameters((AllSelectionsFragment) obj);
            case 7: {
                NewAdsReaderViewActivity newAdsReaderViewActivity = (NewAdsReaderViewActivity) obj;
                KProperty<Object>[] properties = NewAdsReaderViewActivity.delegatedProperties;
                Boolean hasNewVersionDraft = (Boolean) ((ReaderUpdateDataDraftViewModel) newAdsReaderViewActivity.updateDataDraftViewModel.getValue())
                        .getHasNewVersionDraft().getValue();
                return hasNewVersionDraft;
            }
            case 8:
                return ParametersHolderKt.parametersOf(((ReaderMenuScreenHost) obj).screenParams);
            case 9:
                ((BannerItemViewModel) obj).updateBanners();
                return Unit.INSTANCE;
            case 10:
                return new CollectionRecyclerAdapter(((BonusListFragment) obj).fragmentHelper);
            // Every number outside 0 to 10 falls through to this case.
            default: {
                SectionFragment.Companion companion = SectionFragment.Companion;
                return new FilterCheckedListener((SectionFragment) obj);
            }
        }
    }
}
