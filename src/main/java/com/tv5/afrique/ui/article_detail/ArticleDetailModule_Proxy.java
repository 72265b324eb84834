/*
 * Creates ArticleDetailModule instances for callers that construct the module directly.
 */
package com.tv5.afrique.ui.article_detail;

public final class ArticleDetailModule_Proxy {
  private ArticleDetailModule_Proxy() {
  }

  public static ArticleDetailModule newInstance() {
    return new ArticleDetailModule();
  }
}
