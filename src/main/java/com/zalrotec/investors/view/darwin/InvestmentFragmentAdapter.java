/*
 * Turns one DarwinInvestmentBean into ten labelled rows and shows them in a RecyclerView.
 * updateDataSet rebuilds the row list in a fixed order under mLock and stores the currency used
 * for money rows, and clearDataSet empties the list. Both then call notifyDataSetChanged when the
 * adapter was built to notify. onBindViewHolder formats each row's value through the amount view
 * according to the row's Type, and rows at certain positions are shown in a thicker style.
 */
package com.zalrotec.investors.view.darwin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.darwin.DarwinInvestmentBean;
import com.zalrotec.investors.view.widget.DxNumberDecimalTextView;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import trikita.log.Log;

public class InvestmentFragmentAdapter extends InvestmentAdapter {

    private final Object mLock = new Object();
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final List<Entry> mDataSet;
    /**
     * When false, callers must refresh the RecyclerView themselves after an update or clear. The
     * one-argument constructor sets it to true.
     */
    private final boolean mNotifyOnChange;

    /**
     * Applied to every MONEY row on bind. It is set together with the rows, so both come from the
     * same update.
     */
    private Currency mCurrency;

    public InvestmentFragmentAdapter(Context context, boolean notifyOnChange) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mDataSet = new ArrayList<>();
        mNotifyOnChange = notifyOnChange;
    }

    public InvestmentFragmentAdapter(Context context) {
        this(context, true);
    }

    @Override
    public void updateDataSet(Currency currency, DarwinInvestmentBean investment) {
        // A null investment leaves the previous rows and currency unchanged and sends no
        // notification; clearDataSet is the way to empty the list.
        if (investment == null) {
            Log.w("Investment bean cannot be null. Won't update dataset.");
            return;
        }
        synchronized (mLock) {
            // The rows are rebuilt from scratch, so the order of the adds below fixes each
            // figure's position, which onBindViewHolder relies on for the thick style.
            mDataSet.clear();

            mDataSet.add(new Entry(mContext.getString(R.string.darwin_investment_openpnl),
                    Type.MONEY, investment.getOpenPnL()));
            mDataSet.add(new Entry(mContext.getString(R.string.darwin_investment_invested),
                    Type.MONEY, investment.getInvested()));
            mDataSet.add(new Entry(mContext.getString(R.string.darwin_investment_average_quote),
                    Type.QUOTE, investment.getAverageQuote()));
            mDataSet.add(new Entry(mContext.getString(R.string.darwin_investment_divergence),
                    Type.PERCENTAGE, investment.getDivergence()));
            mDataSet.add(new Entry(mContext.getString(R.string.darwin_investment_closepnl),
                    Type.MONEY, investment.getClosedPnL()));
            mDataSet.add(new Entry(mContext.getString(R.string.darwin_investment_high_watermark),
                    Type.MONEY, investment.getHwmValue()));
            // The remaining days are converted with doubleValue to fit Entry and cut back with
            // intValue on bind, so 12 becomes 12.0 and is shown as period 12. A null stays null.
            mDataSet.add(new Entry(mContext.getString(R.string.darwin_investment_quarter_ends),
                    Type.TIME, investment.getHwmRemainingDays() != null ? investment.getHwmRemainingDays().doubleValue() : null));
            mDataSet.add(new Entry(mContext.getString(R.string.darwin_investment_charged_pfees),
                    Type.MONEY, investment.getPaidPerformanceFees()));
            mDataSet.add(new Entry(mContext.getString(R.string.darwin_investment_retainted_pfees),
                    Type.MONEY, investment.getPendingPerformanceFees()));
            mDataSet.add(new Entry(mContext.getString(R.string.darwin_investment_charged_mfees),
                    Type.MONEY, investment.getPaidManagementFees()));

            mCurrency = currency;
        }
        // Notification happens outside the lock, after the list is complete.
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    @Override
    public void clearDataSet() {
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
        View view = mInflater.inflate(R.layout.item_darwin_investment, parent, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mDataSet.size() > 0 && holder instanceof DataViewHolder) {
            DataViewHolder viewHolder = (DataViewHolder) holder;
            Entry entry = mDataSet.get(position);

            // By the order in updateDataSet, positions 0, 3 and 4 are the open PnL, divergence and
            // closed PnL rows, so reordering the adds changes which rows look thick. Thick only
            // affects the MONEY and PERCENTAGE formatting.
            boolean thick = position == 0 || position == 3 || position == 4;

            viewHolder.label.setText(entry.label);
            switch (entry.type) {
                case TIME:
                    // A null value is passed on as null rather than unboxed.
                    viewHolder.amount.setTextAsPeriod(entry.value != null ? entry.value.intValue() : null);
                    break;
                case QUOTE:
                    viewHolder.amount.setTextAsNumber(entry.value);
                    break;
                case MONEY:
                    viewHolder.amount.setTextAsAmount(mCurrency, entry.value, thick);
                    break;
                case PERCENTAGE:
                    viewHolder.amount.setTextAsPercentage(entry.value, thick);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * One row: a display label, the Type that selects its formatter, and a nullable value.
     */
    protected final class Entry {
        String label;
        Type type;
        Double value;

        @Override
        public String toString() {
            return "InvestmentFragmentAdapter.Entry(label=" + this.label + ", type=" + this.type + ", value=" + this.value + ")";
        }

        Entry(String label, Type type, Double value) {
            this.label = label;
            this.type = type;
            this.value = value;
        }
    }

    protected static final class DataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewLabel)
        TextView label;

        @BindView(R.id.amount_textview)
        DxNumberDecimalTextView amount;

        public DataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Chooses which DxNumberDecimalTextView formatting method onBindViewHolder calls for a row.
     */
    private enum Type {
        MONEY,
        QUOTE,
        PERCENTAGE,
        TIME
    }
}
