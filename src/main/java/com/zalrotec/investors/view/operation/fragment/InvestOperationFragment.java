/*
 * Configures the shared operation form for a BUY: it supplies the title, the button labels and the
 * buy button layout, and it shows the available amount as the hint. Input is valid only when it is
 * above zero and no larger than operationDto's available amount.
 */
package com.zalrotec.investors.view.operation.fragment;

import butterknife.BindString;

import com.zalrotec.investors.R;
import com.zalrotec.investors.util.NumberFormatUtils;

public class InvestOperationFragment extends OperationFragment {

    @BindString(R.string.operation_available_amount)
    String availableLabel;
    @BindString(R.string.operation_buy_darwin)
    String title;
    @BindString(R.string.operation_buy_darwin_at_quote)
    String operateDarwinAtQuoteLabel;
    @BindString(R.string.operation_buy_darwin_at_empty_quote)
    String operateDarwinAtEmptyQuoteLabel;

    static OperationFragment newInstance() {
        return new InvestOperationFragment();
    }

    @Override
    void configureTitle() {
        operationTitle.setText(title);
    }

    @Override
    void configureFakeHintLabel() {
        // The base class also copies this hint text into the input error when validation fails, so
        // the error names the available amount.
        fakeHintLabel.setText(String.format(availableLabel, NumberFormatUtils.formatCurrency(mCurrency, operationDto.getAvailable())));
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
        // Example: with 100 available, an entry of 100 passes, while 100.01 and 0 both fail.
        return Double.compare(volume, 0) == 1 && Double.compare(operationDto.getAvailable(), volume) >= 0;
    }

    @Override
    int getButtonViewResource() {
        return R.layout.layout_operation_action_buy;
    }
}
