/*
 * Lists filter entries, each shown as a row with an icon, a name and an optional description. The
 * list passed to the constructor is read on each count and each bind. Rows are inflated from one
 * item layout and filled by position in onBindViewHolder, with the icon resource looked up through
 * ResourceHelper from the filter's avatar.
 */
package com.zalrotec.investors.view.darwin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.auth.FilterBean;
import com.zalrotec.investors.helper.ResourceHelper;

import java.util.List;

public class FiltersInfoFragmentAdapter extends FiltersInfoAdapter {

    private final Object mLock = new Object();
    private final LayoutInflater mInflater;
    private final List<FilterBean> entries;

    public FiltersInfoFragmentAdapter(Context context, List<FilterBean> filters) {
        mInflater = LayoutInflater.from(context);
        // Kept by reference, so changes the caller makes to this list are seen on the next count
        // or bind.
        this.entries = filters;
    }

    @Override
    public int getItemCount() {
        synchronized (mLock) {
            return entries.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_filters_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (this.entries.size() > 0 && viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            FilterBean filter = this.entries.get(position);

            holder.filterName.setText(filter.getName());
            holder.icon.setImageResource(ResourceHelper.getInstance().getFilterImageSourceId(filter.getAvatar()));

            // A null or empty description hides the view with GONE, so the row takes no space for
            // it. VISIBLE is set again explicitly because a reused holder may have been hidden for
            // an earlier row.
            if(filter.getDescription() != null && !filter.getDescription().isEmpty()){
                holder.filterDescription.setVisibility(View.VISIBLE);
                holder.filterDescription.setText(filter.getDescription());
            } else {
                holder.filterDescription.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes if the list is reordered.
        return position;
    }

    protected static final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.filterName)
        TextView filterName;
        @BindView(R.id.filterDescription)
        TextView filterDescription;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
