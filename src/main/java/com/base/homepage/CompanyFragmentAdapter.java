/*
 * Binds home-page news items to rows of one inflated layout. Each item's ARTCLETYPE string picks
 * one of three row shapes: a company heading for 11, 22 or 33, a service-center card for 3, and a
 * clickable article row for any other value. Each shape is shown by switching the visibility of
 * sibling containers held in ItemViewHolder. Article rows open WebActivity with the item's link,
 * and cover or portrait images are loaded with Glide from a fixed server base path plus a file
 * name.
 */
package com.base.homepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valritra.app.R;
import com.valritra.app.activity.WebActivity;

import java.util.List;
import com.valritra.app.bean.HomePageNewsBean;

/**
 * Raw adapter type with a single view type, so onBindViewHolder casts every holder back to
 * ItemViewHolder.
 */
public class CompanyFragmentAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<HomePageNewsBean.DataBean> dataBeanList;

    /**
     * Keeps the caller's list reference rather than a copy; a null list is allowed and yields zero
     * items.
     */
    public CompanyFragmentAdapter(Context mContext, List<HomePageNewsBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_hp_company_news, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder mHolder = (ItemViewHolder) holder;
        final HomePageNewsBean.DataBean dataBean = dataBeanList.get(position);
        // Holders are kept out of reuse, so every row starts from freshly inflated views; the
        // branches below set only some visibilities (tvDeviceLine is hidden only for type 11), and
        // settings from one item never carry over to another.
        mHolder.setIsRecyclable(false);
        // ARTCLETYPE must be non-null because equals is called on it; this outer test sends 11, 22
        // and 33 to the heading branch and everything else to the card or article branch.
        if (!dataBean.ARTCLETYPE.equals("11") && !dataBean.ARTCLETYPE.equals("22") && !dataBean.ARTCLETYPE.equals("33")) {

            if (dataBean.ARTCLETYPE.equals("3")) {

                mHolder.llMainTitle.setVisibility(View.GONE);
                mHolder.llMain.setVisibility(View.GONE);
                mHolder.llServiceCenter.setVisibility(View.VISIBLE);

                mHolder.tvCenterName.setText(dataBean.TITLE);
                mHolder.tvCenterContent.setText(dataBean.CONTENT);

                // Only the first comma-separated name is loaded: SMALL_IMG "a.jpg,b.jpg" loads
                // a.jpg appended to the base path. SMALL_IMG must be non-null for split.
                String[] smallImg = dataBean.SMALL_IMG.split(",");
                if (smallImg != null && smallImg.length > 0) {
                    Glide.with(mContext).load("http://www.eldercare.example:8081/APP/" + smallImg[0]).into(mHolder.ivPortrait);
                }

            } else {

                mHolder.llMainTitle.setVisibility(View.GONE);
                mHolder.llMain.setVisibility(View.VISIBLE);

                mHolder.tvTitle.setText(dataBean.TITLE);
                mHolder.tvName.setText(dataBean.CREATOR);

                // Same first-name rule as the service-center card, but the image goes into the
                // article cover view.
                String[] smallImg = dataBean.SMALL_IMG.split(",");
                if (smallImg != null && smallImg.length > 0) {
                    Glide.with(mContext).load("http://www.eldercare.example:8081/APP/" + smallImg[0]).into(mHolder.ivCover);
                }

                // The listener captures the final dataBean, so a tap opens WebActivity with this
                // row's link under the web_url extra; service-center and heading rows get no
                // listener.
                mHolder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("web_url", dataBean.link);
                        mContext.startActivity(intent);
                    }
                });
            }

        } else {

            // Each heading type sets a fixed title text and an icon decoded from app resources.
            if (dataBean.ARTCLETYPE.equals("11")) {
                //养老服务

                mHolder.tvDeviceLine.setVisibility(View.GONE);
                mHolder.tvMainTitle.setText("示例康养中心(社区居家)");
                mHolder.ivMainTitle.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.ic_launcher));

            } else if (dataBean.ARTCLETYPE.equals("22")) {
                //文化
                mHolder.ivMainTitle.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.icon_news_wh));
                mHolder.tvMainTitle.setText("示例文创工作室(设计)");

            } else if (dataBean.ARTCLETYPE.equals("33")) {
                mHolder.tvMainTitle.setText("示例营造工作室(建设)");
                mHolder.ivMainTitle.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.icon_news_ss));
            }

            // Common to all three heading types: show the heading container and hide the article
            // container and the line view.
            mHolder.llMainTitle.setVisibility(View.VISIBLE);
            mHolder.llMain.setVisibility(View.GONE);

            mHolder.tvLine.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind is ever requested for it.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }


    /**
     * Looks up views from ad_hp_company_news once per holder; llMain is bound to
     * ad_hp_company_ll_main_title and llMainTitle to ad_hp_company_ll_title, and bind shows
     * llMainTitle for headings and llMain for articles.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivCover;
        private TextView tvTitle;
        private TextView tvDeviceLine;
        private TextView tvName;
        private LinearLayout item;
        private LinearLayout llMain;
        private LinearLayout llMainTitle;
        private TextView tvMainTitle;
        private ImageView ivMainTitle;
        private TextView tvLine;
        private LinearLayout llServiceCenter;
        private ImageView ivPortrait;
        private TextView tvCenterName;
        private TextView tvCenterContent;

        public ItemViewHolder(View view) {
            super(view);

            ivMainTitle = view.findViewById(R.id.ad_hp_company_iv_main_title);
            tvMainTitle = view.findViewById(R.id.ad_hp_company_tv_main_title);
            item = view.findViewById(R.id.ad_hp_company_ll_item);
            llMain = view.findViewById(R.id.ad_hp_company_ll_main_title);
            llMainTitle = view.findViewById(R.id.ad_hp_company_ll_title);
            ivCover = view.findViewById(R.id.ad_hp_company_iv_cover);
            tvTitle = view.findViewById(R.id.ad_hp_company_tv_title);
            tvDeviceLine = view.findViewById(R.id.ad_hp_company_tv_device_line);
            tvName = view.findViewById(R.id.ad_hp_company_tv_name);
            tvLine = view.findViewById(R.id.item_device_line);

            llServiceCenter = view.findViewById(R.id.item_service_center);
            ivPortrait = view.findViewById(R.id.item_service_center_iv);
            tvCenterName = view.findViewById(R.id.item_service_center_tv_name);
            tvCenterContent = view.findViewById(R.id.item_service_center_tv_content);


        }


    }

}
