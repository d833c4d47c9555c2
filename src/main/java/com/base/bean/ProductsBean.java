/*
 * Holds a product-list reply: a success flag, a message and a list of entries with ids, titles,
 * links and prices. Both levels implement Serializable, so instances can go through Java
 * serialization.
 */
package com.base.bean;

import java.io.Serializable;
import java.util.List;

public class ProductsBean implements Serializable {

    public String msg;
    public boolean result;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String abbreviated_subgraph;
        public String title_link;
        public String thumbnail;
        public String details;
        public int commodity_id;
        public String title;
        /**
         * price and original_price are text, so no rounding or parsing happens here.
         */
        public String price;
        public String details_all;
        public String original_price;
        public String commodity_type;
    }
}
