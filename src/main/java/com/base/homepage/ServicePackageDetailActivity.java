/*
 * Shows one service package: the page header, title, price and description come from Intent
 * extras, and a vertical list below them shows the services in the chosen package. onCreate binds
 * the views, reads the "tag" extra, then calls setData, initDada and initView in that order.
 * initDada must fill mServicePackageBeans before initView hands that same list to
 * ServicePackageItemAdapter, since nothing here notifies the adapter of later changes. Buy and
 * back clicks both go through onViewClicked.
 */
package com.base.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.zoom.CustomRoundAngleImageView;
import com.dalmevex.R;
import com.dalmevex.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ServicePackageDetailActivity extends BaseActivity {

    @BindView(R.id.ad_hp_service_iv_cover)
    CustomRoundAngleImageView adHpServiceIvCover;
    @BindView(R.id.ad_hp_service_tv_title)
    TextView adHpServiceTvTitle;
    @BindView(R.id.ad_hp_service_tv_content)
    TextView adHpServiceTvContent;
    @BindView(R.id.ad_hp_service_tv_price)
    TextView adHpServiceTvPrice;
    @BindView(R.id.ad_hp_service_tv_buy)
    TextView adHpServiceTvBuy;
    @BindView(R.id.ad_hp_service_ll_item)
    LinearLayout adHpServiceLlItem;
    @BindView(R.id.service_package_detail_rv)
    RecyclerView mServicePackageDetailRv;
    @BindView(R.id.header_tv_title)
    TextView headerTvTitle;

    private ServicePackageDetailActivity mSelf ;

    /**
     * The adapter reads its rows straight from this list by reference, so whatever the list holds
     * at the first layout is what the RecyclerView shows.
     */
    List<ServicePackageBean> mServicePackageBeans = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_service_package_detail);
            // Must run right after setContentView so the bound view fields are set before setData
            // writes to them.
            ButterKnife.bind(this);

            // The tag picks which extra rows initDada adds; a missing extra gives null, which
            // matches no branch.
            String tag = getIntent().getStringExtra("tag");

            setStatusBarTextColor(true);
            setData(tag);
            initDada(tag);
            initView();
        }

    /**
     * The name extra is shown twice, in the page header and as the card title.
     */
    private void setData(String tag) {
        String content = getIntent().getStringExtra("content");
        String name = getIntent().getStringExtra("name");
        String price = getIntent().getStringExtra("price");

        headerTvTitle.setText(name);
        adHpServiceTvTitle.setText(name);
        adHpServiceTvPrice.setText(price);
        adHpServiceTvContent.setText(content);
    }

    private void initView() {
        mSelf = this;
        // mSelf serves only as the Context for the adapter and layout manager.
        ServicePackageItemAdapter servicePackageItemAdapter = new ServicePackageItemAdapter(mSelf,mServicePackageBeans);
        mServicePackageDetailRv.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
        mServicePackageDetailRv.setAdapter(servicePackageItemAdapter);
    }


    /**
     * Clearing first keeps a second call from duplicating rows; then the four shared rows are
     * added, then the rows for the tag. Row counts: "1" and "2" give 7, "3" gives 11, "4" gives
     * 15, any other tag or null gives only the 4 shared rows.
     */
    private void initDada(String tag) {
        mServicePackageBeans.clear();

        //所有套餐共有的服务
        mServicePackageBeans.add(new ServicePackageBean("享受本中心所有基础设施服务", "棋牌、上网读书看报、电视等休闲娱乐", "/", "/", "0", "送"));
        mServicePackageBeans.add(new ServicePackageBean("免费建立管理健康档案", "为老人建立一切的健康档案、更新和信息的提供", "/", "/", "0", "送"));
        mServicePackageBeans.add(new ServicePackageBean("24小时管家呼叫服务", "提供一般咨询和转介服务", "/", "/", "0", "送"));
        mServicePackageBeans.add(new ServicePackageBean("精神慰藉", "谈心、读书读报、情感交流等", "/", "4", "0", "送"));


        //按套餐类型追加的服务
        if ("1".equals(tag)){
            // Arguments are name, content, price, count, total, remark; here price 60 times count
            // 2 matches the stored total 120, but every total is a fixed string, not computed.
            mServicePackageBeans.add(new ServicePackageBean("生活清洁", "打扫家庭卫生、整理摆放物品、机洗衣服等", "60", "2", "120", "-"));
            mServicePackageBeans.add(new ServicePackageBean("上门常规检测", "常规检测血糖/血脂/血压等健康数据", "30", "1", "30", "-"));
            mServicePackageBeans.add(new ServicePackageBean("日常保健按摩", "日常局部护理保健按摩促进肌肉的放松内核恢复", "50", "1", "50", "-"));
        }
        else if ("2".equals(tag)){
            // Same services as tag "1" with higher counts, and the totals are written to match,
            // e.g. 60 × 4 = 240.
            mServicePackageBeans.add(new ServicePackageBean("生活清洁", "打扫家庭卫生、整理摆放物品、机洗衣服等", "60", "4", "240", "-"));
            mServicePackageBeans.add(new ServicePackageBean("上门常规检测", "常规检测血糖/血脂/血压等健康数据", "30", "2", "60", "-"));
            mServicePackageBeans.add(new ServicePackageBean("日常保健按摩", "日常局部护理保健按摩促进肌肉的放松内核恢复", "50", "2", "100", "-"));
        }
        else if ("3".equals(tag)){
            // Tag "3" repeats the three rows of tag "2" unchanged and adds four more.
            mServicePackageBeans.add(new ServicePackageBean("生活清洁", "打扫家庭卫生、整理摆放物品、机洗衣服等", "60", "4", "240", "-"));
            mServicePackageBeans.add(new ServicePackageBean("上门常规检测", "常规检测血糖/血脂/血压等健康数据", "30", "2", "60", "-"));
            mServicePackageBeans.add(new ServicePackageBean("日常保健按摩", "日常局部护理保健按摩促进肌肉的放松内核恢复", "50", "2", "100", "-"));
            mServicePackageBeans.add(new ServicePackageBean("个人卫生护理", "修剪脚甲和手指甲、面部清洁、口腔清洁、洗头发等", "30", "3", "90", "-"));
            mServicePackageBeans.add(new ServicePackageBean("上门理发", "理发、剃须", "20", "1", "20", "-"));
            mServicePackageBeans.add(new ServicePackageBean("推拿、拔罐", "中医推拿、拔罐", "60", "1", "60", "-"));
            mServicePackageBeans.add(new ServicePackageBean("疾病日常观察", "对疾病进行日常观察、诊断，给予治疗建议", "40", "1", "40", "-"));
        }
        else if ("4".equals(tag)){
            mServicePackageBeans.add(new ServicePackageBean("生活清洁", "打扫家庭卫生、整理摆放物品、机洗衣服等", "60", "4", "240", "-"));
            mServicePackageBeans.add(new ServicePackageBean("上门常规检测", "常规检测血糖/血脂/血压等健康数据", "30", "2", "60", "-"));
            mServicePackageBeans.add(new ServicePackageBean("日常保健按摩", "日常局部护理保健按摩促进肌肉的放松内核恢复", "50", "2", "100", "-"));
            mServicePackageBeans.add(new ServicePackageBean("个人卫生护理", "修剪脚甲和手指甲、面部清洁、口腔清洁、洗头发等", "30", "3", "90", "-"));
            mServicePackageBeans.add(new ServicePackageBean("上门理发", "理发、剃须", "20", "1", "20", "-"));
            mServicePackageBeans.add(new ServicePackageBean("推拿、拔罐", "中医推拿、拔罐", "60", "1", "60", "-"));
            mServicePackageBeans.add(new ServicePackageBean("疾病日常观察", "对疾病进行日常观察、诊断，给予治疗建议", "40", "1", "40", "-"));


            // Tag "4" is tag "3" plus these four rows.
            mServicePackageBeans.add(new ServicePackageBean("陪医", "陪同到医院取预约号、诊疗、区号、缴费等", "60", "1", "60", "-"));
            mServicePackageBeans.add(new ServicePackageBean("生活配送", "代购物品、带领物品、代缴费用等", "20", "4", "80", "-"));
            mServicePackageBeans.add(new ServicePackageBean("助行服务", "户外散步、陪同外出就近购物、探访", "60", "2", "120", "-"));
            mServicePackageBeans.add(new ServicePackageBean("康复评估计划制定", "为老人提供康复评估及康复计划制定", "100", "1", "100", "-"));

        }

    }

    @OnClick({R.id.header_ll_back, R.id.ad_hp_service_tv_buy})
    public void onViewClicked(View view) {
        // Both bound views share this handler, and the view id picks the action.
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.ad_hp_service_tv_buy:

                // Buying goes no further than this message; no order is placed from this screen.
                showMsg("请先与客服联系");
                break;
        }
    }


    /**
     * As a non-static inner class, each instance holds a reference to the activity that built it;
     * the adapter reads its string fields directly.
     */
    public class ServicePackageBean{
        public String name;
        public String content;
        public String count;
        public String price;
        public String total;
        public String remark;

        /**
         * Price comes before count here, unlike the field order, so callers pass price third and
         * count fourth.
         */
        public ServicePackageBean(String name, String content, String price, String count, String total, String remark) {
            this.name = name;
            this.content = content;
            this.count = count;
            this.price = price;
            this.total = total;
            this.remark = remark;
        }

    }

}
