/*
 * Keeps a copied list of distribution beans and a currency under mLock, and binds each bean to a
 * row that shows the product label and colour, invested amount, open P&L, average quote and
 * current quote. updateDataSet replaces the list and currency as a whole, and clearDataSet empties
 * the list; both notify the RecyclerView when notifyOnChange is set. Each ViewHolder keeps a
 * ProductDto built at bind time, and its click handler passes it to DarwinActivity together with
 * the calling activity's class name.
 */
package com.zalrotec.investors.view.portfolio;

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
import butterknife.OnClick;

import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.portfolio.PortfolioDistributionBean;
import com.zalrotec.investors.helper.ResourceHelper;
import com.zalrotec.investors.util.NumberFormatUtils;
import com.zalrotec.investors.util.ViewFormatUtils;
import com.zalrotec.investors.view.BundleArgs;
import com.zalrotec.investors.view.DarwinActivity;
import com.zalrotec.investors.view.PortfolioActivity;
import com.zalrotec.investors.view.dto.ProductDto;
import com.zalrotec.investors.view.widget.DxNumberDecimalTextView;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import trikita.log.Log;

/**
 * Adapter for the distribution fragment.
 */
public class DistributionFragmentAdapter extends DistributionAdapter {

    /**
     * Context.
     */
    private final Context mContext;

    /**
     * Inflater.
     */
    private final LayoutInflater mInflater;

    /**
     * Currency used.
     */
    private Currency currency;

    /**
     * Locked entry set lock.
     */
    private final Object mLock = new Object();

    /**
     * The list of entry.
     */
    private final List<PortfolioDistributionBean> entries;

    /**
     * Determine if adapter is notified each time the dataset changes.
     */
    private final boolean notifyOnChange;

    /**
     * notify defaults to true, so every update or clear calls notifyDataSetChanged;
     * DistributionFragment builds the adapter this way and relies on that call to switch between
     * its empty and list layouts.
     */
    public DistributionFragmentAdapter(final Context context) {
        this(context, true);
    }

