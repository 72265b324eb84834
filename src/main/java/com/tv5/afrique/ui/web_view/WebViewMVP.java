/*
 * Contract for the web view screen. The presenter loads an article by id through the model, then
 * either hands the article to the view or asks the view to show a retry option. It also exposes
 * the last downloaded article.
 */
package com.tv5.afrique.ui.web_view;

import com.tv5.afrique.model.FullArticle;
import com.tv5.afrique.ui.base.BaseMVP;

import io.reactivex.Single;

public interface WebViewMVP {
    interface View extends BaseMVP.View {
        void updateFullArticle(FullArticle article);

        void displayRetryView();
    }

    interface Model {
        Single<FullArticle> getFullArticle(String articleId);

        FullArticle getDownloadedFullArticle();
    }

    interface Presenter extends BaseMVP.Presenter<View> {
        void loadFullArticle(String articleId);

        FullArticle getDownloadedFullArticle();
    }
}
