package com.zalrotec.investors.view.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Class that implements a custom {@link View} to fill the empty
 * void in a {@link RecyclerView} field.
 */
public class RecyclerViewEmptySupport extends RecyclerView {

    private View emptyView;

    /**
     * Boolean to check if adapter has been updated with an object at least once
     */
    private boolean adapterUpdatedAtLeastOnce = false;


    /**
     * Only onChanged is overridden. Item-range notifications such as notifyItemInserted do not
     * update the empty view; notifyDataSetChanged does.
     */
    final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            adapterUpdatedAtLeastOnce = true;
            checkIfEmpty();
        }

    };

    public RecyclerViewEmptySupport(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewEmptySupport(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEmptySupport(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Method governing the visibility of the {@link RecyclerViewEmptySupport#emptyView} according
     * to whether the {@link RecyclerView} is empty or if an item (object) has been added to the Adapter
     * atleast once.
     */
    void checkIfEmpty() {
        // Until the first change notification the empty view is left untouched, so it does not
        // appear before data arrives. Once the flag is set, an adapter must be present.
        if (adapterUpdatedAtLeastOnce && emptyView != null) {
            final int emptyViewVisibility = (getAdapter().getItemCount() > 0) ? View.GONE : View.VISIBLE;
            emptyView.setVisibility(emptyViewVisibility);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        final Adapter oldAdapter = getAdapter();
        // Unregistering first stops a replaced adapter from still driving the empty view. The flag
        // is not reset on a swap.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
    }

    public void setAdapter(@Nullable Adapter adapter, boolean adapterUpdatedAtLeastOnce) {
        setAdapter(adapter);
        // Set after the swap and without calling checkIfEmpty. The empty view updates on the next
        // onChanged or setEmptyView.
        this.adapterUpdatedAtLeastOnce = adapterUpdatedAtLeastOnce;
    }

    /**
     * Sets the {@link View} for the empty spot in the {@link RecyclerView}
     *
     * @param emptyView Empty View associated with the {@link RecyclerView}
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }
}
