/*
 * Shows a title and a wrapping row of tappable topic tags. setTopics rebuilds one tag per
 * RelatedTopic inside the flow container and stores each topic on its tag view. One shared click
 * handler reads the topic back from the tapped view and passes it to the listener given to
 * setRelatedTopicListener.
 */
package com.tv5.afrique.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tv5.afrique.R;
import com.tv5.afrique.model.RelatedTopic;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class RelatedTopicsView extends FrameLayout {

    private List<RelatedTopic> mTopics;
    private RelatedTopicListener mRelatedTopicListener;

    private ViewHolder mViewHolder;


    public RelatedTopicsView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RelatedTopicsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RelatedTopicsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.topics_view, this);
        mViewHolder = new ViewHolder(rootView);
    }

    public void setTopics(List<RelatedTopic> topics) {
        // A null or empty list changes nothing, so the previously shown title and tags stay.
        if (topics == null || topics.isEmpty()) {
            return;
        }
        mTopics = topics;

        // Title
        mViewHolder.mTitle.setText(mTopics.size() == 1 ? R.string.related_topic : R.string.related_topics);

        // Cleared first so a repeated call replaces the tags instead of adding to them.
        mViewHolder.mTopicsContainer.removeAllViews();

        LayoutInflater layoutInflater = LayoutInflater.from(mViewHolder.mTopicsContainer.getContext());
        for (RelatedTopic topic : mTopics) {
            // Inflated without attaching so the container supplies the layout params; the view is
            // added at the end of the loop.
            View topicView = layoutInflater.inflate(R.layout.trending_item, mViewHolder.mTopicsContainer, false);
            TextView tagView = topicView.findViewById(R.id.tag);
            tagView.setText(topic.getName());

            // The topic rides on the view so the shared click listener can tell which one was
            // tapped.
            tagView.setTag(topic);
            tagView.setOnClickListener(mOnItemClickListener);

            mViewHolder.mTopicsContainer.addView(topicView);
        }
    }

    private View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Checked at click time, so the listener may be set before or after the topics.
            if (mRelatedTopicListener != null) {
                mRelatedTopicListener.onRelatedTopicClick((RelatedTopic) v.getTag());
            }
        }
    };

    public void setRelatedTopicListener(RelatedTopicListener relatedTopicListener) {
        mRelatedTopicListener = relatedTopicListener;
    }

    public interface RelatedTopicListener {
        void onRelatedTopicClick(RelatedTopic relatedTopic);
    }

    private static class ViewHolder {

        TextView mTitle;
        FlowLayout mTopicsContainer;

        ViewHolder(View rootView) {
            mTitle = rootView.findViewById(R.id.title);
            mTopicsContainer = rootView.findViewById(R.id.topics_container);
        }
    }
}