    /**
     * With notify false, callers must call notifyDataSetChanged themselves after updateDataSet or
     * clearDataSet, or the RecyclerView keeps drawing the old rows.
     */
    public DistributionFragmentAdapter(final Context context, final boolean notify) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.notifyOnChange = notify;
        this.entries = new ArrayList<>();
    }

    @Override
    public void updateDataSet(Currency currency, List<PortfolioDistributionBean> beans) {
        // A null list keeps the previous entries and currency and sends no notification. An empty
        // list instead clears the rows and notifies, so observers see a count of 0.
        if (beans == null) {
            Log.w("No distribution to add in the data set");
            return;
        }

        // Update entries
        synchronized (mLock) {
            // The beans are copied into entries, so later changes to the caller's list do not
            // reach the rows until the next updateDataSet.
            this.entries.clear();
            this.entries.addAll(beans);
            this.currency = currency;
        }

        // The notification comes after the swap, so an observer that calls getItemCount already
        // sees the new size.
        if (notifyOnChange) notifyDataSetChanged();
    }

    @Override
    public void clearDataSet() {
        synchronized (mLock) {
            // Only the list is emptied; the old currency stays until the next updateDataSet
            // replaces it.
            this.entries.clear();
        }
        if (notifyOnChange) notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // The count is read under the same lock as the swap, so it never reflects a list that is
        // only half replaced.
        synchronized (mLock) {
            return this.entries.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflate layout
        View rowView = mInflater.inflate(R.layout.item_portfolio_distribution, parent, false);
        return new ViewHolder(parent.getContext(), rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A row is bound only when entries is non-empty and the holder is this adapter's
        // ViewHolder; otherwise the recycled row keeps whatever it showed before.
        if (entries.size() > 0 && holder instanceof ViewHolder) {

            ViewHolder viewHolder = (ViewHolder) holder;
            PortfolioDistributionBean el = entries.get(position);

            // The product's colour name is first mapped to a resource id and then resolved to a
            // colour value; both go into the ProductDto, and the value also tints the icon.
            int productColor = ResourceHelper.getInstance().getProductColorIdentifier(el.getProduct().getColor());
            int productColorValue = ResourceHelper.getInstance().getColor(productColor);

            viewHolder.productDto = new ProductDto(el.getProduct().getFullName(), el.getProduct().getShortName(), productColor, productColorValue);
            viewHolder.icon.setColorFilter(productColorValue, PorterDuff.Mode.SRC_ATOP);
            viewHolder.productLabel.setText(el.getProduct().getShortName());
            // The invested amount is turned into a double before being formatted with the
            // adapter's currency.
            viewHolder.invested.setText(NumberFormatUtils.formatCurrency(currency, el.getInvested().doubleValue()));
            viewHolder.openPnlValue.setTextAsAmount(currency, el.getOpenPnL());
            // ViewFormatUtils picks the text colour from the P&L value itself.
            int amountColor = ViewFormatUtils.getColorResource(mContext, el.getOpenPnL());
            viewHolder.openPnlValue.setTextColor(amountColor);
            // The average quote is inserted into the localized portfolio_distribution_at_quote
            // format string.
            viewHolder.avgQuote.setText(String.format(mContext.getResources().getString(R.string.portfolio_distribution_at_quote), el.getAverageQuote()));
            viewHolder.currentQuote.setText(NumberFormatUtils.formatNumber(el.getCurrentQuote()));

            // Display "former version" label if Product risk equals 3
            if (el.getProduct().getRisk() == 3) {
                // Holders are recycled, so a row that showed this label for a risk-3 product must
                // hide it when rebound to another product. The else-if does this only when the
                // label is visible.
                viewHolder.formerVersionLabel.setVisibility(View.VISIBLE);
            } else if (viewHolder.formerVersionLabel.getVisibility() == View.VISIBLE) {
                // Display label only when needed (don't bother set it to GONE during each onBindViewHolder)
                viewHolder.formerVersionLabel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows row order rather than identifying a bean.
        return position;
    }

    /**
     * View holder
     */
    protected static final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * This is the parent view's context, which later starts DarwinActivity.
         */
        private final Context mContext;

        /**
         * Product transmitted to {@link DarwinActivity} when view is clicked.
         */
        ProductDto productDto;

        @BindView(R.id.portfolioDistributionAvgQuote)
        TextView avgQuote;

        @BindView(R.id.portfolioDistributionCurrentQuote)
        TextView currentQuote;

        @BindView(R.id.portfolioDistributionOpenPnLValue)
        DxNumberDecimalTextView openPnlValue;

        @BindView(R.id.portfolioDistributionInvested)
        TextView invested;

        @BindView(R.id.productIcon)
        ImageView icon;

        @BindView(R.id.productLabel)
        TextView productLabel;

        @BindView(R.id.former_version_label)
        TextView formerVersionLabel;

        /**
         * Binding fills the view fields and wires the row click in the constructor; productDto
         * stays null until the first onBindViewHolder.
         */
        public ViewHolder(Context context, View v) {
            super(v);
            mContext = context;
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.portfolioDistributionItem)
        @Override
        public void onClick(View v) {
            Log.d("Start Darwin Activity for product %s", productDto);
            Bundle bundle = new Bundle();
            // Both extras are keyed by the enum constant's name, so DarwinActivity must read them
            // with the same BundleArgs names.
            bundle.putSerializable(BundleArgs.PRODUCT_DTO.name(), productDto);
            bundle.putString(BundleArgs.CALLING_ACTIVITY.name(), PortfolioActivity.class.getName());
            // The intent is built with the application context, but it is started from mContext,
            // the parent view's context.
            Intent darwinIntent = new Intent(mContext.getApplicationContext(), DarwinActivity.class);
            darwinIntent.putExtras(bundle);
            mContext.startActivity(darwinIntent);
        }
    }
}
