/*
 * Supplies a two-page pager: statistics at position 0 and investment at position 1, with tab
 * labels read once from string resources. getItem builds fresh fragments when the pager asks for
 * them. The update methods fetch the live fragment for a position through the superclass's
 * instantiateItem and push new data into it. If that fragment is not yet added, they call
 * finishUpdate so the pending fragment transaction is committed.
 */
package com.zalrotec.investors.view.darwin.pageadapters;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.view.ViewGroup;

import androidx.legacy.app.FragmentStatePagerAdapter;

import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.darwin.DarwinInvestmentBean;
import com.zalrotec.investors.domain.darwin.DarwinStatisticsBean;
import com.zalrotec.investors.view.darwin.InvestmentFragment;
import com.zalrotec.investors.view.darwin.StatsFragment;

import java.util.Currency;

public class BottomPagerAdapter extends FragmentStatePagerAdapter {

    private static final int NUMBER_OF_TABS = 2;

    private static final int STATISTICS_TAB_POSITION = 0;

    private static final int INVESTMENT_TAB_POSITION = 1;

    private final String mStatsTabLabel;

    private final String mInvestmentTabLabel;

    public BottomPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.mInvestmentTabLabel = context.getString(R.string.darwin_bottomtab_investment);
        this.mStatsTabLabel = context.getString(R.string.darwin_bottomtab_stats);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case STATISTICS_TAB_POSITION:
                return new StatsFragment();
            case INVESTMENT_TAB_POSITION:
                return new InvestmentFragment();
            default:
                // A count of 2 limits normal requests to positions 0 and 1, and any other position
                // yields null.
                return null;
        }
    }

    @Override
    public int getCount() {
        return NUMBER_OF_TABS;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence mText = null;
        switch (position) {
            case STATISTICS_TAB_POSITION:
                mText = mStatsTabLabel;
                break;
            case INVESTMENT_TAB_POSITION:
                mText = mInvestmentTabLabel;
                break;
        }
        // A position other than 0 or 1 gets a null title.
        return mText;
    }

    public void updateStatisticsFragment(ViewGroup parent, DarwinStatisticsBean statisticsBean) {
        // instantiateItem returns the fragment already held for this position, or creates one
        // through getItem. The cast therefore matches the getItem switch.
        StatsFragment statsFragment = ((StatsFragment) super.instantiateItem(parent, STATISTICS_TAB_POSITION));
        statsFragment.updateDataSet(statisticsBean);
        forceFragmentTransaction(statsFragment, parent);
    }

    public void updateInvestmentFragment(ViewGroup parent, Currency currency, DarwinInvestmentBean darwinInvestmentBean) {
        InvestmentFragment investmentFragment = ((InvestmentFragment) super.instantiateItem(parent, INVESTMENT_TAB_POSITION));
        investmentFragment.updateDataSet(currency, darwinInvestmentBean);
        forceFragmentTransaction(investmentFragment, parent);
    }

    private void forceFragmentTransaction(Fragment fragment, ViewGroup parent) {
        // A fragment just made by instantiateItem is only queued in a transaction, and
        // finishUpdate commits it so updateDataSet's data reaches an attached fragment.
        if (!fragment.isAdded()) {
            //Note that this triggers a transaction for all fragments included within the adapter
            finishUpdate(parent);
        }
    }
}
