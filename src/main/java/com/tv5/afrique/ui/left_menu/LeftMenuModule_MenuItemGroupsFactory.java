/*
 * Supplies the default left menu group list by taking a Context from its provider and calling
 * LeftMenuModule.menuItemGroups.
 */
package com.tv5.afrique.ui.left_menu;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class LeftMenuModule_MenuItemGroupsFactory implements Factory<List<MenuItemGroup>> {
  private final LeftMenuModule module;

  private final Provider<Context> contextProvider;

  public LeftMenuModule_MenuItemGroupsFactory(
      LeftMenuModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public List<MenuItemGroup> get() {
    // Each call returns a newly built list, so adapters built from it do not share groups.
    return menuItemGroups(module, contextProvider.get());
  }

  public static LeftMenuModule_MenuItemGroupsFactory create(
      LeftMenuModule module, Provider<Context> contextProvider) {
    return new LeftMenuModule_MenuItemGroupsFactory(module, contextProvider);
  }

  public static List<MenuItemGroup> menuItemGroups(LeftMenuModule module, Context context) {
    // Throws instead of returning null if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.menuItemGroups(context));
  }
}
