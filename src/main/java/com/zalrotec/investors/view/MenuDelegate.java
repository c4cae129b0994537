package com.zalrotec.investors.view;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Lets an activity hand menu inflation and item handling to a helper. The owner must call
 * onDestroy so the helper can release what it holds.
 */
interface MenuDelegate {
    /**
     * Use this method to inflate an xml resource into android's menu object.
     * @param resourceId Menu Xml resource id
     * @param menu Menu object
     */
    void inflate(int resourceId, Menu menu);

    /**
     * Handles a selected option menu item.
     * @param item Menu item
     * @return true if menu action has been handled, false otherwise.
     */
    boolean handleSelectedOption(MenuItem item);

    /**
     * Lifecycle method to clean up resources held by the delegate.
     */
    void onDestroy();
}
