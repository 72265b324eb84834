/*
 * Dagger module that tells the graph how to build the article screen's presenter, model and
 * related-article adapter, wiring each one from dependencies bound elsewhere. The presenter
 * binding takes the Model type, which the model method here provides.
 */
package com.tv5.afrique.ui.article_detail;

import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.repository.article.ArticleRepository;
import com.tv5.afrique.repository.hub.HubRepository;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.atinternet.ATI;

import dagger.Provides;

import java.text.DateFormat;

@dagger.Module
class ArticleDetailModule {

    @Provides
    ArticleDetailMVP.Presenter presenter(ArticleDetailMVP.Model model,
                                         SettingsService settingsService, ATI ati) {
        return new ArticleDetailPresenter(model, settingsService, ati);
    }

    @Provides
    ArticleDetailMVP.Model model(ArticleRepository articleRepository,
                                 HubRepository hubRepository) {
        return new ArticleDetailModel(articleRepository, hubRepository);
    }

    /**
     * The method has no scope annotation, so each request for this binding builds a new adapter.
     */
    @Provides
    RelatedArticleAdapter adapter(Picasso picasso, DateFormat dateFormat){
        return new RelatedArticleAdapter(picasso, dateFormat);
    }
}
