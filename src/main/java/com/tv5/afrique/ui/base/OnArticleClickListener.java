/*
 * Callback for a click on an article item, passing the article.
 */
package com.tv5.afrique.ui.base;

import com.tv5.afrique.model.Article;

public interface OnArticleClickListener {
    void onArticleItemClick(Article article);
}
