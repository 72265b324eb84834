package com.tv5.afrique.ui.video_rubric;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tv5.afrique.model.interfaces.SimpleListElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the elements by name with the current one checked. A tap on another element
 * hands it to the listener, and any tap closes the sheet. The listener is not kept across
 * recreation.
 */
public class BottomListDialogFragment<T extends SimpleListElement> extends BottomSheetDialogFragment {

  private static final String ARG_CURRENT_ELEMENT = "ARG_CURRENT_ELEMENT";
  private static final String ARG_ELEMENTS = "ARG_ELEMENTS";

  private BottomListDialogListener<T> mListener;

  public static <T extends SimpleListElement> BottomListDialogFragment<T> newInstance(T currentElement, List<T> elements) {
    Bundle args = new Bundle();
    args.putParcelable(ARG_CURRENT_ELEMENT, currentElement);
    args.putParcelableArrayList(ARG_ELEMENTS, new ArrayList<>(elements));
    BottomListDialogFragment<T> fragment = new BottomListDialogFragment<>();
    fragment.setArguments(args);
    return fragment;
  }

  public void setListener(BottomListDialogListener<T> listener) {
    mListener = listener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    T currentElement = getArguments().getParcelable(ARG_CURRENT_ELEMENT);
    final List<T> elements = getArguments().getParcelableArrayList(ARG_ELEMENTS);

    List<String> names = new ArrayList<>();
    for (T element : elements) {
      names.add(element.getName());
    }

    ListView listView = new ListView(getContext());
    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
    // Elements come back from the arguments as copies, so the current one is found by its name.
    final int current = currentElement != null ? names.indexOf(currentElement.getName()) : -1;
    if (current >= 0) {
      listView.setItemChecked(current, true);
    }
    listView.setOnItemClickListener((parent, view, position, id) -> {
      if (mListener != null && position != current) {
        mListener.onElementSelected(elements.get(position));
      }
      dismiss();
    });
    return listView;
  }

  public interface BottomListDialogListener<T> {

    void onElementSelected(T element);
  }
}
