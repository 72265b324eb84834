/*
 * Adapts ApplicationModule.geolocManager() to Dagger's Factory interface. The module method takes
 * no dependencies, so each get() simply yields a new GeoLocManager, checked to be non-null.
 */
package com.tv5.afrique.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_GeolocManagerFactory implements Factory<GeoLocManager> {
  private final ApplicationModule module;

  public ApplicationModule_GeolocManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GeoLocManager get() {
    return geolocManager(module);
  }

  public static ApplicationModule_GeolocManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_GeolocManagerFactory(module);
  }

  public static GeoLocManager geolocManager(ApplicationModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.geolocManager());
  }
}
