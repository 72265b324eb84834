/*
 * Dagger factory that builds a new MediaUtils on every get, while create always returns the one
 * shared factory kept in InstanceHolder.
 */
package com.tv5.afrique.ui.article_detail.media;

import dagger.internal.Factory;

public final class MediaUtils_Factory implements Factory<MediaUtils> {
  @Override
  public MediaUtils get() {
    return newInstance();
  }

  public static MediaUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaUtils newInstance() {
    return new MediaUtils();
  }

  /**
   * Holder class, so the shared factory is created on first use of create.
   */
  private static final class InstanceHolder {
    private static final MediaUtils_Factory INSTANCE = new MediaUtils_Factory();
  }
}
