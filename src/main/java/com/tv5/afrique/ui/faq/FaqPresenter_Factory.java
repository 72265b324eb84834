/*
 * Builds FaqPresenter instances for Dagger: the factory holds a FaqService provider and, on each
 * get(), pulls one service from it and passes it to the FaqPresenter constructor through
 * newInstance.
 */
package com.tv5.afrique.ui.faq;

import com.tv5.afrique.model.service.FaqService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FaqPresenter_Factory implements Factory<FaqPresenter> {
  private final Provider<FaqService> faqServiceProvider;

  public FaqPresenter_Factory(Provider<FaqService> faqServiceProvider) {
    this.faqServiceProvider = faqServiceProvider;
  }

  @Override
  public FaqPresenter get() {
    // A new presenter is created on every call, because nothing here caches the result.
    return newInstance(faqServiceProvider.get());
  }

  public static FaqPresenter_Factory create(Provider<FaqService> faqServiceProvider) {
    return new FaqPresenter_Factory(faqServiceProvider);
  }

  public static FaqPresenter newInstance(FaqService faqService) {
    return new FaqPresenter(faqService);
  }
}
