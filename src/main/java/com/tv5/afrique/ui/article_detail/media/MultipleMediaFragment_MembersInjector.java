/*
 * Fills MultipleMediaFragment's two injected fields. injectMembers takes one adapter and one
 * height container from the providers and writes them straight into the package-visible fields,
 * which is why those fields cannot be private. Whether the values are new or shared objects
 * depends on how the providers are scoped.
 */
package com.tv5.afrique.ui.article_detail.media;

import com.tv5.afrique.ui.article_detail.MediaPagerAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleMediaFragment_MembersInjector
    implements MembersInjector<MultipleMediaFragment> {
  private final Provider<MediaPagerAdapter> mAdapterProvider;

  private final Provider<ViewPagerHeightContainer> mPagerHeightContainerProvider;

  public MultipleMediaFragment_MembersInjector(
      Provider<MediaPagerAdapter> mAdapterProvider,
      Provider<ViewPagerHeightContainer> mPagerHeightContainerProvider) {
    this.mAdapterProvider = mAdapterProvider;
    this.mPagerHeightContainerProvider = mPagerHeightContainerProvider;
  }

  @Override
  public void injectMembers(MultipleMediaFragment instance) {
    // Each injection calls get on its provider once, adapter first and then container.
    injectMAdapter(instance, mAdapterProvider.get());
    injectMPagerHeightContainer(instance, mPagerHeightContainerProvider.get());
  }

  public static MembersInjector<MultipleMediaFragment> create(
      Provider<MediaPagerAdapter> mAdapterProvider,
      Provider<ViewPagerHeightContainer> mPagerHeightContainerProvider) {
    return new MultipleMediaFragment_MembersInjector(mAdapterProvider, mPagerHeightContainerProvider);
  }

  /**
   * The static setters let a component assign the fields without creating an injector instance.
   */
  public static void injectMAdapter(
      MultipleMediaFragment instance, MediaPagerAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectMPagerHeightContainer(
      MultipleMediaFragment instance,
      ViewPagerHeightContainer mPagerHeightContainer) {
    instance.mPagerHeightContainer = mPagerHeightContainer;
  }
}
