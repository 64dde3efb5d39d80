package com.pridelor.libbase.appbase.ui.list;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.appbase.R;
import com.pridelor.libbase.appbase.RequestCodes;
import com.pridelor.libbase.appbase.bean.ListItem;
import com.pridelor.libbase.appbase.databinding.BaseItemEntryBinding2;
import com.pridelor.libbase.recyclerview.BaseBindingAdapter;

import unnamed.BaseFragment2;
import unnamed.FragmentConfig;

/**
 * A page that lists the entries of its ListViewModel in a grid.
 */
public class ListConfigFragment extends BaseFragment2 {
    private ListViewModel listViewModel;

    @Override
    public FragmentConfig getFragmentConfig() {
        return new FragmentConfig(R.layout.entry_list_fragment, RequestCodes.CODE_15, listViewModel)
                .addBinding(RequestCodes.CODE_1, new EntryAdapter(requireContext()));
    }

    @Override
    public void initViewModels() {
        listViewModel = getViewModel(ListViewModel.class);
    }

    /**
     * Shows each entry's display name in the entry item layout.
     */
    public static class EntryAdapter extends BaseBindingAdapter<ListItem, BaseItemEntryBinding2> {

        public EntryAdapter(Context context) {
            super(context, R.layout.base_item_entry, new DiffUtil.ItemCallback<ListItem>() {
                @Override
                public boolean areItemsTheSame(@NonNull ListItem oldItem, @NonNull ListItem newItem) {
                    return oldItem.getId() == newItem.getId();
                }

                @Override
                public boolean areContentsTheSame(@NonNull ListItem oldItem, @NonNull ListItem newItem) {
                    return oldItem.getDisplayName().equals(newItem.getDisplayName());
                }
            });
        }

        @Override
        public void bindItem(BaseItemEntryBinding2 binding, ListItem item, RecyclerView.ViewHolder holder) {
            binding.title.setText(item.getDisplayName());
        }
    }
}
