/*
 * Shows a portfolio summary as a RecyclerView list of ten label and amount rows followed by one
 * add-funds footer row. updateDataSet rebuilds the ten rows from a PortfolioSummaryBean, stores
 * the currency and, by default, notifies the list. getItemViewType picks the footer or a data row
 * by position, and onCreateViewHolder and onBindViewHolder follow that choice. The row count is
 * fixed, so the list shows at full length before any data arrives, with unbound rows until the
 * first update.
 */
package com.zalrotec.investors.view.portfolio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.portfolio.PortfolioSummaryBean;
import com.zalrotec.investors.util.NavigationUtils;
import com.zalrotec.investors.view.FundsActivity;
import com.zalrotec.investors.view.widget.DxNumberDecimalTextView;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import lombok.ToString;
import trikita.log.Log;

public class SummaryFragmentAdapter extends SummaryAdapter {

    /**
     * Must equal the number of entries updateDataSet adds, which is ten. onBindViewHolder reads
     * mDataSet.get(position) for positions 0 to ROWS - 1, and position ROWS is the footer.
     */
    private static final int ROWS = 10;

    private static final int TYPE_ITEM = 1;

    private static final int TYPE_BUTTON = 2;

    /**
     * Makes the clear-and-refill of mDataSet and the currency change in updateDataSet one step
     * with respect to other calls of that method.
     */
    private final Object mLock = new Object();

    private final Context mContext;

    private final LayoutInflater mInflater;

    private final List<Entry> mDataSet;

    /**
     * When false, updateDataSet does not notify, and the caller must call notifyDataSetChanged
     * itself before the new values appear.
     */
    private final boolean notifyOnChange;

    private Currency currency;

    public SummaryFragmentAdapter(Context context) {
        this(context, true);
    }

    public SummaryFragmentAdapter(Context context, boolean notifyOnChange) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mDataSet = new ArrayList<>();
        this.notifyOnChange = notifyOnChange;
    }

    /**
     * Updates the current data set
     */
    @Override
    public void updateDataSet(Currency currency, PortfolioSummaryBean bean) {
        // A null bean leaves the previous rows and currency untouched.
        if (bean == null) {
            Log.w("Portfolio summary bean cannot be null. Won't update dataset.");
            return;
        }
        synchronized (mLock) {
            this.mDataSet.clear();
            // The third argument marks rows whose amount is drawn with colour. Only open and
            // closed PnL set it; the others use the two-argument constructor, which passes false.
            this.mDataSet.add(new Entry(R.string.portfolio_summary_openpnl, bean.getOpenPnL(), true));
            this.mDataSet.add(new Entry(R.string.portfolio_summary_invested, bean.getInvested()));
            this.mDataSet.add(new Entry(R.string.portfolio_summary_available, bean.getAvailable()));
            this.mDataSet.add(new Entry(R.string.portfolio_summary_available_to_invest, bean.getAvailableToInvest()));
            this.mDataSet.add(new Entry(R.string.portfolio_summary_closedpnl, bean.getClosedPnL(), true));
            this.mDataSet.add(new Entry(R.string.portfolio_summary_performancefees, bean.getPerformanceFees()));
            this.mDataSet.add(new Entry(R.string.portfolio_summary_managementfees, bean.getManagementFees()));
            this.mDataSet.add(new Entry(R.string.portfolio_summary_rebates, bean.getRebates()));
            this.mDataSet.add(new Entry(R.string.portfolio_summary_equityatrisk, bean.getEquityAtRisk()));
            this.mDataSet.add(new Entry(R.string.portfolio_summary_maxrisk, bean.getMaximumRisk()));
            this.currency = currency;
        }
        if (this.notifyOnChange) notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            final View view = mInflater.inflate(R.layout.item_portfolio_summary, parent, false);
            return new DataViewHolder(view);
        } else if (viewType == TYPE_BUTTON) {
            final View view = mInflater.inflate(R.layout.item_portfolio_summary_footer, parent, false);
            return new ButtonViewHolder(parent.getContext(), view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Before the first successful update the data set is empty, so rows keep their layout's
        // default text. The footer holder needs no binding.
        if (mDataSet.size() > 0) {
            if (viewHolder instanceof DataViewHolder) {
                final DataViewHolder dataHolder = (DataViewHolder) viewHolder;
                final Entry entry = mDataSet.get(position);
                dataHolder.label.setText(entry.label);
                // Uses the currency saved with the current data set, so every row formats its
                // amount in that one currency.
                dataHolder.amount.setTextAsAmount(currency, entry.value, entry.colored);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always eleven, ten data rows plus the footer, whatever the size of mDataSet.
        return ROWS + 1;
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids; the rows never change place, so each position keeps its id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 10 gives TYPE_BUTTON, and positions 0 to 9 give TYPE_ITEM.
        if (position == ROWS) {
            return TYPE_BUTTON;
        }
        return TYPE_ITEM;
    }

    protected static final class DataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewLabel)
        TextView label;

        @BindView(R.id.amount_textview)
        DxNumberDecimalTextView amount;

        public DataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected static final class ButtonViewHolder extends RecyclerView.ViewHolder {

        private final Context mContext;

        public ButtonViewHolder(Context context, final View itemView) {
            super(itemView);
            // Keeps the parent's context so the click handler can start FundsActivity from the
            // footer.
            this.mContext = context;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.addFundsButton)
        public void onAddFundsClick(View view) {
            NavigationUtils.navigate(mContext, FundsActivity.class);
        }
    }

    /**
     * Holds one row's label text, value and colour flag. As an inner class it resolves the label
     * through the adapter's mContext when the entry is created.
     */
    @ToString
    protected final class Entry {

        String label;

        Double value;

        boolean colored;

        Entry(int labelResId, Double value) {
            this(labelResId, value, false);
        }

        Entry(int labelResId, Double value, boolean colored) {
            this.label = mContext.getString(labelResId);
            this.value = value;
            this.colored = colored;
        }
    }
}
