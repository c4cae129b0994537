/*
 * Configures the shared operation form for a SELL: it supplies the title, the button labels and
 * the sell button layout, and it shows the invested amount as the hint. Input is valid only when
 * it is above zero and no larger than operationDto's invested amount.
 */
package com.zalrotec.investors.view.operation.fragment;

import butterknife.BindString;

import com.zalrotec.investors.R;
import com.zalrotec.investors.util.NumberFormatUtils;

public class WithdrawOperationFragment extends OperationFragment {

    @BindString(R.string.operation_invested_amount)
    String investedLabel;
    @BindString(R.string.operation_sell_darwin)
    String title;
    @BindString(R.string.operation_sell_darwin_at_quote)
    String operateDarwinAtQuoteLabel;
    @BindString(R.string.operation_sell_darwin_at_empty_quote)
    String operateDarwinAtEmptyQuoteLabel;

    static OperationFragment newInstance() {
        return new WithdrawOperationFragment();
    }

    @Override
    void configureTitle() {
        operationTitle.setText(title);
    }

    @Override
    void configureFakeHintLabel() {
        // The base class also copies this hint into the input error when validation fails, so the
        // error names the invested amount.
        fakeHintLabel.setText(String.format(investedLabel, NumberFormatUtils.formatCurrency(mCurrency, operationDto.getInvested())));
    }

    @Override
    String getOperateDarwinAtEmptyQuoteLabel() {
        return operateDarwinAtEmptyQuoteLabel;
    }

    @Override
    String getOperateDarwinAtQuoteLabel() {
        return operateDarwinAtQuoteLabel;
    }

    @Override
    boolean validateInputVolume() {
        double volume = volumeEditText.getAmount();
        // Example: with 250 invested, an entry of 250 passes, while 250.5 and 0 both fail.
        return Double.compare(volume, 0) == 1 && Double.compare(operationDto.getInvested(), volume) >= 0;
    }

    @Override
    int getButtonViewResource() {
        return R.layout.layout_operation_action_sell;
    }
}
