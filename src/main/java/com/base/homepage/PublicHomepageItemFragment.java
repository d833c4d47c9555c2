/*
 * Shows one page of the public homepage. It inflates a layout holding a RecyclerView, binds it
 * with ButterKnife and sets it up as a vertical list with dividers between rows.
 */
package com.base.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valritra.app.R;
import com.dalmevex.fragment.BaseFragment;

public class PublicHomepageItemFragment extends BaseFragment {


    @BindView(R.id.hp_item_rv)
    RecyclerView hpItemRv;

    /**
     * Static, so one value is shared across every instance, including the three pages
     * PublicHomepageFragment creates. It is separate from PublicHomepageFragment.curPage.
     */
    public static int curPage = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_public_homepage_item, container, false);
        // Binding must run before setFragments, which would otherwise find hpItemRv null.
        ButterKnife.bind(this, view);
        setFragments();
        return view;
    }

    private void setFragments() {

        hpItemRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // DividerItemDecoration reads its divider drawable from the given context's theme. The
        // activity is available here because onCreateView runs while the fragment is attached.
        hpItemRv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }

    public PublicHomepageItemFragment getInstant(String index) {
        return null;
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {

    }
}
