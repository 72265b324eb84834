/*
 * Base screen for detail views. onCreate lays out a toolbar screen, builds a Dagger component to
 * inject the detail presenter, shows the subclass's fragment built from the ARG_ITEM intent extra,
 * and asks the presenter whether to show the rate-app dialog. Subclasses supply the fragment
 * through createFragment and can hide the share item through displayOptionsMenu. The share item
 * forwards to the container's fragment when that fragment implements Shareable.
 */
package com.tv5.afrique.ui.detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.ToolbarHelper;
import com.tv5.afrique.model.interfaces.TitleContainer;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.ui.base.BaseActivity;
import com.tv5.afrique.ui.base.Shareable;
import com.tv5.afrique.ui.rate_app.RateAppDialogFragment;

import javax.inject.Inject;

public abstract class DetailActivity extends BaseActivity implements DetailMVP.View, TitleContainer {

    @Inject
    DetailMVP.Presenter mPresenter;

    protected static final String ARG_VIDEO_LIST_TYPE = "ARG_VIDEO_LIST_TYPE";

    protected static final String ARG_ITEM = "ARG_ITEM";

    private ViewHolder mViewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plain_toolbar_activity);
        // Injection must come before setView, since mPresenter stays null until inject runs. A new
        // component, and so a new presenter, is built on every onCreate, including after
        // recreation.
        DaggerDetailComponent.builder()
                .detailModule(new DetailModule(this))
                .applicationComponent(TV5Application.getComponent())
                .build()
                .inject(this);
        mPresenter.setView(this);
        mViewHolder = new ViewHolder(this);
        new ToolbarHelper(this, mViewHolder.mToolbar).removeDefaultTitle().displayBackButton();
        // On recreation the fragment manager restores the container fragment itself, and replacing
        // it here would discard that instance. When the intent has no extras, createFragment
        // receives null.
        if (savedInstanceState == null) {
            setFragment(getIntent().getExtras() != null ? getIntent().getExtras().get(ARG_ITEM) : null);
        }
        // Runs on every onCreate, so a rotation also counts as a visit for the rate-app countdown.
        mPresenter.handleShowRateAppScreenIfNeed(this);
    }

    @Override
    public void showRateAppDialog() {
       RateAppDialogFragment rateAppDialogFragment = RateAppDialogFragment.newInstance();
       rateAppDialogFragment.show(getSupportFragmentManager(), "RateAppDialogFragment");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (displayOptionsMenu()) {
            getMenuInflater().inflate(R.menu.share_menu, menu);
        }
        // Returning true keeps the menu displayed even when the share item was not inflated.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_share:
                Fragment f = getSupportFragmentManager().findFragmentById(R.id.container);
                if (f instanceof Shareable) {
                    ((Shareable) f).onShare();
                }
                // The tap is reported as handled even when the fragment is not Shareable, so
                // nothing further acts on it.
                return true;
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setTitle(String title) {
        // mViewHolder is only set in onCreate after the layout is inflated, so a title that
        // arrives before then is dropped.
        if (mViewHolder != null) {
            mViewHolder.mTitle.setText(title);
        }
    }

    protected void setFragment(Object o) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, createFragment(o))
                .commit();
    }

    protected abstract Fragment createFragment(Object arg);

    /**
     * Subclasses return false to leave the share item out of the toolbar.
     */
    protected boolean displayOptionsMenu() {
        return true;
    }

    /**
     * Inner ViewHolder class
     */
    private static class ViewHolder {

        private Toolbar mToolbar;

        private TextView mTitle;

        public ViewHolder(Activity v){
            mToolbar = v.findViewById(R.id.toolbar);
            mTitle = v.findViewById(R.id.title);
        }
    }
}
