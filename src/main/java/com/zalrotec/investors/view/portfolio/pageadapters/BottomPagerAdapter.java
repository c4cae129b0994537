/*
 * Supplies the two bottom tabs of the portfolio screen, a summary fragment and a distribution
 * fragment, along with their titles. Each update method fetches its tab's fragment through
 * instantiateItem, which returns the fragment the fragment manager already holds or creates one
 * through getItem. It then hands the fragment the new data and commits any pending add, so that a
 * new fragment becomes attached.
 */
package com.zalrotec.investors.view.portfolio.pageadapters;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.view.ViewGroup;

import androidx.legacy.app.FragmentPagerAdapter;

import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.portfolio.PortfolioDistributionBean;
import com.zalrotec.investors.domain.portfolio.PortfolioSummaryBean;
import com.zalrotec.investors.view.portfolio.DistributionFragment;
import com.zalrotec.investors.view.portfolio.SummaryFragment;

import java.util.Currency;
import java.util.List;

public class BottomPagerAdapter extends FragmentPagerAdapter {

    private static final int NUMBER_OF_TABS = 2;

    private static final int SUMMARY_TAB_POSITION = 0;

    private static final int DARWINS_TAB_POSITION = 1;

    private final String mSummaryTabLabel;

    private final String mDarwinsTabLabel;

    public BottomPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        mSummaryTabLabel = context.getString(R.string.portfolio_bottomtab_summary);
        mDarwinsTabLabel = context.getString(R.string.portfolio_bottomtab_darwins);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case SUMMARY_TAB_POSITION:
                return mSummaryTabLabel;
            case DARWINS_TAB_POSITION:
                return mDarwinsTabLabel;
        }
        // Positions outside the two tabs get no title.
        return null;
    }

    @Override
    public int getCount() {
        return NUMBER_OF_TABS;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case SUMMARY_TAB_POSITION:
                return new SummaryFragment();
            case DARWINS_TAB_POSITION:
                return new DistributionFragment();
        }
        // Any other position yields no fragment.
        return null;
    }

    public void updateSummaryFragment(ViewGroup container, Currency currency, PortfolioSummaryBean portfolioSummaryBean) {
        // The cast relies on getItem returning a SummaryFragment at position 0; changing the tab
        // order means changing both places.
        final SummaryFragment fragment = (SummaryFragment) super.instantiateItem(container, SUMMARY_TAB_POSITION);
        fragment.updateDataSet(currency, portfolioSummaryBean);
        forceFragmentTransaction(fragment, container);
    }

    public void updateDistributionFragment(ViewGroup container, Currency currency, List<PortfolioDistributionBean> portfolioDistributionBeans) {
        // Same reliance as above: position 1 must map to DistributionFragment in getItem.
        final DistributionFragment fragment = (DistributionFragment) super.instantiateItem(container, DARWINS_TAB_POSITION);
        fragment.updateDataSet(currency, portfolioDistributionBeans);
        forceFragmentTransaction(fragment, container);
    }

    private void forceFragmentTransaction(Fragment fragment, ViewGroup container) {
        if (!fragment.isAdded()) {
            // finishUpdate commits the transaction that instantiateItem opened to add a new
            // fragment. Without it, a newly created fragment stays unattached until the pager's
            // own next update.
            this.finishUpdate(container);
        }
    }
}
