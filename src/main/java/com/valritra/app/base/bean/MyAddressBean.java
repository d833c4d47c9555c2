/*
 * Models a four-level tree: each address entry holds children1 entries, each of those holds
 * children2 entries, and each of those holds chaildren3 leaves. Every level uses its own numbered
 * keys (code/name, code1/name1, code2/name2, code3/name3), so a level fills only from keys with
 * its own suffix.
 */
package com.valritra.app.base.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyAddressBean {

    @SerializedName("address")
    public List<AddressBean> address;

    public static class AddressBean {

        @SerializedName("code")
        public String code;
        @SerializedName("name")
        public String name;
        @SerializedName("children1")
        public List<Children1Bean> children1;

        public static class Children1Bean {

            @SerializedName("code1")
            public String code1;
            @SerializedName("name1")
            public String name1;
            @SerializedName("children2")
            public List<Children2Bean> children2;

            public static class Children2Bean {

                @SerializedName("code2")
                public String code2;
                @SerializedName("name2")
                public String name2;
                /**
                 * The annotation binds the key chaildren3 exactly as spelled; renaming the Java
                 * field is harmless, but changing the string stops the leaves from loading and
                 * leaves the list null.
                 */
                @SerializedName("chaildren3")
                public List<Chaildren3Bean> chaildren3;

                public static class Chaildren3Bean {

                    @SerializedName("type")
                    public String type;
                    @SerializedName("name3")
                    public String name3;
                    @SerializedName("code3")
                    public String code3;
                    @SerializedName("tag")
                    public String tag;
                    @SerializedName("content")
                    public String content;
                    @SerializedName("manage")
                    public String manage;
                    @SerializedName("id")
                    public String id;
                    /**
                     * Defaults to an empty string, so a leaf without an address key gives ""
                     * rather than null.
                     */
                    @SerializedName("address")
                    public String address="";
                }
            }
        }
    }
}
