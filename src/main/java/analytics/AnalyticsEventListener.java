/*
 * Adapts a zzfb instance to the zzlk interface by forwarding every interface method to one
 * delegate method, passing the arguments unchanged and returning the delegate's result as it is.
 * The class keeps no state beyond the delegate reference, so any call order or threading rule
 * comes from zzfb. Interface and delegate method names mostly differ (zza goes to zzi, zzb to zzj,
 * zzh to zzA, zze to zzd), so a change on either side must keep this mapping in step.
 */
package analytics;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzfb;
import com.google.android.gms.measurement.internal.zzjp;
import com.google.android.gms.measurement.internal.zzjq;
import com.google.android.gms.measurement.internal.zzlk;

import java.util.List;
import java.util.Map;

public final class AnalyticsEventListener implements zzlk {

    /**
     * zza and zzb differ only by the extra long, which zzb passes through to zzj unchanged.
     */
    @Override
    public final void zza(String str, String str1, Bundle bundle) {

        delegate.zzi(str, str1, bundle);
    }

    @Override
    public final void zzb(String str, String str1, Bundle bundle, long l) {

        delegate.zzj(str, str1, bundle, l);
    }

    @Override
    @Nullable
    public final String zzh() {

        return delegate.zzA();
    }

    @Override
    @Nullable
    public final String zzi() {

        return delegate.zzB();
    }

    @Override
    @Nullable
    public final String zzj() {

        return delegate.zzy();
    }

    @Override
    @Nullable
    public final String zzk() {

        return delegate.zzx();
    }

    @Override
    public final long zzl() {

        return delegate.zzz();
    }

    @Override
    public final int zzr(String str) {

        return delegate.zzF(str);
    }

    @Override
    @Nullable
    public final Object zzx(int i) {

        return delegate.zzJ(i);
    }

    @Override
    public final Map zzd(@Nullable String str, @Nullable String str1, boolean z) {

        return delegate.zzC(str, str1, z);
    }

    @Override
    public final void zzf(zzjq listener) {

        delegate.zzf(listener);
    }

    @Override
    public final void zzg(zzjq listener) {

        delegate.zzg(listener);
    }

    @Override
    public final List zzq(@Nullable String str, @Nullable String str1) {

        return delegate.zzn(str, str1);
    }

    @Override
    public final void zze(zzjp callback) {

        delegate.zzd(callback);
    }

    @Override
    public final void zzm(String str) {

        delegate.zzu(str);
    }

    @Override
    public final void zzn(String str) {

        delegate.zzv(str);
    }

    @Override
    public final void zzo(Bundle bundle) {

        delegate.zzl(bundle);
    }

    @Override
    public final void zzp(String str, @Nullable String str1, @Nullable Bundle bundle) {

        delegate.zzm(str, str1, bundle);
    }

    /**
     * Set once in the constructor with no null check, so a null delegate fails with
     * NullPointerException only on the first forwarded call.
     */
    public final zzfb delegate;

    public AnalyticsEventListener(zzfb delegate) {

        super();
        this.delegate = delegate;
    }
}
