/*
 * Shows a yes/no confirmation dialog with an icon, a title and a message, all given as resource
 * ids, and reports the pressed button to its target fragment along with a request code chosen by
 * the caller. Callers build it with newInstance, then chain setRequestCode, setIsCancelable and
 * setPayload before showing it. The request code and a Serializable payload are saved in
 * onSaveInstanceState and restored in onCreate, so both survive recreation. Views are looked up in
 * onCreateView and only filled and wired in onActivityCreated, so that order must hold.
 */
package com.tv5.afrique.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import java.io.Serializable;

import com.tv5.afrique.R;

public class YesNoDialogFragment extends BaseDialogFragment {

  public static final String TAG = "YesNoDialogFragment";

  private static final String ARG_TITLE = "ARG_TITLE";

  private static final String ARG_MESSAGE = "ARG_MESSAGE";

  private static final String ARG_LOGO = "ARG_LOGO";

  private static final String STATE_REQUEST_CODE = "STATE_REQUEST_CODE";

  private static final String STATE_PAYLOAD = "STATE_PAYLOAD";

  public interface OnYesNoDialogClickListener {

    void onYesClick(YesNoDialogFragment source, int requestCode);

    void onNoClick(YesNoDialogFragment source, int requestCode);
  }

  /**
   * -1 marks "no request code set" and is also the fallback when restored state lacks the key.
   */
  private int mRequestCode = -1;

  private Object mPayload;

  private ViewHolder mViewHolder;

  /**
   * The generic bound requires the target to be both a Fragment and the click listener, which is
   * what lets the button handlers cast getTargetFragment(); the real request code travels in
   * mRequestCode, so 0 is passed here.
   */
  public static <T extends Fragment & OnYesNoDialogClickListener>
  YesNoDialogFragment newInstance(T targetFragment, @DrawableRes int icon, @StringRes int title,
                                  @StringRes int message) {
    YesNoDialogFragment dialog = new YesNoDialogFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_LOGO, icon);
    args.putInt(ARG_TITLE, title);
    args.putInt(ARG_MESSAGE, message);
    if (targetFragment != null) {
      dialog.setTargetFragment(targetFragment, 0);
    }
    dialog.setArguments(args);
    return dialog;
  }

  /**
   * Returns this for chaining, e.g. newInstance(this, icon, title,
   * msg).setRequestCode(3).setPayload(item).
   */
  public YesNoDialogFragment setRequestCode(int requestCode) {
    mRequestCode = requestCode;
    return this;
  }

  public YesNoDialogFragment setIsCancelable(boolean cancelable) {
    setCancelable(cancelable);
    return this;
  }

  public YesNoDialogFragment setPayload(Object payload) {
    mPayload = payload;
    return this;
  }

  public Object getPayload() {
    return mPayload;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      mRequestCode = savedInstanceState.getInt(STATE_REQUEST_CODE, -1);
      // A payload is only restored when it was saved, so an unsaved payload keeps its current
      // value instead of being overwritten with null.
      if (savedInstanceState.containsKey(STATE_PAYLOAD)) {
        mPayload = savedInstanceState.getSerializable(STATE_PAYLOAD);
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt(STATE_REQUEST_CODE, mRequestCode);
    // instanceof is false for null and for non-Serializable objects; those payloads are not saved
    // and are gone after recreation.
    if (mPayload instanceof Serializable) {
      outState.putSerializable(STATE_PAYLOAD, (Serializable) mPayload);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.yes_no_dialog_fragment, container);
    mViewHolder = new ViewHolder(view);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Arguments are read here rather than in onCreateView, and this depends on mViewHolder having
    // been set there.
    mViewHolder.mLogo.setImageResource(getArguments().getInt(ARG_LOGO));
    mViewHolder.mTitle.setText(getArguments().getInt(ARG_TITLE));
    mViewHolder.mMessage.setText(getArguments().getInt(ARG_MESSAGE));
    mViewHolder.mYes.setOnClickListener(mOnYesClickListener);
    mViewHolder.mNo.setOnClickListener(mOnNoClickListener);
  }

  /**
   * Passing the dialog itself lets the receiver read getPayload() and dismiss it.
   */
  private OnClickListener mOnNoClickListener = new OnClickListener() {

    @Override
    public void onClick(View v) {
      ((OnYesNoDialogClickListener)getTargetFragment()).onNoClick(YesNoDialogFragment.this,
          mRequestCode);
    }
  };

  private OnClickListener mOnYesClickListener = new OnClickListener() {

    @Override
    public void onClick(View v) {
      ((OnYesNoDialogClickListener)getTargetFragment()).onYesClick(YesNoDialogFragment.this,
          mRequestCode);
    }
  };

  /**
   * Holds the view lookups made once at inflation so onActivityCreated can reach them directly.
   */
  private static class ViewHolder {

    private ImageView mLogo;

    private TextView mTitle;

    private TextView mMessage;

    private View mYes;

    private View mNo;

    public ViewHolder(View view) {
      mLogo = (ImageView)view.findViewById(R.id.logo);
      mTitle = (TextView)view.findViewById(R.id.title);
      mMessage = (TextView)view.findViewById(R.id.message);
      mNo = view.findViewById(R.id.no);
      mYes = view.findViewById(R.id.yes);
    }
  }
}
