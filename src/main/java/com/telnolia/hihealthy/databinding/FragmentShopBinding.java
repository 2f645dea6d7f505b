/*
 * Binds the fragment_shop layout, whose root is a FrameLayout with no child views exposed. Both
 * inflate forms end in bind, which wraps the root in the private constructor.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnolia.hihealthy.R;

public final class FragmentShopBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentShopBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, so the layout root, not the parent, comes
        // back. When attachToParent is true, the parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // Rejects a null root explicitly rather than failing later inside the cast.
            throw new NullPointerException("rootView");
        }

        // The cast requires the root to be a FrameLayout; any other root view type throws
        // ClassCastException.
        return new FragmentShopBinding((FrameLayout) rootView);
    }
}
