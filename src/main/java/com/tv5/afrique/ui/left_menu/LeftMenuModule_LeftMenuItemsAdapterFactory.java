/*
 * Supplies LeftMenuItemsAdapter instances by taking a Context and the group list from their
 * providers and calling LeftMenuModule.
 */
package com.tv5.afrique.ui.left_menu;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class LeftMenuModule_LeftMenuItemsAdapterFactory implements Factory<LeftMenuItemsAdapter> {
  private final LeftMenuModule module;

  private final Provider<Context> contextProvider;

  private final Provider<List<MenuItemGroup>> groupsProvider;

  public LeftMenuModule_LeftMenuItemsAdapterFactory(
      LeftMenuModule module,
      Provider<Context> contextProvider,
      Provider<List<MenuItemGroup>> groupsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.groupsProvider = groupsProvider;
  }

  @Override
  public LeftMenuItemsAdapter get() {
    // Both providers are asked again on every call, so each adapter gets its own Context lookup
    // and group list.
    return leftMenuItemsAdapter(module, contextProvider.get(), groupsProvider.get());
  }

  public static LeftMenuModule_LeftMenuItemsAdapterFactory create(
      LeftMenuModule module,
      Provider<Context> contextProvider,
      Provider<List<MenuItemGroup>> groupsProvider) {
    return new LeftMenuModule_LeftMenuItemsAdapterFactory(module, contextProvider, groupsProvider);
  }

  public static LeftMenuItemsAdapter leftMenuItemsAdapter(
      LeftMenuModule module, Context context, List<MenuItemGroup> groups) {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.leftMenuItemsAdapter(context, groups));
  }
}
