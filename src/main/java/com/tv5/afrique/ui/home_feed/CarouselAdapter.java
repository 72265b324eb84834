/*
 * Supplies the pages of a ViewPager carousel from a list of carousel items, choosing a layout for
 * each page and filling it through a private holder. In the home-page carousel the layout depends
 * on the item's type, while in the video carousel every page uses one layout. Each page view is
 * added to the container and returned as its own key, so isViewFromObject compares by identity and
 * destroyItem removes that same view. Page clicks go to one listener, with the item and its
 * current index in the list.
 */
package com.tv5.afrique.ui.home_feed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.tv5.afrique.R;
import com.tv5.afrique.http.model.enums.CarouselType;
import com.tv5.afrique.model.CarouselItem;
import com.tv5.afrique.model.enums.CarouselItemType;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.widget.HighlightedTextView;

import java.util.List;

public class CarouselAdapter extends PagerAdapter {
	private Context mContext;
	private List<CarouselItem> mCarouselItems;
	private Picasso mPicasso;
	private boolean mIsTablet;
	/**
	 * Drives both the layout choice and the styling in bind: HOMEPAGE uses type-specific layouts
	 * and subtitles, while HOMEPAGE_VIDEO uses larger type and title text.
	 */
	private CarouselType mCarouselType;
	private OnCarouselItemClickListener mOnCarouselItemClickListener;

	public interface OnCarouselItemClickListener {
		public void onCarouselItemClick(CarouselItem item, int position);
	}

	public CarouselAdapter(Context context, Picasso picasso, CarouselType carouselType, boolean isTablet) {
		mContext = context;
		mPicasso = picasso;
		mCarouselType = carouselType;
		mIsTablet = isTablet;
	}

	public void setOnCarouselItemClickListener(OnCarouselItemClickListener listener) {
		mOnCarouselItemClickListener = listener;
	}

