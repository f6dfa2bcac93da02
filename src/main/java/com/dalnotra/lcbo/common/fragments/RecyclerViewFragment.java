/*
 * Abstract fragment base that supplies the shared recycler layout and binds its RecyclerView for
 * subclasses to populate.
 */
package com.dalnotra.lcbo.common.fragments;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalnotra.lcbo.R;

import ui.BaseFragment;

public abstract class RecyclerViewFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recycler;
    }
}
