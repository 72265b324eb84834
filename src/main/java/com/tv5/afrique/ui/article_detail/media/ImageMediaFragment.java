/*
 * Shows a single media image with its caption and keeps reporting its rendered height to a shared
 * ViewPagerHeightContainer. newInstance stores the MediaImage in the arguments. onCreate builds a
 * MediaComponent, injects this fragment and, when MultipleMediaFragment has a component, takes its
 * height container. onActivityCreated loads the image, installs layout listeners and asks the
 * presenter for content, which calls back showImageDescription and setupFontSizes. onDestroyView
 * removes the listeners before dropping the view holder.
 */
package com.tv5.afrique.ui.article_detail.media;

import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.tv5.afrique.R;
import com.tv5.afrique.model.MediaImage;
import com.tv5.afrique.model.enums.DefaultTextSize;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.ui.base.AbstractPresenterFragment;
import com.tv5.afrique.ui.base.BaseMVP;

import javax.inject.Inject;

public class ImageMediaFragment extends AbstractPresenterFragment implements ImageMediaMVP.View {
  private final static String ARG_MEDIA = "ARG_MEDIA";

  @Inject boolean mIsTablet;
  @Inject Picasso mPicasso;
  @Inject ImageMediaMVP.Presenter mPresenter;

  private ViewHolder mViewHolder;
  private ViewPagerHeightContainer mHeightContainer;

  /**
   * One listener instance is added to both the root view and the caption, so each layout pass,
   * such as the image arriving or the caption wrapping, sends a fresh height, and the same
   * reference can be removed later.
   */
  ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener =
      new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override public void onGlobalLayout() {
          reportHeight();
        }
      };

  public static ImageMediaFragment newInstance(MediaImage mediaImage) {
    Bundle arguments = new Bundle();
    ImageMediaFragment fragment = new ImageMediaFragment();
    arguments.putParcelable(ARG_MEDIA, mediaImage);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A fresh component per onCreate means this fragment gets its own memoized presenter; the
    // builder supplies the default PlayerMvpModule.
    DaggerMediaComponent.builder()
        .mediaModule(new MediaModule(getFragmentManager()))
        .applicationComponent(TV5Application.getComponent())
        .build()
        .inject(this);

    // Without that component mHeightContainer stays null and reportHeight does nothing.
    if (MultipleMediaFragment.getComponent() != null) {
      mHeightContainer = MultipleMediaFragment.getComponent().getHeightContainer();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.article_detail_media_image, container, false);
    mViewHolder = new ViewHolder(v);

    return v;
  }

  @Override public BaseMVP.Presenter getPresenter() {
    return mPresenter;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    MediaImage mediaImage = (MediaImage) getArguments().getParcelable(ARG_MEDIA);

    // A null MediaImage is not dereferenced here; the placeholder is shown until the load
    // finishes.
    mPicasso.load(mediaImage != null ? mediaImage.getImageUrl() : "", false)
        .placeholder(R.drawable.placeholder)
        .into(mViewHolder.mImage);

    if (getView() != null) {
      getView().getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
      mViewHolder.mText.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    mPresenter.loadContent(mediaImage, getContext());
  }

  @Override public void onStart() {
    super.onStart();
  }

  /**
   * Sums the image and caption heights, for example a 400 px image plus a 60 px caption reports
   * 460. Skipped when there is no container or the view is gone.
   */
  private void reportHeight() {
    if (mHeightContainer == null || getView() == null) return;

    int height = mViewHolder.mImage.getHeight() + mViewHolder.mText.getHeight();

    mHeightContainer.reportFragmentHeight(height);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    if (mViewHolder != null) {
      // itemView is the root inflated in onCreateView, the same view the listener was added to
      // through getView.
      mViewHolder.itemView.getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
      mViewHolder.mText.getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
    }
    mViewHolder = null;
  }

  @Override public void showImageDescription(Spanned imageDescription) {
    // An empty caption hides the text view so it takes no space; a non-empty one only sets the
    // text and leaves visibility as it is.
    if (imageDescription.length() > 0) {
      mViewHolder.mText.setText(imageDescription);
    } else {
      mViewHolder.mText.setVisibility(View.GONE);
    }
  }

  @Override
  public void setupFontSizes(DefaultTextSize defaultTextSize) {
    // The size is in sp from DefaultTextSize, with the tablet flag choosing the variant.
    mViewHolder.mText.setTextSize(defaultTextSize.getSmallTextSp(mIsTablet));
  }

  @Override public BaseMVP.View getMVPView() {
    return this;
  }

  private static class ViewHolder {
    View itemView;
    ImageView mImage;
    TextView mText;

    ViewHolder(View itemView) {
      this.itemView = itemView;
      mImage = (ImageView) itemView.findViewById(R.id.image);
      mText = (TextView) itemView.findViewById(R.id.text);
    }
  }
}
