package com.tv5.afrique.ui.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.ToolbarHelper;

/**
 * A child screen: a toolbar with a back button and a title, above one fragment that subclasses put
 * in R.id.container.
 */
public abstract class BaseChildActivity extends BaseActivity {

    protected TextView mToolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plain_toolbar_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        mToolbarTitle = findViewById(R.id.title);
        new ToolbarHelper(this, toolbar).removeDefaultTitle().displayBackButton();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
