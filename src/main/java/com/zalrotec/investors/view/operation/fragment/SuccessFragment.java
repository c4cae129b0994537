/*
 * Shows the confirmation after an order. It builds a sentence from the formatted volume and the
 * product name, choosing the buy or sell text by the operation type. Its button closes the host
 * activity and opens PortfolioActivity. The four values come from the arguments on first creation
 * and from saved state after that, and onSaveInstanceState writes them back under the same keys.
 */
package com.zalrotec.investors.view.operation.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrotec.investors.R;
import com.zalrotec.investors.util.NumberFormatUtils;
import com.zalrotec.investors.view.BundleArgs;
import com.zalrotec.investors.view.PortfolioActivity;
import com.zalrotec.investors.view.dto.OperationDto;
import com.zalrotec.investors.view.dto.ProductDto;

import java.util.Currency;

public class SuccessFragment extends Fragment {

    @BindView(R.id.textbody)
    TextView bodyTextView;

    @BindString(R.string.operation_congratulations_textbody_invest)
    String investBody;
    @BindString(R.string.operation_congratulations_textbody_withdraw)
    String withdrawBody;

    private Unbinder unbinder;
    private double volume;
    private OperationDto operationDto;
    private ProductDto productDto;
    private Currency currency;

    public static SuccessFragment newInstance() {
        return new SuccessFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundledArgs;
        // Saved state takes precedence over the arguments, and both carry the same four keys. A
        // missing volume reads as 0.
        if(savedInstanceState != null) {
            bundledArgs = savedInstanceState;
        } else {
            bundledArgs = getArguments();
        }
        this.currency = (Currency) bundledArgs.getSerializable(BundleArgs.CURRENCY.name());
        this.productDto = (ProductDto) bundledArgs.getSerializable(BundleArgs.PRODUCT_DTO.name());
        this.operationDto = (OperationDto) bundledArgs.getSerializable(BundleArgs.OPERATION_DTO.name());
        this.volume = bundledArgs.getDouble(BundleArgs.VOLUME.name(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.content_operation_success, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Each body string receives the formatted volume as its first argument and the product
        // name as its second.
        String formattedVolume = NumberFormatUtils.formatCurrency(currency, volume);
        // Types other than BUY and SELL leave the layout's own text in place.
        switch (operationDto.getType()) {
            case BUY:
                bodyTextView.setText(String.format(investBody, formattedVolume, productDto.getName()));
                break;
            case SELL:
                bodyTextView.setText(String.format(withdrawBody, formattedVolume, productDto.getName()));
                break;
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(BundleArgs.CURRENCY.name(), currency);
        outState.putSerializable(BundleArgs.PRODUCT_DTO.name(), productDto);
        outState.putSerializable(BundleArgs.OPERATION_DTO.name(), operationDto);
        outState.putDouble(BundleArgs.VOLUME.name(), volume);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Clears the text view and the button listener, while the parsed values stay available for
        // saved state.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.actionPortfolio)
    public void onPortfolioButtonClick(View view) {
        // finish only schedules the close, so getActivity() still returns the activity for the
        // startActivity call that follows.
        getActivity().finish();
        getActivity().startActivity(new Intent(getActivity(), PortfolioActivity.class));
    }
}
