/*
 * Lets the user pick one of three default text sizes and previews the choice. Views are bound with
 * ButterKnife, the three buttons are mapped by DefaultTextSize, and TextSizeSettingsPresenter
 * drives the screen through updateButtonSelection and updatePreviewTextSize. Clicks only report
 * the chosen size to the presenter. The fragment changes its display only when the presenter calls
 * back.
 */
package com.tv5.afrique.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tv5.afrique.R;
import com.tv5.afrique.model.enums.DefaultTextSize;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.ui.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TextSizeSettingsFragment extends BaseFragment implements TextSizeSettingsMVP.View {

    @BindView(R.id.small_text_button) Button smallTextButton;
    @BindView(R.id.normal_text_button) Button normalTextButton;
    @BindView(R.id.big_text_button) Button bigTextButton;
    @BindView(R.id.preview_title) TextView previewTitle;
    @BindView(R.id.preview_text) TextView previewText;

    @Inject
    TextSizeSettingsPresenter presenter;

    /**
     * Set from the application component and passed to DefaultTextSize to pick sp sizes for the
     * device type.
     */
    @Inject
    boolean isTablet;

    private Map<DefaultTextSize, Button> buttons;

    public static TextSizeSettingsFragment newInstance() {
        return new TextSizeSettingsFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerSettingsComponent.builder()
                .applicationComponent(TV5Application.getComponent())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings_text_size_fragment, container, false);
        // Binding must come before initButtonsMap, which stores the bound buttons; before binding
        // they are null.
        ButterKnife.bind(this, view);

        initButtonsMap();

        // The map and the view are ready before start, so any callback from start finds them.
        presenter.setView(this);
        presenter.start();

        return view;
    }

    private void initButtonsMap() {
        buttons = new HashMap<>();
        buttons.put(DefaultTextSize.SMALL, smallTextButton);
        buttons.put(DefaultTextSize.NORMAL, normalTextButton);
        buttons.put(DefaultTextSize.BIG, bigTextButton);
    }

    @OnClick(R.id.small_text_button)
    public void smallTextClicked() {
        presenter.defaultTextSizeSelected(DefaultTextSize.SMALL);
    }

    @OnClick(R.id.normal_text_button)
    public void normalTextClicked() {
        presenter.defaultTextSizeSelected(DefaultTextSize.NORMAL);
    }

    @OnClick(R.id.big_text_button)
    public void bigTextClicked() {
        presenter.defaultTextSizeSelected(DefaultTextSize.BIG);
    }

    @Override
    public void updateButtonSelection(DefaultTextSize selectedDefaultTextSize) {
        // Clears all three buttons, then selects one, so only the chosen button stays selected.
        // For example, choosing BIG after SMALL deselects SMALL first.
        for (Button button: buttons.values()) {
            button.setSelected(false);
        }
        buttons.get(selectedDefaultTextSize).setSelected(true);
    }

    @Override
    public void updatePreviewTextSize(DefaultTextSize defaultTextSize) {
        // The one-argument setTextSize reads its value in scaled pixels, so the sp values apply
        // directly.
        previewTitle.setTextSize(defaultTextSize.getTitleSp(isTablet));
        previewText.setTextSize(defaultTextSize.getTextSp(isTablet));
    }
}
