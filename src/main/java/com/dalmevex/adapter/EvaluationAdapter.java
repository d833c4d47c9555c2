/*
 * Renders questionnaire questions, each as a numbered title plus a radio group built at bind time
 * from up to five non-empty option texts. Every radio button reports its check changes to the
 * SelectedListener given at construction. The report is a key joining the question id and the
 * option value, so the caller can track the chosen answer for each question.
 */
package com.dalmevex.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevex.R;
import com.valritra.app.bean.EvaluationBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class EvaluationAdapter
        extends BaseQuickAdapter<EvaluationBean.DataBean, BaseViewHolder> {
    /**
     * Receives every check and uncheck; it is called without a null check, so it must be non-null.
     */
    private SelectedListener mListener;

    /**
     * The same list passed to the superclass; onBindViewHolder reads titles from it by adapter
     * position.
     */
    List<EvaluationBean.DataBean> mData;
    public EvaluationAdapter(int layoutResId, List<EvaluationBean.DataBean> data,SelectedListener selectedListener) {
        super(layoutResId, data);
        this.mListener=selectedListener;
        this.mData = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, EvaluationBean.DataBean item) {
        RadioGroup rgOptions = (RadioGroup) helper.findView(R.id.evaluation_rg_options);
        // Clearing first keeps a reused row from stacking the previous question's buttons onto
        // this one.
        rgOptions.removeAllViews();
        // Options are added in fixed order from one to five, skipping any that are null or empty.
        // A question with text only in options one and three shows two buttons.
        if (!TextUtils.isEmpty(item.OPTION_ONE)) {
            rgOptions.addView(createView(item.OPTION_ONE, item, item.OPTION_ONE_VALUE));

        }
        if (!TextUtils.isEmpty(item.OPTION_TWO)) {
            rgOptions.addView(createView(item.OPTION_TWO, item, item.OPTION_TWO_VALUE));

        }
        if (!TextUtils.isEmpty(item.OPTION_THREE)) {
            rgOptions.addView(createView(item.OPTION_THREE, item, item.OPTION_THREE_VALUE));

        }
        if (!TextUtils.isEmpty(item.OPTION_FOUR)) {
            rgOptions.addView(createView(item.OPTION_FOUR, item, item.OPTION_FOUR_VALUE));

        }
        if (!TextUtils.isEmpty(item.OPTION_FIVE)) {
            rgOptions.addView(createView(item.OPTION_FIVE, item, item.OPTION_FIVE_VALUE));

        }


    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position) {
        // The superclass binds the item through convert before the index and title are filled in.
        super.onBindViewHolder(holder, position);
        // 268436275 is the footer view type
        if (268436275 != holder.getItemViewType()) {
            // Position 0 shows 1 followed by the list separator.
            holder.setText(R.id.evaluation_tv_index, position + 1 + "、");
            holder.setText(R.id.evaluation_tv_title, mData.get(position).TITLE);
        }

    }



    /**
     * Builds one wrap-content radio button labelled with the option text, whose listener is tied
     * to this question and option value.
     */
    private View createView(String title, EvaluationBean.DataBean data, String value) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        RadioButton radioButton = new RadioButton(getContext());
        radioButton.setLayoutParams(params);
        radioButton.setText(title);
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The key joins QUESTIONS_ID and the option value with a hyphen, so question 12
                // with value 3 gives 12-3. Moving the choice within a question produces an
                // unselect for the old key and a select for the new one.
                if(isChecked){
                    mListener.onSelected(data.QUESTIONS_ID +"-"+ value);

                }else {
                    mListener.onUnSelected(data.QUESTIONS_ID +"-"+ value);

                }
            }
        });
        return radioButton;

    }

    /**
     * Callback pair for answer changes; both methods receive the same id-value key format.
     */
    public interface SelectedListener {
        void onSelected(String value);
        void onUnSelected(String value);
    }

}
