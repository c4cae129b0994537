package com.zalrotec.investors.view.common.adapter;

/**
 * One row of an {@link ExpandableRadioButtonAdapter}: an image, a name and an optional
 * description shown when the row is expanded. A row built expanded starts selected.
 */
public class ExpandableParent {

    private final int imageResId;
    private final String name;
    private final String description;
    private final boolean expanded;

    public ExpandableParent(int imageResId, String name, String description, boolean isExpanded) {
        this.imageResId = imageResId;
        this.name = name;
        this.description = description;
        this.expanded = isExpanded;
    }

    /**
     * A row without description has nothing to show when expanded.
     */
    public ExpandableParent(int imageResId, String name, boolean isExpanded) {
        this(imageResId, name, null, isExpanded);
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean hasDescription() {
        return description != null && !description.isEmpty();
    }

    public boolean isExpanded() {
        return expanded;
    }
}
