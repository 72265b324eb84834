/*
 * Fills the dependency fields of an ArticleDetailDetailFragment from eight Dagger providers. The
 * constructor or create captures the providers once. Each injectMembers call then asks every
 * provider for a value and writes it straight into the fragment's fields through the static inject
 * methods, which other code can also call on their own. The favourite-helper field belongs to the
 * parent fragment type, so it is set through that type's injector before the fragment's own
 * fields.
 */
package com.tv5.afrique.ui.article_detail;

import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.favourite.BaseFavouriteDetailFragment_MembersInjector;
import com.tv5.afrique.ui.favourite.FavouriteFragmentHelper;

import dagger.MembersInjector;

import java.text.DateFormat;

import javax.inject.Provider;

public final class ArticleDetailDetailFragment_MembersInjector implements MembersInjector<ArticleDetailDetailFragment> {
  /**
   * Providers are held instead of values, so each injection makes a new get() call. Whether that
   * returns a new object or a shared one depends on how the provider is bound.
   */
  private final Provider<FavouriteFragmentHelper> favouriteFragmentHelperProvider;

  private final Provider<ArticleDetailMVP.Presenter> mPresenterProvider;

  private final Provider<DateFormat> mDateFormatProvider;

  private final Provider<RelatedArticleAdapter> mRelatedArticleAdapterProvider;

  /**
   * Supplies a boxed Boolean that injectMembers unboxes when it passes the value to
   * injectMIsTablet, so a null from this provider would throw NullPointerException.
   */
  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<TagManager> mTagManagerProvider;

  private final Provider<ATI> atiProvider;

  public ArticleDetailDetailFragment_MembersInjector(
      Provider<FavouriteFragmentHelper> favouriteFragmentHelperProvider,
      Provider<ArticleDetailMVP.Presenter> mPresenterProvider,
      Provider<DateFormat> mDateFormatProvider,
      Provider<RelatedArticleAdapter> mRelatedArticleAdapterProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<TagManager> mTagManagerProvider,
      Provider<ATI> atiProvider) {
    this.favouriteFragmentHelperProvider = favouriteFragmentHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mDateFormatProvider = mDateFormatProvider;
    this.mRelatedArticleAdapterProvider = mRelatedArticleAdapterProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.mTagManagerProvider = mTagManagerProvider;
    this.atiProvider = atiProvider;
  }

  public static MembersInjector<ArticleDetailDetailFragment> create(
      Provider<FavouriteFragmentHelper> favouriteFragmentHelperProvider,
      Provider<ArticleDetailMVP.Presenter> mPresenterProvider,
      Provider<DateFormat> mDateFormatProvider,
      Provider<RelatedArticleAdapter> mRelatedArticleAdapterProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<TagManager> mTagManagerProvider,
      Provider<ATI> atiProvider) {
    return new ArticleDetailDetailFragment_MembersInjector(favouriteFragmentHelperProvider, mPresenterProvider, mDateFormatProvider, mRelatedArticleAdapterProvider, mIsTabletProvider, mPicassoProvider, mTagManagerProvider, atiProvider);
  }

  @Override
  public void injectMembers(ArticleDetailDetailFragment instance) {
    // The inherited field is set first, through the parent type's injector. If any provider's
    // get() throws, the fields after it in this sequence stay unassigned.
    BaseFavouriteDetailFragment_MembersInjector.injectFavouriteFragmentHelper(instance, favouriteFragmentHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDateFormat(instance, mDateFormatProvider.get());
    injectMRelatedArticleAdapter(instance, mRelatedArticleAdapterProvider.get());
    injectMIsTablet(instance, mIsTabletProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
    injectMTagManager(instance, mTagManagerProvider.get());
    injectAti(instance, atiProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package. There is no null
   * check, and any value already in the field is replaced.
   */
  public static void injectMPresenter(ArticleDetailDetailFragment instance,
      ArticleDetailMVP.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDateFormat(ArticleDetailDetailFragment instance,
      DateFormat mDateFormat) {
    instance.mDateFormat = mDateFormat;
  }

  public static void injectMRelatedArticleAdapter(ArticleDetailDetailFragment instance,
      RelatedArticleAdapter mRelatedArticleAdapter) {
    instance.mRelatedArticleAdapter = mRelatedArticleAdapter;
  }

  /**
   * Takes a primitive boolean, so the value assigned here can never be null.
   */
  public static void injectMIsTablet(ArticleDetailDetailFragment instance, boolean mIsTablet) {
    instance.mIsTablet = mIsTablet;
  }

  public static void injectMPicasso(ArticleDetailDetailFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMTagManager(ArticleDetailDetailFragment instance, TagManager mTagManager) {
    instance.mTagManager = mTagManager;
  }

  public static void injectAti(ArticleDetailDetailFragment instance, ATI ati) {
    instance.ati = ati;
  }
}
