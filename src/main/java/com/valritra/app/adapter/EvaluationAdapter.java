/*
 * Shows a questionnaire as a list of questions, each with a numbered title and a radio group built
 * at bind time from up to five option texts. convert rebuilds the option buttons, then
 * onBindViewHolder adds the index and title once the base bind has run. Every button reports its
 * choice to the SelectedListener as a key of question id and option value, so the caller keeps
 * track of the answers, not the adapter.
 */
package com.valritra.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.EvaluationBean;

import java.util.List;

public class EvaluationAdapter extends BaseQuickAdapter<EvaluationBean.DataBean, BaseViewHolder> {

    /**
     * Must be non-null, because each check or uncheck of an option calls it.
     */
    private SelectedListener mListener;
    /**
     * This is the same list handed to the base adapter, read by position to fill in titles.
     */
    List<EvaluationBean.DataBean> mData;

    public EvaluationAdapter(int layoutResId, @Nullable List<EvaluationBean.DataBean> data,SelectedListener mListener) {
        super(layoutResId, data);
        this.mListener = mListener;
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationBean.DataBean item) {
        RadioGroup radioGroup = helper.findView(R.id.evaluation_rg_options);
        // Holders are reused, so the previous question's buttons are cleared first. Without this,
        // options from earlier rows would pile up in the group.
        radioGroup.removeAllViews();

        // Options are added in fixed order from one to five, and a null or empty option text is
        // skipped, so a question with three filled options shows three buttons.
        if (!TextUtils.isEmpty(item.OPTION_ONE)) {
            radioGroup.addView(createView(item.OPTION_ONE, item,item.OPTION_ONE_VALUE));
        }
        if (!TextUtils.isEmpty(item.OPTION_TWO)) {
            radioGroup.addView(createView(item.OPTION_TWO, item,item.OPTION_TWO_VALUE));
        }
        if (!TextUtils.isEmpty(item.OPTION_THREE)) {
            radioGroup.addView(createView(item.OPTION_THREE, item,item.OPTION_THREE_VALUE));
        }
        if (!TextUtils.isEmpty(item.OPTION_FOUR)) {
            radioGroup.addView(createView(item.OPTION_FOUR, item,item.OPTION_FOUR_VALUE));
        }
        if (!TextUtils.isEmpty(item.OPTION_FIVE)) {
            radioGroup.addView(createView(item.OPTION_FIVE, item,item.OPTION_FIVE_VALUE));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Rows whose view type equals this constant get no index or title. All other rows get them
        // here, after the base bind has run convert.
        if (268436275 !=  holder.getItemViewType()) {
            // Position is zero-based, so the first row reads "1、".
            holder.setText(R.id.evaluation_tv_index, position + 1 + "、");
            holder.setText(R.id.evaluation_tv_title, mData.get(position).TITLE);
        }
    }

    private View createView(String text, EvaluationBean.DataBean bean,String point) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RadioButton button = new RadioButton(getContext());

        button.setLayoutParams(layoutParams);
        button.setText(text);
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The key joins question id and option value with a dash, so id 12 and value
                    // "3" give "12-3". When the group switches its checked button, the one checked
                    // before also fires here with isChecked false, so onUnSelected receives the
                    // old key.
                    mListener.onSelected(bean.QUESTIONS_ID+"-"+point);
                } else {
                    mListener.onUnSelected(bean.QUESTIONS_ID+"-"+point);
                }
            }
        });

        return button;
    }

    public interface SelectedListener {
        void onSelected(String point);
        void onUnSelected(String item);
    }
}
