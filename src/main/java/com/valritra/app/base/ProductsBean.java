/*
 * Serializable holder for a result flag, a message and a list of product entries with text, price,
 * link and image fields.
 */
package com.valritra.app.base;

import java.io.Serializable;
import java.util.List;

public class ProductsBean implements Serializable {

    public boolean result;
    public String msg;
    public List<DataBean> data;

    /**
     * Nested types must also be Serializable for the enclosing bean's list to serialize.
     */
    public static class DataBean implements Serializable {

        /**
         * Starts empty, while the other String fields stay null until set.
         */
        public String title="";
        public int commodity_id;
        public String commodity_type;
        public String price;
        public String original_price;
        public String abbreviated_subgraph;
        public String details;
        public String title_link;
        public String details_all;
        public String thumbnail;//封面

    }
}
