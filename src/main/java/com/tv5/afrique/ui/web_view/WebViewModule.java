/*
 * Dagger module that builds the web view screen's presenter on top of a repository-backed model,
 * plus a CustomWebViewClient. None of the methods carries a scope annotation, so each request
 * builds a new instance.
 */
package com.tv5.afrique.ui.web_view;

import com.tv5.afrique.repository.article.ArticleRepository;

import dagger.Provides;

@dagger.Module
public class WebViewModule {

    @Provides
    public WebViewMVP.Presenter webViewPresenter(WebViewMVP.Model model) {
        return new WebViewPresenter(model);
    }

    @Provides
    public WebViewMVP.Model webViewModel(ArticleRepository articleRepository) {
        return new WebViewModel(articleRepository);
    }

    @Provides
    public CustomWebViewClient webViewClient(String credentials) {
        return new CustomWebViewClient();
    }
}
