package com.zalrotec.investors.view;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The role of this components is to control the layout transformations that can be applied on the activities
 */
interface ActivityChoreographer extends AppBarLayout.OnOffsetChangedListener
{
    /**
     * Implementations also receive app bar offset changes through the inherited listener.
     */
    void restoreFloatingLayout();
}
