/*
 * Holds one person's account and profile as strings and fills them from an org.json object through
 * fromJson, which stores each key through the setters. Four setters trim the text they store, so
 * values from JSON and values from callers are trimmed the same way. The class is Serializable, so
 * an instance can travel wherever Java serialization is used.
 */
package com.dalmevex.pojo;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AgedPerson implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;
    private String id;

    private String account;

    private String password;

    private String phone;

    private String username;

    private String identity;

    private String callNo;

    private String address;

    private String facePic;

    private String sex;

    private String level;

    private String role;

    private String model;

    private String limitFacePic;

    public AgedPerson() {
    }

    /**
     * Sets only id and account and stores them as given; unlike setAccount, this path does not
     * trim.
     */
    public AgedPerson(String id, String account) {
        this.id = id;
        this.account = account;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        // Null stays null; any other value is stored trimmed, so "  abc " becomes "abc".
        this.account = account == null ? null : account.trim();
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password == null ? null : password.trim();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone == null ? null : phone.trim();
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username == null ? null : username.trim();
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        // From here on, the setters store values unchanged, with no trimming.
        this.identity = identity;
    }

    public String getCallNo() {
        return callNo;
    }

    public void setCallNo(String callNo) {
        this.callNo = callNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFacePic(String facePic) {
        this.facePic = facePic;
    }

    public String getFacePic() {
        return this.facePic;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return this.sex;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return this.level;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRole() {
        return this.role;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModel() {
        return this.model;
    }

    public String getLimitFacePic() {
        return limitFacePic;
    }

    public void setLimitFacePic(String limitFacePic) {
        this.limitFacePic = limitFacePic;
    }

    /**
     * Returns true when json is null, leaving every field untouched. Also returns true when
     * address is read. Returns false only when reading address fails, and by then every earlier
     * field has already been set or skipped.
     */
    public boolean fromJson(JSONObject json) {
        if (json != null) {
            try {
                // Each key has its own try, so a missing key only logs a stack trace and skips
                // that field; JSONObject.getString throws JSONException for an absent key.
                try {
                    this.setId(json.getString("user_id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    this.setAccount(json.getString("account"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    // Key names mix cases and do not always match the fields. PASSWORD, LEVEL,
                    // IDENTITY, FACEPIC and SEX are upper case. name feeds username, callnumber
                    // feeds callNo, FACEPIC_LITIMG feeds limitFacePic and mold feeds model.
                    this.setPassword(json.getString("PASSWORD"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    this.setPhone(json.getString("phone"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    this.setLevel(json.getString("LEVEL"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    this.setUsername(json.getString("name"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    this.setIdentity(json.getString("IDENTITY"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    this.setCallNo(json.getString("callnumber"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    this.setFacePic(json.getString("FACEPIC"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    this.setLimitFacePic(json.getString("FACEPIC_LITIMG"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    this.setSex(json.getString("SEX"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    this.setRole(json.getString("role"));
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                try {
                    this.setModel(json.getString("mold"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // address has no try of its own, so a missing address key falls to the outer
                // catch. For example, {"user_id":"7"} sets id to "7", logs twelve skipped keys and
                // then returns false.
                this.setAddress(json.getString("address"));
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }
}
