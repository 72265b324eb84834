/*
 * Supplies RateAppModel objects. create returns one shared factory held in a nested holder class,
 * while get and newInstance each build a new model.
 */
package com.tv5.afrique.ui.rate_app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RateAppModel_Factory implements Factory<RateAppModel> {
  @Override
  public RateAppModel get() {
    return newInstance();
  }

  public static RateAppModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RateAppModel newInstance() {
    return new RateAppModel();
  }

  // The holder class is only initialized on the first create call, which gives one shared factory
  // without explicit locking.
  private static final class InstanceHolder {
    private static final RateAppModel_Factory INSTANCE = new RateAppModel_Factory();
  }
}
