/*
 * Shows a DarwinStatisticsBean as a scrolling list of statistic rows. updateDataSet rebuilds
 * mDataSet as an ordered list of entry objects. The RecyclerView callbacks then map each position
 * to a view type through the fixed positions in Type, inflate the matching holder, and pass the
 * entry at that position to the holder's draw method. The entry's class decides how its value is
 * formatted and its position decides the layout, so the order of the adds in updateDataSet must
 * agree with the Type positions. mDataSet is shared between updates and binding, and mLock guards
 * it during updates and counting.
 */
package com.zalrotec.investors.view.darwin;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.auth.FilterBean;
import com.zalrotec.investors.domain.chart.Zoom;
import com.zalrotec.investors.domain.darwin.DarwinStatisticsBean;
import com.zalrotec.investors.helper.FontResolver;
import com.zalrotec.investors.helper.ResourceHelper;
import com.zalrotec.investors.util.NumberFormatUtils;
import com.zalrotec.investors.util.TimeUtils;
import com.zalrotec.investors.view.chart.BarChartDrawer;
import com.zalrotec.investors.view.chart.PieChartDrawer;
import com.zalrotec.investors.view.dto.FractionalTimeDto;
import com.zalrotec.investors.view.widget.DxNumberDecimalTextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import trikita.log.Log;

/**
 * Requires its Context to also implement OnFilterInfoClickListener. That same object serves as the
 * listener and as the Context for the views built in the filter row.
 */
public class StatsFragmentAdapter extends StatsAdapter {

    /**
     * Taken from the constructor's context by a cast, and handed to every FiltersViewHolder for
     * click handling.
     */
    private OnFilterInfoClickListener mCallback;

    /**
     * Base of all row entries. A bare LabelEntry is drawn by LabelViewHolder as a title or notice
     * row.
     */
    protected class LabelEntry { // Field + Label only
        String label;
        LabelEntry(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return "StatsFragmentAdapter.LabelEntry(label=" + label + ")";
        }
    }

    /**
     * Values are handed unchanged to BarChartDrawer by BarChartViewHolder. updateDataSet passes an
     * empty label because the bar row has no label view.
     */
    protected class BasicChartEntry extends LabelEntry { // Trade behaviour legend + chart
        List<Double> values;
        Zoom zoom;
        BasicChartEntry(String label, List<Double> values) {
            super(label);
            this.values = values;
        }

        @Override
        public String toString() {
            return "StatsFragmentAdapter.BasicChartEntry(values=" + values + ", zoom=" + zoom + ")";
        }
    }

    /**
     * PieChartViewHolder passes values and assets together to PieChartDrawer.
     */
    protected final class PieChartEntry extends BasicChartEntry { // Trade allocation legend + chart
        Zoom zoom;
        List<String> assets;
        PieChartEntry(String label, List<Double> values, List<String> assets) {
            super(label, values);
            this.assets = assets;
        }

        @Override
        public String toString() {
            return "StatsFragmentAdapter.PieChartEntry(assets=" + assets + ", zoom=" + zoom + ")";
        }
    }

    /**
     * value may be null. DigitViewHolder shows it as a truncated integer unless a subclass selects
     * another format.
     */
    protected class DigitEntry extends LabelEntry { // All digit values except dScore and Currency; Handles percentages
        Double value;
        DigitEntry(String label, Double value) {
            super(label);
            this.value = value;
        }

        @Override
        public String toString() {
            return "StatsFragmentAdapter.DigitEntry(value=" + value + ")";
        }
    }

    /**
     * Drawn by DScoreViewHolder through setTextAsNumber rather than through the digit formatting.
     */
    protected final class DScoreEntry extends LabelEntry { // dScore label + value
        Double value;
        DScoreEntry(String label, Double value) {
            super(label);
            this.value = value;
        }

        @Override
        public String toString() {
            return "StatsFragmentAdapter.DScoreEntry(value=" + value + ")";
        }
    }

