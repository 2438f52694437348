/*
 * Shows a bottom sheet with an optional title, a list of item strings and a cancel button. The
 * nested Builder writes the title, items and listener straight into one fragment instance and then
 * shows it. onCreateView builds the list from those fields, and a row tap closes the sheet and
 * passes the row index to the listener. None of these fields are saved with the fragment, so
 * onCreate closes a sheet that the system has restored.
 */
package com.dranoto.ActionSheet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dranoto.R;

/**
 * A sheet of choices that slides up from the bottom: a title, one row per item and "取消". A tap on
 * an item hands its index to the OnItemClickListener and closes the sheet. Built with
 * {@code AndroidActionSheetFragment.build(getSupportFragmentManager())...show()}.
 */
public class AndroidActionSheetFragment extends BottomSheetDialogFragment {

    public interface OnItemClickListener {
        void onItemClick(int which);
    }

    /**
     * These fields are filled in by the Builder before show() and are not put into arguments or
     * saved state. A recreated instance therefore has all three null.
     */
    private String title;
    private String[] items;
    private OnItemClickListener onItemClickListener;

    public static Builder build(FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A listener that is still null is how a restored sheet is told apart. A sheet built
        // without any listener is also closed when it is restored.
        if (savedInstanceState != null && onItemClickListener == null) {
            // Recreated by the system: the title, items and listener set by the Builder are gone.
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.android_action_sheet_fragment, container, false);
        TextView titleView = (TextView) view.findViewById(R.id.android_action_sheet_fragment_title);
        // A null title hides the header row completely instead of showing it empty.
        if (title == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        ListView listView = (ListView) view.findViewById(R.id.android_action_sheet_fragment_list);
        // The adapter wraps the same array the Builder set, so a list position is also an index
        // into items. Null items give an empty list, but the cancel button still works.
        listView.setAdapter(new ArrayAdapter<>(getContext(), R.layout.android_action_sheet_fragment_item,
                items == null ? new String[0] : items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The sheet is closed first and the listener is called afterwards with the tapped
                // position, for example 2 for the third item.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        view.findViewById(R.id.android_action_sheet_fragment_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    public static class Builder {

        /**
         * How the sheet offers its items: ITEM, a plain list of which one row is tapped.
         */
        public enum CHOICE {
            ITEM
        }

        private final FragmentManager fragmentManager;
        /**
         * Each Builder creates exactly one fragment and every setter writes into it. Calling
         * show() twice shows that same instance again.
         */
        private final AndroidActionSheetFragment fragment = new AndroidActionSheetFragment();
        private String tag;

        Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setChoice(CHOICE choice) {
            return this;
        }

        public Builder setTitle(String title) {
            fragment.title = title;
            return this;
        }

        /**
         * The tag the sheet is shown under in the fragment manager.
         */
        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setItems(String[] items) {
            fragment.items = items;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            fragment.onItemClickListener = listener;
            return this;
        }

        public AndroidActionSheetFragment show() {
            // The tag stays null unless setTag was called.
            fragment.show(fragmentManager, tag);
            return fragment;
        }
    }
}
