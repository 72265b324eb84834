package com.tv5.afrique.root;

import com.squareup.picasso.RequestCreator;

/**
 * Wrapper around {@link com.squareup.picasso.Picasso}, used to decouple Tv5 client with Picasso itself
 */
public class Picasso {

  private com.squareup.picasso.Picasso mPicasso;

  public Picasso(com.squareup.picasso.Picasso picasso) {
    this.mPicasso = picasso;
  }

  /**
   * Loads the url, and fits it to the parent, using centerCrop() transform
   *
   * @param url - url of the requested image
   * @return {@link RequestCreator} - required by Picasso API
   */
  public RequestCreator load(String url) {
    return load(url, true);
  }

  /**
   * Load a url, specify if a fit and centerCrop() transform should be
   * added to fit the image into parent. An empty url is treated as null.
   *
   * @param url - url of the requested image
   * @param cropToParent - if true it will use fit() and the centerCrop() transform, otherwise no
   * transform is added
   */
  public RequestCreator load(String url, boolean cropToParent) {

    // Picasso rejects an empty path with IllegalArgumentException but accepts null and just shows
    // the placeholder. Mapping "" to null keeps blank URLs from crashing.
    if ("".equals(url)) {
      url = null;
    }

    RequestCreator requestCreator = mPicasso.load(url);

    // fit() needs an ImageView target with a measured size. Pass false when loading into a custom
    // Target.
    if (cropToParent) {
      requestCreator.fit().centerCrop();
    }

    return requestCreator;
  }
}
