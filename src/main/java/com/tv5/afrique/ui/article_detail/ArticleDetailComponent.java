/*
 * Dagger component that combines ApplicationComponent bindings with ArticleDetailModule to inject
 * ArticleDetailDetailFragment fields.
 */
package com.tv5.afrique.ui.article_detail;

import com.tv5.afrique.root.ApplicationComponent;

import dagger.Component;

@Component(dependencies = ApplicationComponent.class, modules = ArticleDetailModule.class) public interface
ArticleDetailComponent {

	void inject(ArticleDetailDetailFragment fragment);

}
