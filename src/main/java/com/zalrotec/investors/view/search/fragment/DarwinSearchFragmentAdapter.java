/*
 * Keeps an in-memory list of Darwin search results and shows each as a row with a tinted icon,
 * short name and trader score. Fragments push results in through updateDataSet or clearDataSet,
 * which change the list under a lock and then refresh the RecyclerView. onBindViewHolder turns
 * each bean into a ProductDto stored on the row's holder, and tapping a row records the product's
 * full name with the search service and opens DarwinActivity with that ProductDto.
 */
package com.zalrotec.investors.view.search.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.search.DarwinSearchBean;
import com.zalrotec.investors.helper.ResourceHelper;
import com.zalrotec.investors.service.SearchService;
import com.zalrotec.investors.view.BundleArgs;
import com.zalrotec.investors.view.DarwinActivity;
import com.zalrotec.investors.view.dto.ProductDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import trikita.log.Log;

/**
 * {@link RecyclerView.Adapter} to display Darwin search results.
 *
 */
@SuppressWarnings("unused")
public class DarwinSearchFragmentAdapter extends DarwinSearchAdapter {
    private final Context mContext;
    /**
     * Rows appear in insertion order; only updateDataSet and clearDataSet change this list.
     */
    private final List<DarwinSearchBean> mDataSet;
    /**
     * When false, the list is not redrawn after a change unless the caller calls
     * notifyDataSetChanged itself.
     */
    private final boolean mNotifyOnChange;
    private final LayoutInflater mInflater;
    private final Object mLock = new Object();
    private Unbinder unbinder;
    private SearchService searchService;


    public DarwinSearchFragmentAdapter(Context context, SearchService searchService) {
        this(context, searchService, true);
    }

    /**
     * Constructor
     *
     * @param context            The current context.
     * @param notifyOnChange     indicates if we need to notify the adapter on change
     */
    public DarwinSearchFragmentAdapter(Context context, SearchService searchService, boolean notifyOnChange) {
        // Cache the LayoutInflate to avoid asking for a new one each time.
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mDataSet = new ArrayList<>();
        this.mNotifyOnChange=notifyOnChange;
        this.searchService = searchService;
    }

    /**
     *Main method to get the  DarwinSearch result
     *
     * @param clear true if we want to clear the data before updating
     */
    @Override
    public void updateDataSet(List<DarwinSearchBean> searchBean, boolean clear) {
        // A null list leaves the rows as they are and sends no refresh, while an empty list with
        // clear true empties them.
        if (searchBean==null) {
            Log.w("No Darwin Search result.");
            return;
        }
        synchronized (mLock) {
            // Beans are appended without checking for duplicates: with rows [A, B], passing [C]
            // and false gives [A, B, C], and passing [C] and true gives [C].
            if(clear)mDataSet.clear();
            mDataSet.addAll(searchBean);
        }
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    @Override
    public void clearDataSet(){
        synchronized (mLock) {
            mDataSet.clear();
        }
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row its layout params; the
        // RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.item_search_darwin, parent, false);
        return new DataViewHolder(mContext,searchService, view);
    }

    /**
     * Holds one row's views and the ProductDto of the bean last bound to it, so a click opens the
     * product that row shows.
     */
    static protected final class DataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.productLabel)
        TextView productLabel;
        @BindView(R.id.traderScoreValue)
        TextView traderScoreValue;
        @BindView(R.id.productIcon)
        ImageView icon;
        ProductDto productDto;
        private SearchService searchService;
        private Context mContext;

        public DataViewHolder(Context context, SearchService searchService, View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.searchService = searchService;
            this.mContext = context;
            // ButterKnife
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            // The visit is saved before the activity starts, and this relies on productDto having
            // been set by onBindViewHolder.
            searchService.saveVisitedDarwin(productDto.getFullName());
            Log.d("Saving in shared preferences, and starting Darwin Activity for product %s", this.productDto);
            Bundle bundle = new Bundle();
            bundle.putSerializable(BundleArgs.PRODUCT_DTO.name(), this.productDto);
            Intent intent = new Intent(mContext.getApplicationContext(), DarwinActivity.class);
            intent.putExtras(bundle);
            // Starting an activity from a context that may not be an Activity requires the new
            // task flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Rows with no bean behind them, or of another holder type, are left unchanged.
        if(mDataSet.size()>0 && viewHolder instanceof DataViewHolder){
            final DataViewHolder dataViewHolder = (DataViewHolder) viewHolder;
            /*initialze bean with incoming values*/
            DarwinSearchBean searchBean = mDataSet.get(position);
            // The bean's color is mapped to a resource id and then to a color value; both go into
            // the ProductDto, and the color tints the icon's non-transparent pixels through
            // SRC_ATOP.
            int identifier = ResourceHelper.getInstance().getProductColorIdentifier(searchBean.getProduct().getColor());
            int color = ResourceHelper.getInstance().getColor(identifier);
            dataViewHolder.productDto = new ProductDto(searchBean.getProduct().getFullName(), searchBean.getProduct().getShortName(), identifier, color);
            dataViewHolder.productLabel.setText(searchBean.getProduct().getShortName());
            dataViewHolder.icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            // A missing score shows "--"; a score of 3.14159 shows "3.14", or "3,14" in a locale
            // with a decimal comma.
            dataViewHolder.traderScoreValue.setText(searchBean.getTraderScore() == null ? "--" : String.format(Locale.getDefault(), "%.2f", searchBean.getTraderScore()));
        }
    }

}
