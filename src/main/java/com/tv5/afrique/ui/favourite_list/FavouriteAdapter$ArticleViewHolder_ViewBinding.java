/*
 * Butter Knife binding for the article row. The superclass binds the delete checkbox first, then
 * this class looks up the thumbnail, title, date and play-overlay views by id in the row view and
 * stores them on the holder. unbind clears these fields and then the base field.
 */
package com.tv5.afrique.ui.favourite_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tv5.afrique.R;

public class FavouriteAdapter$ArticleViewHolder_ViewBinding extends FavouriteAdapter$BaseViewHolder_ViewBinding {
  private FavouriteAdapter.ArticleViewHolder target;

  public FavouriteAdapter$ArticleViewHolder_ViewBinding(FavouriteAdapter.ArticleViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.thumbnail_image, "field 'thumbnailImage'", ImageView.class);
    target.articleTitleText = Utils.findRequiredViewAsType(source, R.id.article_title_text, "field 'articleTitleText'", TextView.class);
    target.articleDateText = Utils.findRequiredViewAsType(source, R.id.article_date_text, "field 'articleDateText'", TextView.class);
    // This one is fetched as a plain View with no type check because the holder field is declared
    // as View. A missing id still throws.
    target.articlePlayThumbnail = Utils.findRequiredView(source, R.id.article_play_thumbnail, "field 'articlePlayThumbnail'");
  }

  @Override
  public void unbind() {
    FavouriteAdapter.ArticleViewHolder target = this.target;
    // The target is set to null just after this check, so a second unbind throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailImage = null;
    target.articleTitleText = null;
    target.articleDateText = null;
    target.articlePlayThumbnail = null;

    super.unbind();
  }
}
