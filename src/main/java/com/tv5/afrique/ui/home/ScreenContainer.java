/*
 * Contract for a host that swaps its displayed screen using a FragmentClassProvider and can close
 * its drawer menu.
 */
package com.tv5.afrique.ui.home;

import com.tv5.afrique.model.interfaces.FragmentClassProvider;

public interface ScreenContainer {
    void replaceScreen(FragmentClassProvider fragmentClassProvider);

    void closeDrawerMenu();
}