	public void setItems(List<CarouselItem> articles) {
		mCarouselItems = articles;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mCarouselItems != null ? mCarouselItems.size() : 0;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		View view = null;
		switch (mCarouselType) {
			case HOMEPAGE:
				// With no items the generic layout is used. Otherwise the first matching check
				// wins, and video types are tested only after the event, article and grid-program
				// types.
				if (mCarouselItems != null && mCarouselItems.size() > 0) {
					CarouselItem item = mCarouselItems.get(position);
					if (item.getType() == CarouselItemType.EVENT) {
						view = LayoutInflater.from(mContext).inflate(R.layout.home_feed_carousel_item_event, container, false);
					} else if (item.getType() == CarouselItemType.INTERNAL_ARTICLE) {
						view = LayoutInflater.from(mContext).inflate(R.layout.home_feed_carousel_item_article, container, false);
					} else if (item.getType() == CarouselItemType.GRID_PROGRAM) {
						view = LayoutInflater.from(mContext).inflate(R.layout.home_feed_carousel_item_program_tv, container, false);
					} else if (CarouselItemType.isVideo((item.getType()))) {
						view = LayoutInflater.from(mContext).inflate(R.layout.home_feed_carousel_item_video, container, false);
					} else {
						view = LayoutInflater.from(mContext).inflate(R.layout.home_feed_carousel_item, container, false);
					}
				} else {
					view = LayoutInflater.from(mContext).inflate(R.layout.home_feed_carousel_item, container, false);
				}
				break;

			case HOMEPAGE_VIDEO:
				view = LayoutInflater.from(mContext).inflate(R.layout.home_feed_video_item, container, false);
				break;
		}

		// The holder is not kept anywhere. It stays reachable through the click listener it sets
		// on the view, which is how a later click finds the bound item.
		new CarouselViewHolder(view).bind(mCarouselItems.get(position));

		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * Only the video icon and gradient are null-checked, so every layout inflated here needs
	 * background, type and title views, and HOMEPAGE layouts also need a subtitle view.
	 */
	private class CarouselViewHolder {
		private ImageView mBackground;
		private View mVideoIcon;
		private HighlightedTextView mType;
		private HighlightedTextView mTitle;
		private HighlightedTextView mSubTitle;
		private View mGradient;

		private CarouselItem mCarouselItem;

		public CarouselViewHolder(View itemView) {
			mBackground = (ImageView) itemView.findViewById(R.id.background);
			mVideoIcon = itemView.findViewById(R.id.video_icon);
			mType = (HighlightedTextView) itemView.findViewById(R.id.type);
			mTitle = (HighlightedTextView) itemView.findViewById(R.id.title);
			mSubTitle = (HighlightedTextView) itemView.findViewById(R.id.sub_title);
			mGradient = itemView.findViewById(R.id.gradient_view);
			itemView.setOnClickListener(mOnWrapperClickListener);
			if (mGradient != null) {
				// INVISIBLE rather than GONE hides the gradient on tablets while keeping its space
				// in the layout.
				mGradient.setVisibility(mIsTablet ? View.INVISIBLE : View.VISIBLE);
			}
		}

		public void bind(CarouselItem carouselItem) {
			mCarouselItem = carouselItem;

			mPicasso.load(mCarouselItem.getImageUrl())
					.placeholder(R.drawable.placeholder_landscape)
					.into(mBackground);

			if (mVideoIcon != null) {
				// Shown only for video items, and never in the video carousel.
				mVideoIcon.setVisibility(CarouselItemType.isVideo(carouselItem.getType()) && mCarouselType != CarouselType.HOMEPAGE_VIDEO ? View.VISIBLE : View.GONE);
			}

			CarouselItemType carouselItemType = carouselItem.getType();
			if (carouselItemType != null && carouselItemType.shouldBeDisplayed()) {
				mType.setVisibility(View.VISIBLE);
				// In the home carousel, non-video items show their type's label for that carousel.
				// Video items, and every item in the video carousel, show the rubric label
				// instead.
				mType.setHighlightText(mCarouselType != CarouselType.HOMEPAGE_VIDEO && !CarouselItemType.isVideo(carouselItem.getType()) ?
						carouselItemType.getDisplayedType(mCarouselType) : carouselItem.getRubricLabel()
				);
				mType.setTextColor(ContextCompat
						.getColor(mContext, carouselItemType.getColor()));
				mType.setTypeface(null, Typeface.BOLD);
			} else {
				mType.setVisibility(View.GONE);
			}

			if (mCarouselType == CarouselType.HOMEPAGE_VIDEO) {
				// COMPLEX_UNIT_PX is used because getDimensionPixelSize already returns pixels;
				// the default unit would scale the size a second time.
				mType.setTextSize(TypedValue.COMPLEX_UNIT_PX, mType.getContext().getResources().getDimensionPixelSize(R.dimen.home_video_carousel_type_size));
				mType.setFontPath(R.string.font_roboto_black);
				mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitle.getContext().getResources().getDimensionPixelSize(R.dimen.home_video_carousel_title_size));
				mTitle.setFontPath(R.string.font_roboto_bold);
			} else if (mCarouselType == CarouselType.HOMEPAGE) {
				mType.setFontPath(R.string.font_roboto_black);
				mTitle.setFontPath(R.string.font_roboto_medium);
				mSubTitle.setFontPath(R.string.font_roboto_regular);
			}

			mTitle.setHighlightText(mCarouselItem.getTitle());

			if (mCarouselType == CarouselType.HOMEPAGE) {
				mSubTitle.setHighlightText(mCarouselItem.getSubTitle());
			}
		}

		/**
		 * Assigned by a field initializer, which runs before the constructor body, so it is
		 * already set when the constructor passes it to setOnClickListener.
		 */
		private View.OnClickListener mOnWrapperClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mOnCarouselItemClickListener != null) {
					// indexOf runs at click time and returns the first equal item's current index,
					// or -1 if the item left the list through a later setItems.
					mOnCarouselItemClickListener.onCarouselItemClick(mCarouselItem, mCarouselItems.indexOf(mCarouselItem));
				}
			}
		};
	}
}
