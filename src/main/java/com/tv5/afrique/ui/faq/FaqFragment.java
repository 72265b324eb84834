/*
 * Fragment that shows the FAQ list. On creation it injects its presenter, tag manager and ATI
 * tracker from a new FaqComponent. When its view is created it registers itself with the presenter
 * and starts it, and the presenter answers through showFaqItems or showNoItems. Each resume
 * records a FAQ page visit with both trackers.
 */
package com.tv5.afrique.ui.faq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.model.FaqItem;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

public class FaqFragment extends BaseFragment implements FaqMVP.View {

    public static final String TAG = "FaqFragment";

    @Inject
    FaqPresenter mFaqPresenter;

    @Inject
    TagManager mTagManager;

    @Inject
    ATI ati;

    private FaqFragment.ViewHolder mViewHolder;

    public FaqFragment() {
    }

    public static FaqFragment newInstance() {
        return new FaqFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here so that the fields are filled before onCreateView uses the
        // presenter.
        injectDependencies();
    }

    private void injectDependencies() {
        DaggerFaqComponent.builder()
            .applicationComponent(TV5Application.getComponent())
            .build()
            .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq, container, false);

        mViewHolder = new ViewHolder(view);
        // setView must come before start, because start reports its result straight to the view it
        // holds.
        mFaqPresenter.setView(this);
        mFaqPresenter.start();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning to this screen counts as another visit.
        mTagManager.onVisitedPage(TagManager.VisitedPage.FAQ);
        ati.sendFAQHit();
    }

    @Override
    public void showFaqItems(List<FaqItem> items) {
        mViewHolder.faqRecycler.setVisibility(View.VISIBLE);
        // A new adapter and layout manager are made on each call. The adapter keeps the given list
        // and writes the expand state into its items.
        FaqAdapter faqAdapter = new FaqAdapter(getContext(), items);
        mViewHolder.faqRecycler.setAdapter(faqAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mViewHolder.faqRecycler.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration =
            new DividerItemDecoration(mViewHolder.faqRecycler.getContext(), layoutManager.getOrientation());
        mViewHolder.faqRecycler.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void showNoItems() {
        // Hides the list rather than showing it empty; nothing else on the layout is changed here.
        mViewHolder.faqRecycler.setVisibility(View.GONE);
    }

    /**
     * Holds the recycler found once in onCreateView so that later calls don't repeat the lookup.
     */
    public class ViewHolder {

        private final RecyclerView faqRecycler;

        public ViewHolder(View itemView) {
            faqRecycler = itemView.findViewById(R.id.faq_recycler);
        }
    }
}
