/*
 * Application-wide singleton that looks up resources by name at runtime and falls back to defaults
 * when a name does not resolve. Names are built from fixed prefixes plus an input and resolved
 * with Resources.getIdentifier against the app package. Misses are logged and sent to Reporting.
 * register must first be called with a non-null context, because getInstance passes null and
 * throws until an instance exists. The fallback filter image id and all zoom labels are cached in
 * the instance after their first lookup.
 */
package com.zalrotec.investors.helper;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.ColorRes;

import com.zalrotec.investors.R;
import com.zalrotec.investors.domain.chart.Zoom;
import com.zalrotec.investors.util.Reporting;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

import trikita.log.Log;

/**
 * This class abstracts from the details of where to find and how to get
 * resources.
 */
public class ResourceHelper {

    /**
     * These are name fragments that are joined with inputs to form resource names. For example,
     * FILTER_IMAGE_PREFIX, then "forex", then FILTER_IMAGE_SUFFIX gives filter_forex_36dp.
     */
    private static final java.lang.String
        ZOOM_SHORT_LABEL_PREFIX = "chart_period_",
        FILTER_IMAGE_PREFIX = "filter_",
        FILTER_IMAGE_SUFFIX = "_36dp",
        FILTER_IMAGE_NOT_FOUND = "filter_not_found_resource_36dp",
        ERROR_RESOURCE_PREFIX = "error_backend_",
        PRODUCT_COLOR_RESOURCE_PREFIX = "color_product_",
        TRADER_LEVEL = "trader_level_";

    private static ResourceHelper _instance;
    private final Context mContext;
    private final Resources mResources;
    private final String packageName;

    // Fields to cache values and avoid unnecessary information lookups
    private final AtomicInteger notFoundImageResourceId = new AtomicInteger(0);
    /**
     * The label caches are sized to the number of Zoom values and are filled together by
     * initZoomLabelsMemoizer on the first read.
     */
    private final ConcurrentMap<Zoom, String>
            zoomShortLabels, zoomLongLabels;

    private ResourceHelper(Context context) {
        mContext = context;
        mResources = mContext.getResources();
        this.packageName = mContext.getPackageName();
        int size = Zoom.values().length;
        this.zoomShortLabels = new ConcurrentHashMap<>(size);
        this.zoomLongLabels = new ConcurrentHashMap<>(size);
    }

    /**
     *
     * @param context the APPLICATION context, NOT an ACTIVITY context
     * @return the Singleton Helper for the lifecycle of the application that needs to access some
     * resource from the application
     */
    public static ResourceHelper register(Context context) {
        // A null context is accepted only after an instance exists, which is how getInstance
        // reaches the cached helper.
        if(_instance == null && context == null)
            throw new IllegalStateException("Cannot initialize ResourceHelper. You must call register() method once before getInstance().");

        // The second check inside the lock stops two racing first calls from both constructing.
        // Any context passed after the first successful call is ignored.
        if(_instance == null) {
            synchronized (ResourceHelper.class) {
                if(_instance == null)
                    _instance = new ResourceHelper(context);
            }
        }

        return _instance;
    }

    public static ResourceHelper getInstance() {
        return register(null);
    }

    public String getString(String value) {

        Log.v("Get string name [%s] from resources.", value);

        int id = mResources.
            getIdentifier(value, "string", packageName);

        // getIdentifier returns 0 when no string resource has this name. That miss is logged,
        // reported and turned into an empty string instead of an exception.
        if(id == 0) {
            String message = String.format("Got an invalid id [0] trying for given string resource id [%s]", value);
            Log.w(message);
            Reporting.logException(message);
            return "";
        }

        // Starting from an empty string means a NotFoundException while reading a found id also
        // yields an empty string.
        String string = "";
        try {
            string = mResources.getString(id);
            Log.v("String [%s] resolved to [%s]", value, string);
        }
        catch (Resources.NotFoundException nfe) {
            String message = String.format("String resource not found not found [%s]", value);
            Log.w(message);
            Reporting.log(message);
            Reporting.logException(nfe);
        }

        return string;
    }

