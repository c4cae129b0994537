/*
 * Feeds a RecyclerView with search result rows, one per DarwinFilterBean, each showing a tinted
 * icon, a line chart, a rank, figures and period-labelled return and drawdown. updateDataSet
 * appends results and clearDataSet drops them; both edit the list under a lock and, if
 * notify-on-change was set at construction, tell the RecyclerView what changed. onCreateViewHolder
 * inflates a row and onBindViewHolder fills it from the bean at that position, using the zoom kept
 * from the last update for the labels. Tapping a row opens DarwinActivity with the ProductDto that
 * the bind step stored on its holder.
 */
package com.zalrotec.investors.view.filteredlist.fragment;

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

import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.chart.Zoom;
import com.zalrotec.investors.domain.search.DarwinFilterBean;
import com.zalrotec.investors.helper.ResourceHelper;
import com.zalrotec.investors.util.NumberFormatUtils;
import com.zalrotec.investors.util.ViewFormatUtils;
import com.zalrotec.investors.view.BundleArgs;
import com.zalrotec.investors.view.DarwinActivity;
import com.zalrotec.investors.view.chart.LineChartDrawer;
import com.zalrotec.investors.view.dto.ProductDto;
import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import trikita.log.Log;

public class DarwinFilterFragmentAdapter extends DarwinFilterAdapter {

    /**
     * Guards the edits of mDataSet in updateDataSet and clearDataSet; getItemCount and
     * onBindViewHolder read the list without it.
     */
    private final Object mLock = new Object();
    private final LayoutInflater mInflater;
    private final List<DarwinFilterBean> mDataSet;
    /**
     * When false, the adapter sends no RecyclerView notifications and the caller must refresh the
     * list itself.
     */
    private final boolean mNotifyOnChange;
    private final Context mContext;
    private final LineChartDrawer lineChartDrawer;
    /**
     * Replaced by each non-null update and read at bind time to build the return and drawdown
     * labels.
     */
    private Zoom zoom;

    public DarwinFilterFragmentAdapter(Context context,
                                       LineChartDrawer lineChartDrawer,
                                       Zoom zoom) {
        // Defaults to notifying the RecyclerView after each change.
        this(context, lineChartDrawer, zoom, true);
    }

    public DarwinFilterFragmentAdapter(Context context,
                                       LineChartDrawer lineChartDrawer,
                                       Zoom zoom,
                                       boolean notifyOnChange) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDataSet = new ArrayList<>();
        mNotifyOnChange = notifyOnChange;
        this.lineChartDrawer = lineChartDrawer;
        this.zoom = zoom;
    }

    @Override
    public void updateDataSet(List<DarwinFilterBean> filters, Zoom zoom) {
        // A null list leaves both the rows and the zoom unchanged.
        if (filters == null) {
            Log.w("No Darwin Filters result.");
            return;
        }

        this.zoom = zoom;
        synchronized (mLock) {
            // Appends rather than replaces, so successive pages of results add up until
            // clearDataSet is called.
            mDataSet.addAll(filters);
        }

        if (mNotifyOnChange) {
            // The inserted range starts at the old size: with 10 rows and 5 new ones the size
            // becomes 15, giving start 10 and count 5.
            notifyItemRangeInserted(mDataSet.size() - filters.size(), filters.size());
        }
    }

    @Override
    public void clearDataSet() {
        synchronized (mLock) {
            mDataSet.clear();
        }

        if (mNotifyOnChange) {
            // Every row is gone, so the whole set is reported as changed.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.item_filter_darwin, parent, false);
        return new DataViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty list or a holder of another type leaves the row unbound.
        if (mDataSet.size() > 0 && holder instanceof DataViewHolder) {
            DataViewHolder h = (DataViewHolder) holder;
            DarwinFilterBean darwin = mDataSet.get(position);
            // Maps the product's color value to a color id, used for the stored product, the icon
            // tint and the chart.
            int color = ResourceHelper.getInstance().getProductColorIdentifier(darwin.getProduct().getColor());

            // Kept on the holder so a later tap on this row opens this product.
            h.productDto = new ProductDto(darwin.getProduct().getFullName(), darwin.getProduct().getShortName(),
                    color, ResourceHelper.getInstance().getColor(color));

            h.icon.setColorFilter(ResourceHelper.getInstance().getColor(color), android.graphics.PorterDuff.Mode.SRC_ATOP);
            h.productLabel.setText(darwin.getProduct().getShortName());
            // The chart uses the row's own min and max bounds and the product color.
            lineChartDrawer.draw(h.productChart, darwin.getChart(),
                    darwin.getChartMin(), darwin.getChartMax(), color, false);
            h.traderScoreValue.setText(NumberFormatUtils.formatNumber(darwin.getTraderScore()));
            // Rank is 1-based: position 0 shows "#1".
            h.rank.setText("#"+String.valueOf(position + 1));
            // The investment is always formatted as US dollars.
            h.currentInvestment.setText(NumberFormatUtils.formatCurrency(Currency.getInstance("USD"), darwin.getInvestment()));
            h.returnValue.setText(NumberFormatUtils.formatPercentage(darwin.getReturnPerc()));
            // The text color is chosen from the value itself, so return and drawdown can each show
            // a different color per row.
            h.returnValue.setTextColor(ViewFormatUtils.getColorResource(mContext, darwin.getReturnPerc()));
            h.drawdownValue.setText(NumberFormatUtils.formatPercentage(darwin.getDrawdown()));
            h.drawdownValue.setTextColor(ViewFormatUtils.getColorResource(mContext, darwin.getDrawdown()));

            // All rows share the zoom of the latest update, so every row names the same period.
            String zoomLabel = ResourceHelper.getInstance().getZoomShortLabel(zoom);
            h.investmentLabel.setText(mContext.getString(R.string.filter_search_result_investor));
            h.drawdownLabel.setText(mContext.getString(R.string.filter_search_result_drawdown, zoomLabel));
            h.returnLabel.setText(mContext.getString(R.string.filter_search_result_return, zoomLabel));
        }
    }

    /**
     * Row holder whose annotated views ButterKnife fills in the constructor; productDto is
     * replaced at each bind.
     */
    protected static final class DataViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        @BindView(R.id.productIcon)
        ImageView icon;

        @BindView(R.id.productLabel)
        TextView productLabel;

        @BindView(R.id.productChart)
        LineChart productChart;

        @BindView(R.id.rank)
        TextView rank;

        @BindView(R.id.traderScoreValue)
        TextView traderScoreValue;

        @BindView(R.id.returnValue)
        TextView returnValue;

        @BindView(R.id.drawdownValue)
        TextView drawdownValue;

        @BindView(R.id.currentInvestmentValue)
        TextView currentInvestment;

        @BindView(R.id.investorsLabel)
        TextView investmentLabel;

        @BindView(R.id.drawdownLabel)
        TextView drawdownLabel;

        @BindView(R.id.returnLabel)
        TextView returnLabel;

        private Context mContext;
        ProductDto productDto;

        public DataViewHolder(View itemView, Context context) {
            super(itemView);
            // The whole row reacts to taps.
            itemView.setOnClickListener(this);
            mContext = context;
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {
            // Puts the product under the PRODUCT_DTO key for DarwinActivity; a row that was never
            // bound would pass a null product.
            Bundle bundle = new Bundle();
            bundle.putSerializable(BundleArgs.PRODUCT_DTO.name(), productDto);
            Intent intent = new Intent(mContext.getApplicationContext(), DarwinActivity.class);
            intent.putExtras(bundle);
            /* Started from a non-activity context, so a new task is required */
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }
}
