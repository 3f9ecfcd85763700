/*
 * Contract for a host that pushes fragments and reports whether a fragment class exists there and
 * whether the host is visible.
 */
package ru.calvovel.android.utils;

import androidx.fragment.app.Fragment;

public interface BaseNavigation {
	void pushFragment(Fragment fragment);
	boolean exist(Class<? extends Fragment> fragmentClass);
	boolean isVisible();
}
