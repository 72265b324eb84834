/*
 * Dagger factory that produces a RelatedArticleAdapter by pulling a Picasso and a DateFormat from
 * their providers and handing them to the module's adapter method.
 */
package com.tv5.afrique.ui.article_detail;

import com.tv5.afrique.root.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

import javax.inject.Provider;

public final class ArticleDetailModule_AdapterFactory implements Factory<RelatedArticleAdapter> {
  private final ArticleDetailModule module;

  private final Provider<Picasso> picassoProvider;

  private final Provider<DateFormat> dateFormatProvider;

  public ArticleDetailModule_AdapterFactory(ArticleDetailModule module,
      Provider<Picasso> picassoProvider, Provider<DateFormat> dateFormatProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
    this.dateFormatProvider = dateFormatProvider;
  }

  @Override
  public RelatedArticleAdapter get() {
    // Each get() fetches the dependencies again and calls the module, which constructs a new
    // adapter, so repeated calls return separate adapters.
    return adapter(module, picassoProvider.get(), dateFormatProvider.get());
  }

  public static ArticleDetailModule_AdapterFactory create(ArticleDetailModule module,
      Provider<Picasso> picassoProvider, Provider<DateFormat> dateFormatProvider) {
    return new ArticleDetailModule_AdapterFactory(module, picassoProvider, dateFormatProvider);
  }

  public static RelatedArticleAdapter adapter(ArticleDetailModule instance, Picasso picasso,
      DateFormat dateFormat) {
    // Throws NullPointerException if the module method returns null, so callers never receive a
    // null adapter.
    return Preconditions.checkNotNullFromProvides(instance.adapter(picasso, dateFormat));
  }
}
