/*
 * Defines the contract between the article detail screen, its presenter and its data source. The
 * presenter loads an article and hub lists through the Model's Single results and pushes them to
 * the View, which shows either the article or a retry view.
 */
package com.tv5.afrique.ui.article_detail;

import com.tv5.afrique.model.FullArticle;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.RelatedTopic;
import com.tv5.afrique.model.enums.DefaultTextSize;
import com.tv5.afrique.ui.base.BaseMVP;

import io.reactivex.Single;

import java.util.List;
import java.util.Set;

public interface ArticleDetailMVP {

    interface View extends BaseMVP.View {

        void displayArticle(FullArticle article);

        void displayRetryView();

        void updateTrendingHubs(List<Hub> hubs);

        void updateRelatedTopics(List<RelatedTopic> hubs);
    }

    interface Presenter extends BaseMVP.Presenter<View>{

        void loadArticle(String id);

        void loadTrendingHubs(Set<String> hubsIds);

        FullArticle getCurrentArticle();

        DefaultTextSize getDefaultTextSize();
    }

    interface Model {

        Single<FullArticle> getArticle(String id);

        Single<List<Hub>> getHubs();
    }
}
