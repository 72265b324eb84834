/*
 * Home screen activity that hosts a left drawer menu, a fragment container for the current screen
 * and a toolbar that switches between a plain bar and a multiple-selection bar. onCreate injects
 * its dependencies, hands itself to the presenter, binds views, installs the menu and first screen
 * or a deep link, then starts the permission flow. The presenter drives the view back through
 * methods such as askLocationPermission, displayLocationDependentViews and showDefaultFragment. On
 * every resume and screen change the location permission is checked and the country code, or null,
 * goes to the presenter to decide validity. The right button's tag holds its drawable id and
 * steers both its click action and its visibility.
 */
package com.tv5.afrique.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.PermissionChecker;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import bolts.AppLinks;

import com.liulishuo.filedownloader.FileDownloader;
import com.tv5.afrique.R;
import com.tv5.afrique.helper.LocationHelper;
import com.tv5.afrique.helper.NetworkStateHelper;
import com.tv5.afrique.helper.PermissionsHelper;
import com.tv5.afrique.helper.ToolbarHelper;
import com.tv5.afrique.model.enums.LeftMenuItem;
import com.tv5.afrique.model.enums.NetworkState;
import com.tv5.afrique.model.interfaces.FragmentClassProvider;
import com.tv5.afrique.model.interfaces.MultipleSelectionToolbarContainer;
import com.tv5.afrique.model.interfaces.SelectableItemsContainer;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.GeoLocManager;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.BaseActivity;
import com.tv5.afrique.ui.base.NoConnectionDialogFragment;
import com.tv5.afrique.ui.home.deeplink.DeepLinkManager;
import com.tv5.afrique.ui.home_feed.HomeFeedFragment;
import com.tv5.afrique.ui.left_menu.LeftMenuFragment;
import com.tv5.afrique.ui.live.LiveActivity;
import com.urbanairship.UAirship;
import com.urbanairship.automation.InAppAutomation;