    public String getBackendError(java.lang.String code) {

        // Get error string identifier
        int id = mResources.getIdentifier(ERROR_RESOURCE_PREFIX + code, "string", packageName);
        // A code X is looked up as error_backend_X. When no such string exists, the generic
        // internal server error text is used instead, so the caller always gets a message.
        String error = id != 0 ? mResources.getString(id) :
                mResources.getString(R.string.error_backend_INTERNAL_SERVER_ERROR);

        Log.d("Error code [%s] resolved to [%s]", code, error);

        return error;
    }

    public int getProductColorIdentifier(int productId) {

        int colorResourceId = mResources.getIdentifier(
                PRODUCT_COLOR_RESOURCE_PREFIX + productId, "color", packageName);

        // The color is read only to check that the id resolves, and the value is discarded. A
        // missing name gives id 0, which makes getColor throw NotFoundException, so R.color.white
        // is returned instead.
        try {
            // The two-argument getColor overload exists only from API 23 (M), hence the version
            // check here and in getColor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                mResources.getColor(colorResourceId, null);
            else
                mResources.getColor(colorResourceId);

        } catch (Resources.NotFoundException nfe) {
            Log.w("Color code [%s] not found. Set white color as default.", productId);
            Reporting.logException(nfe);
            colorResourceId = R.color.white;
        }

        Log.v("Product color code [%d] resolved to [%s]", productId, colorResourceId);

        return colorResourceId;
    }

    public int getColor(@ColorRes int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return mResources.getColor(color, null);
            } else {
                return mResources.getColor(color);
            }
        }
        catch (Resources.NotFoundException e) {
            Log.w("Color [%s] not found. Set white color as default.", color);
            Reporting.logException(e);
            // Retries with R.color.white, so callers still receive a color value when the
            // requested one is missing.
            return getColor(R.color.white);
        }
    }

    public int getFilterImageSourceId(String filter) {
        // The name is lowercased in the English locale, and hyphens become underscores because
        // resource names cannot contain them. For example, "Win-Rate" becomes
        // filter_win_rate_36dp. A null filter throws NullPointerException.
        int id = mResources.getIdentifier(
                FILTER_IMAGE_PREFIX + filter.toLowerCase(Locale.ENGLISH).replaceAll("-", "_") + FILTER_IMAGE_SUFFIX,
                "drawable", packageName
        );

        if (id == 0) {
            // Set a default FilterItem
            if (this.notFoundImageResourceId.get() == 0) {
                // The fallback drawable id is looked up once and stored, and compareAndSet keeps
                // the first stored value if two threads race. If the fallback drawable is missing
                // too, the stored value stays 0, so every miss repeats the lookup and returns 0.
                id = mResources.getIdentifier(FILTER_IMAGE_NOT_FOUND, "drawable", packageName);
                this.notFoundImageResourceId.compareAndSet(0, id);
            }

            id = this.notFoundImageResourceId.get();
        }

        return id;
    }


    public java.lang.String getZoomShortLabel(Zoom zoom) {
        initZoomLabelsMemoizer();
        return this.zoomShortLabels.get(zoom);
    }

    public java.lang.String getZoomLongLabel(Zoom zoom) {
        initZoomLabelsMemoizer();
        return this.zoomLongLabels.get(zoom);
    }

    private void initZoomLabelsMemoizer() {
        // The caches are filled only while both are empty, so labels are resolved once, and
        // putIfAbsent keeps entries a racing thread already stored. Short labels come from
        // chart_period_ plus r_name(), and long labels come from r_name() alone. Missing strings
        // are stored as empty strings by getString.
        if(this.zoomShortLabels.size() == 0 && this.zoomLongLabels.size() == 0) {
            for(Zoom zoom : Zoom.values()) {
                java.lang.String shortLabel = getString(ZOOM_SHORT_LABEL_PREFIX+zoom.r_name());
                java.lang.String longLabel = getString(zoom.r_name());
                this.zoomShortLabels.putIfAbsent(zoom, shortLabel);
                this.zoomLongLabels.putIfAbsent(zoom, longLabel);
                Log.d("Memoizing zoom labels [value=%s,shortLabel=%s,longLabel=%s]", zoom.name(), shortLabel, longLabel);
            }
        }
    }

}
