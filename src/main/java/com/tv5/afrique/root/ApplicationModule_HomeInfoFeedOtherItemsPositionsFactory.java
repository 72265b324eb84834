/*
 * Provides the set of reserved home-feed positions. It reads the tablet flag from its provider on
 * every get(), so the set matches the device form at the moment of the request.
 */
package com.tv5.afrique.root;

import androidx.collection.ArraySet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_HomeInfoFeedOtherItemsPositionsFactory implements Factory<ArraySet<Integer>> {
  private final ApplicationModule module;

  private final Provider<Boolean> isTabletProvider;

  public ApplicationModule_HomeInfoFeedOtherItemsPositionsFactory(ApplicationModule module,
      Provider<Boolean> isTabletProvider) {
    this.module = module;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public ArraySet<Integer> get() {
    // The Boolean from the provider is unboxed when passed to the helper, so a null from the
    // provider would throw before the module is reached.
    return homeInfoFeedOtherItemsPositions(module, isTabletProvider.get());
  }

  public static ApplicationModule_HomeInfoFeedOtherItemsPositionsFactory create(
      ApplicationModule module, Provider<Boolean> isTabletProvider) {
    return new ApplicationModule_HomeInfoFeedOtherItemsPositionsFactory(module, isTabletProvider);
  }

  public static ArraySet<Integer> homeInfoFeedOtherItemsPositions(ApplicationModule instance,
      boolean isTablet) {
    // For example, a true flag yields {0, 1, 8, 15, 22, 29} and a false one yields {0, 1, 12, 19,
    // 26, 33}. A null set from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.homeInfoFeedOtherItemsPositions(isTablet));
  }
}
