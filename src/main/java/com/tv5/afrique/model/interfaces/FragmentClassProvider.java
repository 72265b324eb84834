/*
 * Describes a screen: its fragment class, a way to create the fragment, title, id, right view and
 * title visibility.
 */
package com.tv5.afrique.model.interfaces;

import androidx.fragment.app.Fragment;

public interface FragmentClassProvider {

    Class<? extends Fragment> getFragmentClass();
    int getTitle();
    int getId();
    Fragment createFragment();
    int getRightView();

    boolean shouldShowTitle();
}
