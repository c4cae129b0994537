/*
 * Base type for the adapters that list filters in a RecyclerView.
 */
package com.zalrotec.investors.view.darwin;

import androidx.recyclerview.widget.RecyclerView;

abstract class FiltersInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

}