    /**
     * A null position is shown as the text UNRANKED, and investment is formatted as an EUR amount.
     */
    protected final class DarwiniaEntry extends LabelEntry { // darwin_label + position + investment
        Integer position;
        Double investment;
        DarwiniaEntry(String label, Integer position, Double investment) {
            super(label);
            this.position = position;
            this.investment = investment;
        }

        @Override
        public String toString() {
            return "StatsFragmentAdapter.DarwiniaEntry(position=" + position + ", investment=" + investment + ")";
        }
    }

    /**
     * Adds no fields. It only makes DigitViewHolder format the value as a percentage, with the
     * round flag true for rows 0, 1 and 6.
     */
    protected final class PercentageEntry extends DigitEntry {
        PercentageEntry(String label, Double value) {
            super(label, value);
        }

        @Override
        public String toString() {
            return "StatsFragmentAdapter.PercentageEntry()";
        }
    }

    /**
     * The assets-under-management row uses USD, while the trader equity row uses the statistics'
     * own currency.
     */
    protected class CurrencyDigitEntry extends DigitEntry { // Entries with currency representation - AUM, Trader Equity
        Currency currency;
        CurrencyDigitEntry(String label, Double value, Currency currency) {
            super(label, value);
            this.currency = currency;
        }

        @Override
        public String toString() {
            return "StatsFragmentAdapter.CurrencyDigitEntry(currency=" + currency + ")";
        }
    }

    /**
     * Shows its value with a leading comparison symbol. It is used for trader equity at or above
     * the cap, e.g. 25000 is shown as > followed by the formatted 10000.
     */
    protected final class LimitedCurrencyDigitEntry extends CurrencyDigitEntry {
        String symbol;
        LimitedCurrencyDigitEntry(String label, Double value, Currency currency) {
            super(label, value, currency);
            symbol = ">";
        }
        /**
         * lessThanValue true gives <, and false gives the same > as the three-argument
         * constructor.
         */
        LimitedCurrencyDigitEntry(String label, Double value, Currency currency, boolean lessThanValue) {
            super(label, value, currency);
            symbol = (lessThanValue ? "<" : ">");
        }

        @Override
        public String toString() {
            return "StatsFragmentAdapter.LimitedCurrencyDigitEntry(symbol=" + symbol + ")";
        }
    }

    /**
     * symbol is appended after a space, and a null value blanks the text whatever the symbol is.
     */
    protected final class SymbolDigitEntry extends DigitEntry { // Entries with different symbol - pips and time units
        String symbol;
        SymbolDigitEntry(String label, Double value, String symbol) {
            super(label, value);
            this.symbol = symbol;
        }

        @Override
        public String toString() {
            return "StatsFragmentAdapter.SymbolDigitEntry(symbol=" + symbol + ")";
        }
    }

    /**
     * filters may be null or empty, and FiltersViewHolder then shows the no-filters text.
     */
    protected final class FilterEntry extends LabelEntry {
        List<FilterBean> filters;
        FilterEntry(String label, List<FilterBean> filters) {
            super(label);
            this.filters = filters;
        }

        @Override
        public String toString() {
            return "StatsFragmentAdapter.FilterEntry(filters=" + filters + ")";
        }
    }


    // Data set ------------------------------------------------------------------------------------

    private final static double maxEquityTrader = 10000D;
    /**
     * Fixed currency for the assets-under-management row, independent of the Darwin's own
     * currency.
     */
    private static final Currency USD_CURRENCY = Currency.getInstance("USD");

    /**
     * updateDataSet and getItemCount take this lock around their access to mDataSet.
     */
    private final Object mLock = new Object();
    private final Context mContext;
    /**
     * Row entries in display order; an entry's index equals its adapter position.
     */
    private final List<LabelEntry> mDataSet;
    /**
     * When false, updateDataSet leaves the call to notifyDataSetChanged to the caller.
     */
    private final boolean notifyOnChange;
    private final LayoutInflater mInflater;

