// Stand-in for Skeleton (com.ethanhua.skeleton), not served by the registry: written from the app's callers.
package com.ethanhua.skeleton;

import androidx.recyclerview.widget.RecyclerView;

public final class Skeleton {
    private Skeleton() {
    }

    /** Starts a skeleton for the list (null: a screen that does nothing). */
    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
