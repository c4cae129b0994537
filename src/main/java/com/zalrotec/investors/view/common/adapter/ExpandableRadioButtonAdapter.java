package com.zalrotec.investors.view.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrotec.investors.R;

import java.util.List;

/**
 * Single-choice list: each row shows a radio button, an image and a name, and the selected row
 * also shows its description. Tapping a row selects it and unselects the others. The first
 * parent built expanded starts selected; with none, nothing is selected.
 */
public class ExpandableRadioButtonAdapter extends RecyclerView.Adapter<ExpandableRadioButtonAdapter.ViewHolder> {

    private final LayoutInflater mInflater;
    private final List<ExpandableParent> parents;

    /**
     * Index in parents of the selected row, or -1 when none is selected.
     */
    private int selectedParentPosition = RecyclerView.NO_POSITION;

    public ExpandableRadioButtonAdapter(Context context, List<ExpandableParent> parents) {
        this.mInflater = LayoutInflater.from(context);
        this.parents = parents;

        for (int i = 0; i < parents.size(); i++) {
            if (parents.get(i).isExpanded()) {
                selectedParentPosition = i;
                break;
            }
        }
    }

    /**
     * @return the index of the selected parent, or -1 when none is selected
     */
    public int getSelectedParentPosition() {
        return selectedParentPosition;
    }

    @Override
    public int getItemCount() {
        return parents.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = mInflater.inflate(R.layout.item_expandable_radio_parent, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(v -> select(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ExpandableParent parent = parents.get(position);
        final boolean selected = position == selectedParentPosition;

        holder.radioButton.setChecked(selected);
        holder.image.setImageResource(parent.getImageResId());
        holder.name.setText(parent.getName());

        // Holders are recycled, so the description visibility is set on every bind.
        if (selected && parent.hasDescription()) {
            holder.description.setText(parent.getDescription());
            holder.description.setVisibility(View.VISIBLE);
        } else {
            holder.description.setVisibility(View.GONE);
        }
    }

    private void select(int position) {
        if (position == RecyclerView.NO_POSITION || position == selectedParentPosition) {
            return;
        }
        final int previous = selectedParentPosition;
        selectedParentPosition = position;
        if (previous != RecyclerView.NO_POSITION) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        final CompoundButton radioButton;
        final ImageView image;
        final TextView name;
        final TextView description;

        ViewHolder(View view) {
            super(view);
            radioButton = view.findViewById(R.id.expandableRadioButton);
            image = view.findViewById(R.id.expandableImage);
            name = view.findViewById(R.id.expandableName);
            description = view.findViewById(R.id.expandableDescription);
        }
    }
}