    private final PieChartDrawer pieChartDrawer;
    private final BarChartDrawer barChartDrawer;


    // View types and the data set positions they are shown at
    public enum Type {

        /**
         * ordinal() is the RecyclerView view type, and position is the fixed data set index of
         * that row. NUMBER's -1 matches no index, so NUMBER is the fallback for every other row.
         */
        NUMBER(-1),
        FILTERS(2),
        DSCORE(3),
        /**
         * Positions 10, 15 and 19 exist only in the 20-entry list built for zooms longer than one
         * week.
         */
        PIECHART(10),
        TITLE(15),
        BARCHART(19),
        /**
         * Index 6 is the notice row only when the data set has 7 entries; in the full list index 6
         * is the winning-days percentage.
         */
        INFO_TEXT(6);


        private int position;

        Type(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }


    /**
     * Sets notifyOnChange to true, so each update refreshes the list.
     */
    public StatsFragmentAdapter(Context context, PieChartDrawer pieChartDrawer, BarChartDrawer barChartDrawer) {
        this(context, pieChartDrawer, barChartDrawer, true);
    }


    public StatsFragmentAdapter(Context context, PieChartDrawer pieChartDrawer, BarChartDrawer barChartDrawer, boolean notifyOnChange) {
        // The cast fails for a Context that does not implement OnFilterInfoClickListener. The
        // rethrow keeps the exception type and adds which context was passed.
        try {
            mCallback = (OnFilterInfoClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement expandFiltersInfo");
        }
        mContext = context;
        mDataSet = new ArrayList<>();
        this.notifyOnChange = notifyOnChange;
        mInflater = LayoutInflater.from(context);
        this.pieChartDrawer = pieChartDrawer;
        this.barChartDrawer = barChartDrawer;
    }

    // Public methods ------------------------------------------------------------------------------

    /***
     * Update the current data set with the given statistics
     * Note that the data set is COMPLETELY REWRITTEN - this method is not additive based on
     * non-null fields.
     *
     * @param darwinStatistics statistics for the current Darwin
     */
    @Override
    public void updateDataSet(DarwinStatisticsBean darwinStatistics) {

        // Null input leaves the current rows untouched and skips the notify.
        if (darwinStatistics == null) {
            Log.w("no statistics, cannot update dataset");
            return;
        }

        // The short zoom label is inserted into most row titles as a string format argument.
        String zoomShortLabel = ResourceHelper.getInstance().getZoomShortLabel(darwinStatistics.getZoom());
        String pipsUnit = this.mContext.getString(R.string.pipsunit);
        Currency currency = darwinStatistics.getCurrency();

        Double tradeDurationValue = null;
        String tradeDurationUnit = null;

        // The duration is in milliseconds. TimeUtils turns it into a value and a unit, and the
        // unit selects the string resource timeunit_ plus that unit, upper-cased for display.
        // Without a duration both stay null and the row shows no amount.
        if (darwinStatistics.getTradeDuration() != null) {
            FractionalTimeDto tradeDurationDto = TimeUtils.convertMillis(darwinStatistics.getTradeDuration().longValue());
            tradeDurationValue = tradeDurationDto.getDuration();
            tradeDurationUnit = ResourceHelper.getInstance().getString("timeunit_" + tradeDurationDto.getUnit()).toUpperCase();
        }

        // Synchronized to protect dataset updates while the views
        // may be bound using indices
        synchronized (this.mLock) {
            // Clearing first makes every call a full rebuild, so the indices below always start at
            // 0 in this order.
            mDataSet.clear();
            // Indices 0 and 1 are return and drawdown, which are drawn with the round flag.
            mDataSet.add(new PercentageEntry(this.mContext.getString(R.string.darwin_stats_return, zoomShortLabel), darwinStatistics.getReturnPerc()));
            mDataSet.add(new PercentageEntry(this.mContext.getString(R.string.darwin_stats_drawdown, zoomShortLabel), darwinStatistics.getDrawdown()));
            // Indices 2 and 3 must stay a FilterEntry and a DScoreEntry to match Type.FILTERS and
            // Type.DSCORE.
            mDataSet.add(new FilterEntry(this.mContext.getString(R.string.darwin_stats_filters), darwinStatistics.getFilters()));
            mDataSet.add(new DScoreEntry(this.mContext.getString(R.string.darwin_stats_level), darwinStatistics.getTradingScore()));
            mDataSet.add(new CurrencyDigitEntry(this.mContext.getString(R.string.darwin_stats_assets_under_management), darwinStatistics.getCurrentInvestorCapital(), USD_CURRENCY));
            // Equity at or above the 10000 cap is shown as the cap with > instead of its exact
            // value, e.g. 12500 shows > and the formatted 10000. Null or smaller equity is shown
            // as it is, and null gives an empty amount.
            if (darwinStatistics.getTraderEquity() != null && !(darwinStatistics.getTraderEquity() < maxEquityTrader)) {
                mDataSet.add(new LimitedCurrencyDigitEntry(this.mContext.getString(R.string.darwin_stats_trader_equity), maxEquityTrader, currency));
            } else {
                mDataSet.add(new CurrencyDigitEntry(this.mContext.getString(R.string.darwin_stats_trader_equity), darwinStatistics.getTraderEquity(), currency));
            }
            // One-day and one-week zooms end the list with a single notice at index 6, giving 7
            // entries, which getItemViewType detects by size.
            if (Zoom.ONE_DAY.equals(darwinStatistics.getZoom()) || Zoom.ONE_WEEK.equals(darwinStatistics.getZoom())) {
                mDataSet.add(new LabelEntry(this.mContext.getString(R.string.darwin_stats_too_low_zoom_for_data)));
            } else {
                mDataSet.add(new PercentageEntry(this.mContext.getString(R.string.darwin_stats_winning_days, zoomShortLabel), darwinStatistics.getWinningDays()));
                mDataSet.add(new PercentageEntry(this.mContext.getString(R.string.darwin_stats_winning_weeks, zoomShortLabel), darwinStatistics.getWinningWeeks()));
                // The trade count is converted to double to fit DigitEntry, and null stays null.
                mDataSet.add(new DigitEntry(this.mContext.getString(R.string.darwin_stats_number_trades, zoomShortLabel), darwinStatistics.getNumberOfTrades() != null ? darwinStatistics.getNumberOfTrades().doubleValue() : null));
                mDataSet.add(new PercentageEntry(this.mContext.getString(R.string.darwin_stats_winning_trades, zoomShortLabel), darwinStatistics.getWinningTrades()));
                // Index 10 holds the pie chart entry.
                mDataSet.add(new PieChartEntry(this.mContext.getString(R.string.darwin_stats_assets_chart, zoomShortLabel), darwinStatistics.getTradeAllocation().getChart(), darwinStatistics.getTradeAllocation().getLabels()));
                // Index 11 uses the duration value and unit computed before the lock was taken.
                mDataSet.add(new SymbolDigitEntry(this.mContext.getString(R.string.darwin_stats_average_trade_duration, zoomShortLabel), tradeDurationValue, tradeDurationUnit));
                mDataSet.add(new SymbolDigitEntry(this.mContext.getString(R.string.darwin_stats_average_winning_position, zoomShortLabel), darwinStatistics.getWinningPosition(), pipsUnit));
                mDataSet.add(new SymbolDigitEntry(this.mContext.getString(R.string.darwin_stats_average_losing_position, zoomShortLabel), darwinStatistics.getLosingPosition(), pipsUnit));
                mDataSet.add(new PercentageEntry(this.mContext.getString(R.string.darwin_stats_open_trades, zoomShortLabel), darwinStatistics.getTimeOpenTrades()));
                // Index 15 is the sessions title, a bare LabelEntry for the TITLE type.
                mDataSet.add(new LabelEntry(this.mContext.getString(R.string.darwin_stats_sessions_title, zoomShortLabel)));
                mDataSet.add(new PercentageEntry(this.mContext.getString(R.string.darwin_stats_european_session), darwinStatistics.getEuropeanSession()));
                mDataSet.add(new PercentageEntry(this.mContext.getString(R.string.darwin_stats_american_session), darwinStatistics.getAmericanSession()));
                mDataSet.add(new PercentageEntry(this.mContext.getString(R.string.darwin_stats_assian_session), darwinStatistics.getAsianSession()));
                // Index 19 is the bar chart row and the last of the 20 entries.
                mDataSet.add(new BasicChartEntry("", darwinStatistics.getBehaviourChart()));
            }
        }

        // The notify runs after the lock is released.
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    // RecyclerView methods ------------------------------------------------------------------------

    @Override
    public int getItemCount() {
        // Locked so that the count is not read while updateDataSet is rebuilding the list.
        synchronized (this.mLock) {
            return mDataSet.size();
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The size check comes first: with 7 entries position 6 is the notice, and otherwise
        // position 6 falls through to NUMBER. RecyclerView asks only for positions below
        // getItemCount, so the later checks matter only for the full list.
        if (mDataSet.size() == 7 && position == Type.INFO_TEXT.getPosition()) { // Zoom too low for data
            return Type.INFO_TEXT.ordinal();
        } else if (position == Type.PIECHART.getPosition()){
            return Type.PIECHART.ordinal();
        } else if (position == Type.DSCORE.getPosition()){
            return Type.DSCORE.ordinal();
        } else if (position == Type.TITLE.getPosition()){
            return Type.TITLE.ordinal();
        } else if (position == Type.BARCHART.getPosition()){
            return Type.BARCHART.ordinal();
        } else if (position == Type.FILTERS.getPosition()){
            return Type.FILTERS.ordinal();
        } else {
            return Type.NUMBER.ordinal();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View darwinStatItemView;

        if (Type.PIECHART.ordinal() == viewType) {
            darwinStatItemView = this.mInflater.inflate(R.layout.item_darwin_statistics_piechart, parent, false);
            return new PieChartViewHolder(darwinStatItemView, this.pieChartDrawer);
        } else if (Type.TITLE.ordinal() == viewType) {
            darwinStatItemView = this.mInflater.inflate(R.layout.item_darwin_statistics_title, parent, false);
            return new LabelViewHolder(darwinStatItemView);
        } else if (Type.INFO_TEXT.ordinal() == viewType) {
            darwinStatItemView = this.mInflater.inflate(R.layout.item_darwin_statistics_title, parent, false);
            return new LabelViewHolder(darwinStatItemView);
        } else if (Type.BARCHART.ordinal() == viewType) {
            darwinStatItemView = this.mInflater.inflate(R.layout.item_darwin_statistics_barchart, parent, false);
            return new BarChartViewHolder(darwinStatItemView, this.barChartDrawer);
        } else if (Type.DSCORE.ordinal() == viewType) {
            darwinStatItemView = this.mInflater.inflate(R.layout.item_darwin_statistics_dscore, parent, false);
            return new DScoreViewHolder(darwinStatItemView);
        } else if (Type.FILTERS.ordinal() == viewType) {
            darwinStatItemView = this.mInflater.inflate(R.layout.item_darwin_statistics_filters, parent, false);
            // The filter holder receives the listener, which it also uses as the Context for the
            // views it creates.
            return new FiltersViewHolder(this.mCallback, darwinStatItemView);
        } else {
            // Fallback for NUMBER, covering every percentage, currency, symbol and plain digit
            // row.
            darwinStatItemView = this.mInflater.inflate(R.layout.item_darwin_statistics_digit, parent, false);
            return new DigitViewHolder(darwinStatItemView);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // With an empty data set, binding does nothing.
        if (mDataSet.size() > 0) {

            // ColoredDrawableViewHolder is checked first because DigitViewHolder implements both
            // interfaces and needs the round flag. The unchecked casts rely on getItemViewType
            // giving each position a holder whose draw accepts that entry's class.
            if (holder instanceof ColoredDrawableViewHolder) {
                ColoredDrawableViewHolder<LabelEntry> viewHolder = (ColoredDrawableViewHolder<LabelEntry>) holder;
                LabelEntry labelEntry = mDataSet.get(position);
                // In the short list, row 6 is a LabelViewHolder and never reaches this branch.
                boolean round = position == 0 || position == 1 || position == 6;
                viewHolder.draw(labelEntry, round);
            } else if (holder instanceof DrawableViewHolder) {
                DrawableViewHolder<LabelEntry> viewHolder =  (DrawableViewHolder<LabelEntry>) holder;
                LabelEntry labelEntry = mDataSet.get(position);
                viewHolder.draw(labelEntry);
            }
        }
    }


    // ViewHolders ---------------------------------------------------------------------------------

    // Drawer for text inputs
    private interface DrawableViewHolder<T extends LabelEntry> {
        void draw(T labelEntry);
    }

    // Drawer for entries that take an extra flag depending on their row
    private interface ColoredDrawableViewHolder<T extends LabelEntry> {
        /**
         * round is passed through to the percentage formatting, and the other entry kinds ignore
         * it.
         */
        void draw(T labelEntry, boolean round);
    }

    /**
     * Used for the sessions title and for the too-low-zoom notice, both of which show only the
     * entry label.
     */
    protected static final class LabelViewHolder extends RecyclerView.ViewHolder implements DrawableViewHolder<LabelEntry> {

        @BindView(R.id.textLabel) TextView label;

        public LabelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void draw(LabelEntry labelEntry) {
            label.setText(labelEntry.label);
        }
    }


    protected static final class DarwiniaViewHolder extends RecyclerView.ViewHolder implements DrawableViewHolder<DarwiniaEntry> {

        @BindView(R.id.textLabel) TextView label;
        @BindView(R.id.textViewPosition) TextView position;
        @BindView(R.id.amount_textview) DxNumberDecimalTextView amount;

        public DarwiniaViewHolder(View darwiniaView) {
            super(darwiniaView);
            ButterKnife.bind(this, darwiniaView);
        }

        @Override
        public void draw(DarwiniaEntry darwiniaEntry) {
            label.setText(darwiniaEntry.label);
            // A null rank is shown as UNRANKED.
            position.setText(darwiniaEntry.position != null ? String.valueOf(darwiniaEntry.position) : "UNRANKED");
            // The amount is always formatted in EUR, whatever the entry holds.
            amount.setTextAsAmount("EUR", darwiniaEntry.investment);
        }
    }


    /**
     * Implements both draw forms; the one-argument form calls the two-argument one with round set
     * to false.
     */
    protected static final class DigitViewHolder extends RecyclerView.ViewHolder implements DrawableViewHolder<DigitEntry>, ColoredDrawableViewHolder<DigitEntry> {

        @BindView(R.id.textLabel) TextView label;
        @BindView(R.id.amount_textview) DxNumberDecimalTextView amount;
        private Unbinder unbinder;

        public DigitViewHolder(View digitItemView) {
            super(digitItemView);
            unbinder = ButterKnife.bind(this, digitItemView);
        }

        @Override
        public void draw(DigitEntry digitEntry) {
            draw(digitEntry, false);
        }

        @Override
        public void draw(DigitEntry digitEntry, boolean round) {

            // Every label contains useful information
            label.setText(digitEntry.label);

            // Parse view settings from data type
            if (digitEntry instanceof PercentageEntry) {
                // round selects how the percentage is shown, and it is true only for rows 0, 1 and
                // 6.
                amount.setTextAsPercentage(digitEntry.value, round);
            } else if (digitEntry instanceof LimitedCurrencyDigitEntry) {
                LimitedCurrencyDigitEntry limitedCurrencyDigitEntry = (LimitedCurrencyDigitEntry) digitEntry;
                // Formatting runs even for a null value; the null check below then blanks the
                // text.
                String currencyValue = NumberFormatUtils.formatCurrency(limitedCurrencyDigitEntry.currency, limitedCurrencyDigitEntry.value);
                amount.setText(digitEntry.value != null ? limitedCurrencyDigitEntry.symbol + currencyValue : null);
            } else if (digitEntry instanceof CurrencyDigitEntry) {
                CurrencyDigitEntry currencyDigitEntry = (CurrencyDigitEntry) digitEntry;
                amount.setTextAsAmount(currencyDigitEntry.currency, currencyDigitEntry.value);
            } else if (digitEntry instanceof SymbolDigitEntry) {
                SymbolDigitEntry symbolDigitEntry = (SymbolDigitEntry) digitEntry;
                String value = NumberFormatUtils.formatNumber(symbolDigitEntry.value);
                // For example, a value with the pips unit shows the formatted number, a space,
                // then the unit.
                amount.setText(digitEntry.value != null ? value + " " + symbolDigitEntry.symbol : null);
            } else if (digitEntry instanceof DigitEntry) {
                // Plain digits are truncated toward zero by the int cast, e.g. 12.7 shows as 12.
                amount.setTextAsInteger(digitEntry.value != null ? (int) digitEntry.value.doubleValue() : null);
            }
        }
    }


    /**
     * A click anywhere on the row reports the filters from the last draw to the listener.
     */
    protected static final class FiltersViewHolder extends RecyclerView.ViewHolder implements DrawableViewHolder<FilterEntry>, View.OnClickListener {

        private OnFilterInfoClickListener mCallback;
        @BindView(R.id.textLabel) TextView label;
        @BindView(R.id.rowContentLayout) LinearLayout filtersLayout;
        /**
         * The default 5 holds until ButterKnife.bind sets the field from the integer resource.
         */
        @BindInt(R.integer.stats_filter_max_number) int maxFilters = 5;
        /**
         * Snapshot of the entry's filters from the last draw, handed to the listener on click; it
         * is null when no filters were drawn.
         */
        private ImmutableList<FilterBean> filters;

        public FiltersViewHolder(OnFilterInfoClickListener listener, View filtersView) {
            super(filtersView);
            filtersView.setOnClickListener(this);
            mCallback = listener;
            ButterKnife.bind(this, filtersView);
        }

        @Override
        public void draw(FilterEntry filterEntry) {

            // Label is always the same
            this.label.setText(filterEntry.label);

            // Prepare layout
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Shared by every child added below, so the icons, arrow and text are centred
            // vertically.
            layoutParams.gravity = Gravity.CENTER_VERTICAL;

            // Clean layout
            if (this.filtersLayout.getChildCount() > 0) {
                // Holders are recycled, so the old icons must be removed before new ones are
                // added.
                this.filtersLayout.removeAllViews();
            }

            // Add latest filters
            if (filterEntry.filters != null && filterEntry.filters.size() > 0) {
                // Copying keeps the list handed over on click independent of later changes to the
                // entry's list.
                filters = ImmutableList.copyOf(filterEntry.filters);
                // For example, 8 filters with maxFilters at 5 show 5 icons, but all 8 are passed
                // on click.
                for (int i = 0; i < filters.size() && i < maxFilters; i++) {
                    FilterBean filter = filters.get(i);
                    // Views are created with the listener cast to Context. This works because the
                    // adapter takes the listener from its Context.
                    ImageView mImageViewFilterView = new ImageView((Context) this.mCallback);
                    mImageViewFilterView.setImageResource(ResourceHelper.getInstance().getFilterImageSourceId(filter.getAvatar()));
                    // The left padding separates adjacent icons.
                    int paddingLeft = (int) ((Context) this.mCallback).getResources().getDimension(R.dimen.darwin_stats_row_filters_margin);
                    mImageViewFilterView.setPadding(paddingLeft, 0, 0, 0);
                    this.filtersLayout.addView(mImageViewFilterView, layoutParams);
                }
                // Expand - arrow
                ImageView rightIconView = new ImageView((Context) this.mCallback);
                // The arrow follows the icons only when filters exist.
                rightIconView.setImageResource(R.drawable.arrow_right_24dp);
                rightIconView.setPadding(0, 0, 0, 0);
                this.filtersLayout.addView(rightIconView, layoutParams);

            } else { // No filters
                // Drops the filters of an earlier draw, so a click hands over none.
                filters = null;
                TextView noFiltersTextView = new TextView((Context) this.mCallback);
                // The one-argument setTextAppearance exists only from API 23 on; older versions
                // need the Context form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    noFiltersTextView.setTextAppearance(R.style.TextBody_One);
                } else {
                    noFiltersTextView.setTextAppearance((Context) this.mCallback, R.style.TextBody_One);
                }
                noFiltersTextView.setTypeface(FontResolver.getInstance().getTypeface(FontResolver.Font.OpenSansLight));
                noFiltersTextView.setText(R.string.darwin_stats_no_filters);
                this.filtersLayout.addView(noFiltersTextView, layoutParams);
            }
        }

        /**
         * filters is null if the row has not been drawn with filters.
         */
        @Override
        public void onClick(View view) {
            // Display all filters
            mCallback.expandFiltersInfo(filters);
        }

    }


    /**
     * Must be implemented by the Context given to the adapter. It receives the immutable filter
     * snapshot, or null.
     */
    public interface OnFilterInfoClickListener {
        void expandFiltersInfo(ImmutableList<FilterBean> filters);
    }


    /**
     * Shown only at index 3.
     */
    protected static final class DScoreViewHolder extends RecyclerView.ViewHolder implements DrawableViewHolder<DScoreEntry> {

        @BindView(R.id.textLabel) TextView label;
        @BindView(R.id.score_textview) DxNumberDecimalTextView score;
        private Unbinder unbinder;

        public DScoreViewHolder(View dScoreView) {
            super(dScoreView);
            unbinder = ButterKnife.bind(this, dScoreView);
        }

        @Override
        public void draw(DScoreEntry dScoreEntry) {
            label.setText(dScoreEntry.label);
            score.setTextAsNumber(dScoreEntry.value);
        }
    }


    /**
     * Shown only at index 10; all chart setup is delegated to the shared PieChartDrawer.
     */
    protected static final class PieChartViewHolder extends RecyclerView.ViewHolder implements DrawableViewHolder<PieChartEntry> {

        @BindView(R.id.textLabel) TextView label;
        @BindView(R.id.tradeAllocationChart) PieChart tradeAllocationChart;
        private PieChartDrawer mDrawer;

        public PieChartViewHolder(View pieChartView, PieChartDrawer drawer) {
            super(pieChartView);
            this.mDrawer = drawer;
            ButterKnife.bind(this, pieChartView);
        }

        @Override
        public void draw(PieChartEntry pieChartEntry) {
            label.setText(pieChartEntry.label);
            // Each bind redraws the recycled chart from the entry's values and asset names.
            this.mDrawer.draw(tradeAllocationChart, pieChartEntry.values, pieChartEntry.assets);
        }
    }


    // BarChart ViewHolder
    protected static final class BarChartViewHolder extends RecyclerView.ViewHolder implements DrawableViewHolder<BasicChartEntry> {

        /**
         * The bar row has no label view, so the entry label is never shown.
         */
        @BindView(R.id.behaviorChart) BarChart behaviorChart;
        private BarChartDrawer mDrawer;

        public BarChartViewHolder(View barChartView, BarChartDrawer drawer) {
            super(barChartView);
            this.mDrawer = drawer;
            ButterKnife.bind(this, barChartView);
        }

        @Override
        public void draw(BasicChartEntry barChartEntry) {
            // Only the values reach the drawer; the entry's zoom is not passed.
            this.mDrawer.draw(behaviorChart, barChartEntry.values);
        }
    }

}
