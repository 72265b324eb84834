/*
 * Shows the events screen as three lists (highlighted events, other events and partners), each in
 * its own RecyclerView inside a section layout. onCreate injects the presenter, the adapters, ATI
 * and the tablet flag, then reports the list view. onCreateView binds the views into a holder.
 * onActivityCreated wires the adapters to the lists and then asks the presenter to load; results
 * come back through the show methods. Taps from any adapter land in this fragment, which opens an
 * external link or the detail screen when connected.
 */
package com.tv5.afrique.ui.events;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.http.model.EventResponse;
import com.tv5.afrique.http.model.PartnerResponse;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.AbstractPresenterFragment;
import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.event_detail.EventDetailActivity;
import com.tv5.afrique.ui.events.adapter.EventItemClickListener;
import com.tv5.afrique.ui.events.adapter.HighlightedEventAdapter;
import com.tv5.afrique.ui.events.adapter.OtherEventAdapter;
import com.tv5.afrique.ui.events.adapter.PartnersAdapter;

import java.util.List;

import javax.inject.Inject;

public class EventsFragment extends AbstractPresenterFragment implements EventsMVP.View, EventItemClickListener {

    @Inject
    HighlightedEventAdapter mHighlightedEventAdapter;

    @Inject
    OtherEventAdapter mOtherEventAdapter;

    @Inject
    PartnersAdapter mPartnersAdapter;

    @Inject
    EventsMVP.Presenter mPresenter;

    @Inject
    ATI ati;

    @Inject
    boolean mIsTablet;

    private ViewHolder mViewHolder;

    public static Fragment newInstance() {
        return new EventsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish before ati is used on the next line and before onActivityCreated
        // touches the adapters and the presenter.
        DaggerEventsComponent.builder()
                .applicationComponent(TV5Application.getComponent())
                .build()
                .inject(this);
        ati.sendEventList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.events_fragment, container, false);
        // The holder caches the section views for this view's lifetime. It is cleared in
        // onDestroyView, so any show method called after that would hit a null holder.
        mViewHolder = new ViewHolder(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Adapters are attached before loadData, so results delivered through the show methods
        // land in lists that are already set up.
        prepareAdapters();
        mPresenter.loadData();
    }

    @Override
    public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewHolder = null;
    }

    private void prepareAdapters() {
        // Highlighted events
        mHighlightedEventAdapter.setListener(this);
        RecyclerView recyclerViewHighlightedEvents = mViewHolder.mRecyclerViewHighlightedEvents;
        recyclerViewHighlightedEvents.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewHighlightedEvents.setAdapter(mHighlightedEventAdapter);
        recyclerViewHighlightedEvents.setNestedScrollingEnabled(false);

        // Other events
        mOtherEventAdapter.setListener(this);
        RecyclerView recyclerViewOtherEvents = mViewHolder.mRecyclerViewOtherEvents;
        recyclerViewOtherEvents.setAdapter(mOtherEventAdapter);
        // On tablets the other events use a two-column grid; the highlighted events and the
        // partners stay in a single column on every device.
        recyclerViewOtherEvents.setLayoutManager(mIsTablet ? new GridLayoutManager(getContext(), 2) : new LinearLayoutManager(getContext()));
        recyclerViewOtherEvents.setNestedScrollingEnabled(false);

        // Partners
        mPartnersAdapter.setListener(this);
        RecyclerView recyclerViewPartners = mViewHolder.mRecyclerViewPartners;
        recyclerViewPartners.setAdapter(mPartnersAdapter);
        recyclerViewPartners.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewPartners.setNestedScrollingEnabled(false);
    }

    @Override
    public void showHighlightedEvents(List<EventResponse> mProviderResponseList) {
        // hide highlighted events if list of items is null or empty
        if (mProviderResponseList == null || mProviderResponseList.size() == 0) {
            mViewHolder.mLayoutHighlightedEvents.setVisibility(View.GONE);
        } else {
            mViewHolder.mLayoutHighlightedEvents.setVisibility(View.VISIBLE);
            // Only a non-empty list reaches the adapter. With null or empty input the adapter
            // keeps its previous items while the section is hidden.
            mHighlightedEventAdapter.setItems(mProviderResponseList);
        }
    }

    @Override
    public void showOtherEvents(List<EventResponse> eventResponseList) {
        // hide other events if list of items is null or empty
        if (eventResponseList == null || eventResponseList.size() == 0) {
            mViewHolder.mLayoutOtherEvents.setVisibility(View.GONE);
        } else {
            mViewHolder.mLayoutOtherEvents.setVisibility(View.VISIBLE);
            mOtherEventAdapter.setItems(eventResponseList);
        }
    }

    @Override
    public void showPartners(List<PartnerResponse> partnerResponseList) {
        // hide partners if list of items is null or empty
        if (partnerResponseList == null || partnerResponseList.size() == 0) {
            mViewHolder.mLayoutPartners.setVisibility(View.GONE);
        } else {
            mViewHolder.mLayoutPartners.setVisibility(View.VISIBLE);
            mPartnersAdapter.setItems(partnerResponseList);
        }
    }

    @Override
    public void onEventItemClickListener(EventResponse eventResponse) {
        // When isConnected is false the tap is ignored, with no feedback from this method.
        if (isConnected()) {
            // An event with a non-empty external URL opens in whatever app handles ACTION_VIEW. A
            // null or empty URL opens EventDetailActivity with the event id instead.
            if (!TextUtils.isEmpty(eventResponse.getExternalUrl())) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(eventResponse.getExternalUrl())));
            } else {
                EventDetailActivity.startActivity(getContext(), eventResponse.getId());
            }
        }
    }

    @Override
    public void onPartnerItemClickListener(PartnerResponse partnerResponse) {
        if (isConnected()) {
            // Unlike events, partners have no in-app fallback: the URL is parsed and opened as it
            // is.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(partnerResponse.getUrl())));
        }
    }

    @Override
    public BaseMVP.View getMVPView() {
        // The fragment itself serves as the MVP view the presenter talks to.
        return this;
    }

    /**
     * Holds the section layouts, which the show methods toggle, and the lists inside them. All
     * lookups happen once, in the constructor.
     */
    private static class ViewHolder {
        private LinearLayout mLayoutHighlightedEvents;
        private LinearLayout mLayoutOtherEvents;
        private LinearLayout mLayoutPartners;

        private RecyclerView mRecyclerViewHighlightedEvents;
        private RecyclerView mRecyclerViewOtherEvents;
        private RecyclerView mRecyclerViewPartners;

        public ViewHolder(View rootView) {
            mLayoutHighlightedEvents = rootView.findViewById(R.id.layoutHighlightedEvents);
            mLayoutOtherEvents = rootView.findViewById(R.id.layoutOtherEvents);
            mLayoutPartners = rootView.findViewById(R.id.layoutPartners);

            mRecyclerViewHighlightedEvents = rootView.findViewById(R.id.rvHighlightedEvents);
            mRecyclerViewOtherEvents = rootView.findViewById(R.id.rvOtherEvents);
            mRecyclerViewPartners = rootView.findViewById(R.id.rvPartners);
        }
    }

}
