/*
 * Binds the three chart drawer interfaces to their MPAndroidChart-based implementations, each as a
 * singleton. Only the pie drawer takes a context, which is why the module keeps one from its
 * constructor.
 */
package com.zalrotec.investors.component;

import android.content.Context;

import com.zalrotec.investors.view.chart.BarChartDrawer;
import com.zalrotec.investors.view.chart.LineChartDrawer;
import com.zalrotec.investors.view.chart.MPAndroidBarChartDrawer;
import com.zalrotec.investors.view.chart.MPAndroidLineChartDrawer;
import com.zalrotec.investors.view.chart.MPAndroidPieChartDrawer;
import com.zalrotec.investors.view.chart.PieChartDrawer;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ChartModule {

    /**
     * The component builder passes the application context here, so the pie drawer, kept for the
     * component's life, is never given an activity.
     */
    private final Context mContext;

    public ChartModule(Context mContext) {
        this.mContext = mContext;
    }

    @Provides
    @Singleton
    LineChartDrawer providesLineChartDrawer() {
        return new MPAndroidLineChartDrawer();
    }

    @Provides
    @Singleton
    PieChartDrawer providesPieChartDrawer() {
        return new MPAndroidPieChartDrawer(mContext);
    }

    @Provides
    @Singleton
    BarChartDrawer providesBarChartDrawer() {
        return new MPAndroidBarChartDrawer();
    }



}
