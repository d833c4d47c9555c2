/*
 * Shows an elder's service-contract screen and turns taps on its rows into navigation. newInstance
 * packs an id and a name into the arguments. View creation inflates the layout, binds the
 * annotated views and reads those arguments back. onViewClicked then opens the file activity with
 * a tag chosen by the tapped row, or closes the host activity for the record row. onDestroyView
 * undoes the binding through the stored unbinder.
 */
package com.eldevan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valritra.app.activity.AgedFileActivity;
import com.valritra.app.R;
import com.dalmevex.fragment.BaseFragment;

public class AgedServiceContractFragment extends BaseFragment {

    @BindView(R.id.aged_detail_rl_contract)
    RelativeLayout agedDetailRlContract;
    @BindView(R.id.aged_detail_rv_contract)
    RecyclerView agedDetailRvContract;
    @BindView(R.id.aged_detail_rl_other_file)
    RelativeLayout agedDetailRlOtherFile;
    @BindView(R.id.aged_detail_rv_other_file)
    RecyclerView agedDetailRvOtherFile;
    @BindView(R.id.aged_detail_rl_doctor_order)
    RelativeLayout agedDetailRlDoctorOrder;
    @BindView(R.id.aged_detail_rv_doctor_order)
    RecyclerView agedDetailRvDoctorOrder;
    @BindView(R.id.aged_detail_rl_record)
    RelativeLayout agedDetailRlRecord;
    /**
     * Returned by ButterKnife.bind in getChildView and used in onDestroyView; it is replaced each
     * time the view is recreated.
     */
    Unbinder unbinder;

    private View mContentView;
    /**
     * Read from the arguments on each view creation and passed on as the elderId extra for every
     * file screen.
     */
    private String mId;
    private String mName;


    /**获取实例方法*/
    public static AgedServiceContractFragment newInstance(String id,String name) {
        // The id and name travel in the Bundle, not in fields, because arguments survive when the
        // system recreates the fragment.
        AgedServiceContractFragment fragment = new AgedServiceContractFragment();
        Bundle args = new Bundle();
        args.putString("id",id);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getChildView(inflater, container);
    }
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the root's XML layout params are not resolved against
        // the container.
        mContentView = inflater.inflate(R.layout.fragment_aged_service_contract, null);
        unbinder = ButterKnife.bind(this, mContentView);
        initView();
        return mContentView;
    }
    /**
     * Depends on the arguments set by newInstance; with the bare constructor getArguments()
     * returns null and these calls throw.
     */
    private void initView() {
        mId = getArguments().getString("id");
        mName = getArguments().getString("name");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    @OnClick({R.id.aged_detail_rl_contract, R.id.aged_detail_rl_other_file,R.id.aged_detail_rl_doctor_order, R.id.aged_detail_rl_record})
    public void onViewClicked(View view) {
        // Three rows share AgedFileActivity and differ only in the recordTag extra. For example,
        // tapping the other-file row sends recordTag otherFile with elderId set to mId.
        switch (view.getId()) {
            case R.id.aged_detail_rl_contract:
                Intent contractIntent = new Intent(getActivity(), AgedFileActivity.class);
                contractIntent.putExtra("recordTag","contract");
                contractIntent.putExtra("elderId",mId);
                startActivity(contractIntent);
                break;
            case R.id.aged_detail_rl_other_file:
                Intent otherIntent = new Intent(getActivity(), AgedFileActivity.class);
                otherIntent.putExtra("recordTag","otherFile");
                otherIntent.putExtra("elderId",mId);
                startActivity(otherIntent);
                break;
            case R.id.aged_detail_rl_doctor_order:
                Intent doctorOrderIntent = new Intent(getActivity(), AgedFileActivity.class);
                doctorOrderIntent.putExtra("recordTag","doctorOrder");
                doctorOrderIntent.putExtra("elderId",mId);
                startActivity(doctorOrderIntent);
                break;
            // This row does not open a new screen; it finishes the host activity instead.
            case R.id.aged_detail_rl_record:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Overrides the base fragment's visibility hook with no action.
     */
    @Override
    public void onVisibilityChanged(boolean b) {

    }
}
