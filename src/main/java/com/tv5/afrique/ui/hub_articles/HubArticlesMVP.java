/*
 * Contract for the hub articles screen: the view receives a hub, pages of articles and error
 * signals, the presenter drives loading, and the model returns each result as a single
 * asynchronous value.
 */
package com.tv5.afrique.ui.hub_articles;

import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.PaginatedData;
import com.tv5.afrique.ui.base.BaseMVP;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;

import java.util.List;

public interface HubArticlesMVP {

    interface View extends BaseMVP.View {
        void updateHub(@NonNull Hub hub);

        /**
         * The two flags come from the page result, so the view knows where this page sits in the
         * sequence of pages.
         */
        void updateHubArticles(@NonNull List<Article> articles, boolean firstPage, boolean lastPage);

        void onError();
    }

    interface Presenter extends BaseMVP.Presenter<View> {
        void setHub(@NonNull Hub hub);

        @NonNull
        Hub getHub();

        void loadHub(String id);

        void loadHubArticles(boolean nextPage);
    }

    interface Model {
        Single<Hub> getHub(String id);

        Single<PaginatedData<List<Article>>> getHubArticles(String hubId, boolean nextPage);
    }

}