import java.util.HashMap;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity implements HomeMVP.View, ScreenContainer,
        MultipleSelectionToolbarContainer
{

    /**
     * Request code passed to PermissionsHelper for every permission request this screen makes.
     */
    public static final int REQUEST_LOCATION_PERMISSION_REQUEST_CODE = 10;

    /**
     * Child indexes for the toolbar ViewAnimator; setDisplayedChild uses them, so they must follow
     * the order of its children in the layout.
     */
    private static final int VIEW_MULTIPLE_SELECTION_TOOLBAR = 1;

    private static final int VIEW_TOOLBAR                    = 0;

    /**
     * Two back presses no more than 2000 ms apart close the activity.
     */
    private long   BACK_PRESS_DELAY_MAX_TIME_TO_CLOSE_APP_MILLIS = 2000;

    /**
     * Injected fields are filled by DaggerHomeComponent in onCreate and are null before that call.
     */
    @Inject
    HomeMVP.Presenter mPresenter;

    @Inject
    GeoLocManager mGeoLocManager;

    @Inject
    DeepLinkManager mDeepLinkManager;

    @Inject
    TagManager mTagManager;

    @Inject
    ATI ati;

    @Inject
    SettingsService settingsService;

    private LeftMenuFragment mLeftMenuFragment;

    private PermissionsHelper mPermissionsHelper;

    private ViewHolder mViewHolder;

    /**
     * Starts at 0, so the first back press always lands in the toast branch because 0 + 2000 is
     * far below the current time.
     */
    private long mLastBackPressClickTime;

    /**
     * Permissions asked through PermissionsHelper, keyed by permission name with empty values;
     * askOtherPermissions removes the location entry and it is not put back.
     */
    private HashMap<String, String> mPermissions = new HashMap<String, String>()
    {
        {
            put(Manifest.permission.ACCESS_FINE_LOCATION, "");
            put(Manifest.permission.READ_PHONE_STATE, "");
        }
    };

    /**
     * Program shown by LiveActivity; stays 0 until setCurrentProgramId is called.
     */
    private int mCurrentProgramId;

    public int getCurrentProgramId()
    {
        return mCurrentProgramId;
    }

    public void setCurrentProgramId(int mCurrentProgramId)
    {
        this.mCurrentProgramId = mCurrentProgramId;
    }

    public static void startActivity(Context context)
    {
        // Explicit intent with no data or extras, so onCreate takes the default-screen path.
        Intent intent = new Intent();
        intent.setClass(context, HomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // In-app automation is resumed only when UAirship reports it is ready.
        if (UAirship.isFlying()) {
            InAppAutomation.shared().setPaused(false);
        }

        setContentView(R.layout.home_activity);

        // Injection must come before any use of mPresenter, mTagManager or the other injected
        // fields below; HomeModule receives this activity.
        DaggerHomeComponent.builder().homeModule(new HomeModule(this))
                .applicationComponent(TV5Application.getComponent()).build().inject(this);

        // The view is attached before manageDeepLink and handleLocationPermission so the presenter
        // can call back into it.
        mPresenter.setView(this);

        mViewHolder = new ViewHolder();

        mViewHolder.mToolbarSwitcher = findViewById(R.id.toolbar_switcher);
        mViewHolder.mToolbar = findViewById(R.id.toolbar);
        mViewHolder.mLogo = findViewById(R.id.logo);
        mViewHolder.mTitle = findViewById(R.id.title);
        mViewHolder.mMultipleSelectionClose = findViewById(R.id.multiple_selection_close);
        mViewHolder.mMultipleSelectionTitle = findViewById(R.id.multiple_selection_title);
        mViewHolder.mMultipleSelectionDelete = findViewById(R.id.multiple_selection_delete);
        mViewHolder.mDrawerLayout = findViewById(R.id.drawer);
        mViewHolder.mDrawerLayout.addDrawerListener(mDrawerListener);
        mViewHolder.mRightButton = findViewById(R.id.right_view);

        new ToolbarHelper(this, mViewHolder.mToolbar)
                .removeDefaultTitle()
                .displayMenuButton();

        mViewHolder.mToolbar.setNavigationOnClickListener(mOnNavigationCLickListener);
        
        // The right button starts with the home item's icon; its resource id is stored as the tag
        // because the click listener and displayLocationDependentViews compare against drawable
        // ids.
        int rightViewDrawableResId = LeftMenuItem.HOME.getRightView();
        mViewHolder.mRightButton.setImageResource(rightViewDrawableResId);
        mViewHolder.mRightButton.setTag(rightViewDrawableResId);
        mViewHolder.mRightButton.setOnClickListener(mOnRightButtonClickListener);

        mViewHolder.mLogo.setOnClickListener(mOnLogoClickListener);
        mViewHolder.mMultipleSelectionClose.setOnClickListener(mOnMultipleSelectionCloseClickListener);
        mViewHolder.mMultipleSelectionDelete.setOnClickListener(mOnMultipleSelectionDeleteClickListener);

        // On a fresh start the container is still empty here, so only the switcher is reset.
        displayToolbar();

        // On a restore this instance is never committed; the menu on screen is the one the
        // FragmentManager restored.
        mLeftMenuFragment = (LeftMenuFragment) LeftMenuFragment.newInstance();

        // When restoring activity from background, fragments should NOT be replaced, because the FragmentManager handles it automatically
        if (savedInstanceState == null)
        {
            getSupportFragmentManager().beginTransaction().replace(R.id.left_menu, mLeftMenuFragment).commit();
            // A data URI on the launching intent replaces the default feed; the presenter decides
            // which screen to open for it.
            if (getIntent().getData() != null) {
                onDeepLink(getIntent().getData());
            } else {
                showDefaultFragment();
            }
        }

        // Bolts AppLinks extracts a target URL from an App Link intent; this check runs even when
        // the activity is restored, and returns null for ordinary intents.
        Uri targetUrl = AppLinks.getTargetUrlFromInboundIntent(this, getIntent());

        if(targetUrl != null)
        {
            onDeepLink(targetUrl);
        }

        // Built before handleLocationPermission because the presenter may immediately call
        // askLocationPermission, which uses this helper.
        mPermissionsHelper = new PermissionsHelper(this, REQUEST_LOCATION_PERMISSION_REQUEST_CODE, "", mPermissions, mPermissionsListener);
        mPresenter.handleLocationPermission();

        // Binds the download service only when it is not already connected, so repeated creations
        // do not bind twice.
        if (!FileDownloader.getImpl().isServiceConnected())
        {
            FileDownloader.getImpl().bindService();
        }

        mTagManager.init();

        // Its body is empty, so this call currently does nothing.
        showDebugDBAddressLogToast();
    }

    @Override
    public void showDefaultFragment() {
        // Replaced without a back stack entry and committed asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, HomeFeedFragment.newInstance()).commit();
    }

    private void onDeepLink(@NonNull Uri uri)
    {
        mPresenter.manageDeepLink(uri);
    }

    @Override
    public DeepLinkManager getDeepLinkManager()
    {
        return mDeepLinkManager;
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // Only the intent's data URI is handled here; App Link targets are read only in onCreate,
        // and getIntent() still returns the launching intent because setIntent is not called.
        super.onNewIntent(intent);

        if (intent.getData() != null)
        {
            onDeepLink(intent.getData());
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Rechecking on every resume picks up permission changes made while the app was in the
        // background.
        checkLocationIsGrantedAndValid();
    }

    private View.OnClickListener mOnLogoClickListener = (View view) -> replaceScreen(LeftMenuItem.HOME);

    private View.OnClickListener mOnRightButtonClickListener = (final View view) ->
    {
        // The tag is set in onCreate and replaceScreen before any click, so unboxing it is safe in
        // those paths; ids other than the three listed do nothing.
        switch((Integer)view.getTag())
        {
            case R.drawable.ic_nav_live:
                // When offline a dialog is shown instead of opening the live screen.
                if(NetworkState.NO_CONNECTION == NetworkStateHelper.getCurrentNetworkState(this))
                {
                    NoConnectionDialogFragment.newInstance().show(getSupportFragmentManager(), "NoConnectionDialogFragment");
                }
                else
                {
                    LiveActivity.startActivity(this, mCurrentProgramId);
                }
                break;
            // Both edit icons switch the toolbar into multiple-selection mode.
            case R.drawable.ic_edit_download:
            case R.drawable.ic_edit_favorite:
                displayMultipleSelectionToolbar();
                break;
        }
    };

    private View.OnClickListener mOnNavigationCLickListener = new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            mViewHolder.mDrawerLayout.openDrawer(GravityCompat.START);
        }
    };

    @Override
    public void replaceScreen(FragmentClassProvider fragmentProvider)
    {
        // The drawer closes even when the requested screen is already shown.
        if (mViewHolder.mDrawerLayout.isDrawerOpen(GravityCompat.START))
        {
            mViewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
        }

        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // Only a screen of a different class is created, so choosing the current screen again just
        // closes the drawer; a null fragment returns early and leaves the toolbar untouched.
        if (currentFragment == null || !currentFragment.getClass().equals(fragmentProvider.getFragmentClass()))
        {
            Fragment fragment = fragmentProvider.createFragment();

            if (fragment == null) {
                return;
            }

            // commitNow puts the fragment in the container synchronously, so later
            // findFragmentById calls, as in displayToolbar, already see the new screen.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();

            // Handle right view
            mViewHolder.mRightButton.setVisibility(View.VISIBLE);
            mViewHolder.mRightButton.setImageResource(fragmentProvider.getRightView());
            mViewHolder.mRightButton.setTag(fragmentProvider.getRightView());

            // Screens with a title hide the logo; the others show the logo and hide the title.
            if (fragmentProvider.shouldShowTitle())
            {
                mViewHolder.mLogo.setVisibility(View.GONE);
                mViewHolder.mTitle.setText(fragmentProvider.getTitle());
                mViewHolder.mTitle.setVisibility(View.VISIBLE);
            }
            else
            {
                mViewHolder.mLogo.setVisibility(View.VISIBLE);
                mViewHolder.mTitle.setVisibility(View.GONE);
            }

            // Check location is granted & meet restrictions
            checkLocationIsGrantedAndValid();
        }
    }

    @Override
    public void closeDrawerMenu()
    {
        if (mViewHolder.mDrawerLayout.isDrawerOpen(GravityCompat.START))
        {
            mViewHolder.mDrawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked; the grant results go to the helper, which reports
        // through mPermissionsListener.
        mPermissionsHelper.checkPermission(grantResults);
    }

    @Override
    public void askLocationPermission()
    {
        mPermissionsHelper.askForPermissions();
    }

    @Override
    public void askOtherPermissions()
    {
        // Removing fine location means this request and any later askLocationPermission skip that
        // permission.
        mPermissions.remove(Manifest.permission.ACCESS_FINE_LOCATION);
        mPermissionsHelper.askForPermissions();
    }

    @Override
    public void checkLocationIsGrantedAndValid()
    {
        // Stays null when location is not granted, and the presenter receives that null.
        String countryCode = null;
        int code;
        // API 23 and above use the Activity method; older versions go through PermissionChecker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            code = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        else
        {
            code = PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        }

        boolean locationGranted = code == PackageManager.PERMISSION_GRANTED;
        if (locationGranted)
        {
            countryCode = LocationHelper.retrieveCountryCode(this);
        }
        mPresenter.onCountryCodeRetrieved(countryCode);
    }

    @Override
    public void displayLocationDependentViews(boolean isValid)
    {
        // Stores the result in the shared GeoLocManager before adjusting the button.
        mGeoLocManager.setLocalizationIsValid(isValid);

        // Shows or hides the right button according to isValid, only when it shows the live
        // icon.
        if(mViewHolder.mRightButton.getTag() != null && R.drawable.ic_nav_live == (Integer)mViewHolder.mRightButton.getTag())
        {
            mViewHolder.mRightButton.setVisibility(isValid ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void displayToolbar()
    {
        // Guards calls made before onCreate has created the view holder; the fragment part below
        // still runs.
        if (mViewHolder != null)
        {
            mViewHolder.mToolbarSwitcher.setDisplayedChild(VIEW_TOOLBAR);
        }

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // Leaving selection mode tells a selectable screen to clear its selection state.
        if (fragment instanceof SelectableItemsContainer)
        {
            ((SelectableItemsContainer) fragment).disableMultiSelection();
        }
    }

    @Override
    public void displayMultipleSelectionToolbar()
    {
        if (mViewHolder != null)
        {
            // The counter is reset to 0 before the selection bar is shown.
            updateSelectedItemsNumber(0);
            mViewHolder.mToolbarSwitcher.setDisplayedChild(VIEW_MULTIPLE_SELECTION_TOOLBAR);

            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment instanceof SelectableItemsContainer)
            {
                ((SelectableItemsContainer) fragment).enableMultiSelection();
            }
        }
    }

    @Override
    public void hideEditIcon()
    {
        if(mViewHolder != null)
        {
            mViewHolder.mRightButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void displayEditIcon()
    {
        if(mViewHolder != null)
        {
            mViewHolder.mRightButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateSelectedItemsNumber(final int selectedItemsNumber)
    {
        if (mViewHolder != null)
        {
            // The last argument is a plural suffix: 2 gives "s", while 1 and 0 give an empty
            // string.
            mViewHolder.mMultipleSelectionTitle.setText(getString(R.string.common_selected, selectedItemsNumber, selectedItemsNumber > 1 ? "s" : ""));
        }
    }

    private View.OnClickListener mOnMultipleSelectionCloseClickListener = (View view) -> displayToolbar();

    private View.OnClickListener mOnMultipleSelectionDeleteClickListener = (View view) ->
    {
        // Delete is forwarded to the current screen, which performs the action on its own selected
        // items.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof SelectableItemsContainer)
        {
            ((SelectableItemsContainer) fragment).onActionItemClicked();
        }
    };

    /**
     * Bridges the helper's result to the presenter as a boolean.
     */
    private PermissionsHelper.OnPermissionAskingListener mPermissionsListener = new PermissionsHelper.OnPermissionAskingListener()
    {
        @Override
        public void onPermissionGranted()
        {
            mPresenter.onLocationPermissionGranted(true);
        }

        @Override
        public void onPermissionNotGranted()
        {
            mPresenter.onLocationPermissionGranted(false);
        }
    };

    @Override
    public void onBackPressed()
    {
        // Example: a press at 10000 ms stores the time and shows the toast; a press at 11500
        // satisfies 12000 >= 11500 and closes, while one at 12500 shows the toast again and
        // restarts the window.
        if((mLastBackPressClickTime + BACK_PRESS_DELAY_MAX_TIME_TO_CLOSE_APP_MILLIS) >= System.currentTimeMillis())
        {
            super.onBackPressed();
        }
        else
        {
            mLastBackPressClickTime = System.currentTimeMillis();
            Toast.makeText(this, R.string.common_click_again_to_close, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDirectTV() {
        // Unlike the right button, this path opens the live screen without checking the network
        // state.
        LiveActivity.startActivity(this, mCurrentProgramId);
    }

    /**
     * Every callback is empty, so registering this listener has no effect.
     */
    DrawerLayout.DrawerListener mDrawerListener = new DrawerLayout.DrawerListener() {

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {}

        @Override
        public void onDrawerOpened(View drawerView) {}

        @Override
        public void onDrawerClosed(View drawerView) {}

        @Override
        public void onDrawerStateChanged(int newState) {}
    };

    /*
     * =========================================================================================================================================================
     * ViewHolder
     * =========================================================================================================================================================
     */

    private static class ViewHolder
    {
        /**
         * Views looked up once in onCreate; they are all null until then, which is why several
         * view methods check mViewHolder.
         */
        private ViewAnimator mToolbarSwitcher;
        private Toolbar      mToolbar;
        private ImageButton  mRightButton;
        private View mLogo;
        private TextView     mTitle;
        private View mMultipleSelectionClose;
        private TextView     mMultipleSelectionTitle;
        private View mMultipleSelectionDelete;
        private DrawerLayout mDrawerLayout;
    }

    /**
     * Empty body, so the call at the end of onCreate has no effect.
     */
    public void showDebugDBAddressLogToast() {
    }
}
