/*
 * Shows which filters apply to a product. onCreate inflates the layout and binds the toolbar and
 * app bar with ButterKnife. It then reads the filter list and the ProductDto from the intent
 * extras and paints the product icon and label in the toolbar. Finally it places a
 * FiltersInfoFragment built from those filters in the content container. The Unbinder from bind is
 * kept so onDestroy can clear the bound views.
 */
package com.zalrotec.investors.view;

import android.app.FragmentManager;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.auth.FilterBean;
import com.zalrotec.investors.view.darwin.FiltersInfoFragment;
import com.zalrotec.investors.view.dto.ProductDto;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import trikita.log.Log;

public class FiltersInfoActivity extends AppCompatActivity {

    private Unbinder unbinder;
    /**
     * Starts as an empty list, but the extras lookup replaces it and can set it to null if the
     * intent carries no such entry.
     */
    List<FilterBean> filters = new ArrayList<>();
    private ProductDto productDto;

    @BindView(R.id.toolbar)
    Toolbar myToolbar;

    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;

    FiltersInfoFragment filtersInfoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters_info);

        // Binding has to come after setContentView, because it looks the views up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);

        // Extract the filters and the product to be shown

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            filters = (List<FilterBean>) extras.getSerializable(BundleArgs.APPLYING_FILTERS.name());
            productDto = (ProductDto) extras.getSerializable(BundleArgs.PRODUCT_DTO.name());
        }


        // Config the toolbar
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow is shown but the home button is not enabled; taps reach
        // handleToolbarNavigation through the navigation listener set below.
        getSupportActionBar().setHomeButtonEnabled(false);

        // Remove the app bar elevation on api >= 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setElevation exists only from API 21 on, hence the version check.
            mAppBarLayout.setElevation(0);
        }

        myToolbar.setNavigationOnClickListener(this::handleToolbarNavigation);
        ((ImageView) findViewById(R.id.productIcon)).setColorFilter(productDto.getResColor(), PorterDuff.Mode.SRC_ATOP);
        ((TextView) findViewById(R.id.productLabel)).setText(productDto.getName());


        filtersInfoFragment = FiltersInfoFragment.newInstance(filters);
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.contentContainer, filtersInfoFragment)
                .commit();

    }

    private void handleToolbarNavigation(View view) {
        finish();
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unbind runs before super.onDestroy so the view fields stop holding views; a second
        // unbind would throw IllegalStateException.
        unbinder.unbind();
        Log.i("onDestroy: Unregister event bus");
        super.onDestroy();
    }

}
