/*
 * Screen that shows one article. Both startActivity helpers pass the article id as the ARG_ITEM
 * extra, and createFragment turns an id into an ArticleDetailDetailFragment. displayNewArticle
 * swaps in another article by id through the base class setFragment.
 */
package com.tv5.afrique.ui.article_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tv5.afrique.model.Article;
import com.tv5.afrique.ui.favourite.BaseFavouriteDetailActivity;
import com.urbanairship.UAirship;
import com.urbanairship.automation.InAppAutomation;

public class ArticleDetailActivity extends BaseFavouriteDetailActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/* In App Automation support */
		if (UAirship.isFlying()) {
			InAppAutomation.shared().setPaused(false);
		}
	}

	public static void startActivity(Context context, Article article) {
		Intent intent = new Intent(context, ArticleDetailActivity.class);
		intent.putExtra("ARG_ITEM", article.getId());
		context.startActivity(intent);
	}

	public static void startActivity(Context context, String articleId) {
		Intent intent = new Intent(context, ArticleDetailActivity.class);
		intent.putExtra("ARG_ITEM", articleId);
		context.startActivity(intent);
	}

	public void displayNewArticle(Article article) {
		String newArticleId = article.getId();
		setFragment(newArticleId);
	}

	@Override
	protected Fragment createFragment(Object data) {
		// The data must be an article id string; any other type fails this cast.
		String articleId = (String) data;
		return ArticleDetailDetailFragment.newInstance(articleId);
	}
}
