/*
 * Models an elderly user and fills itself from an org.json JSONObject in fromJson, which reads one
 * key per field and routes most values through the ordinary setters. The account, password, phone
 * and username setters trim surrounding whitespace and keep null as null. Values are therefore
 * trimmed the same way whether they come through fromJson or through direct setter calls. The
 * class is Serializable with serialVersionUID fixed at 1.
 */
package com.valritra.app.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 老人用户对象
 */
public class AgedPerson implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String account;
	private String password;
	private String phone;
	private String username;

	private String identity;
	private String callNo;
	private String facePic;
	private String address;
	private String sex;
	private String level;
	private String role;
	private String model;
	/**
	 * mold starts as the label "老人用户" and is replaced only if fromJson finds a mold key; it is
	 * public and has no accessor.
	 */
	public String mold="老人用户";
	private String limitFacePic;

	public String getLimitFacePic() {
		return limitFacePic;
	}

	public void setLimitFacePic(String limitFacePic) {
		this.limitFacePic = limitFacePic;
	}

	public AgedPerson() {

	}

	public AgedPerson(String id, String account) {
		super();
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
		// Trims before storing, so " a01 " becomes "a01"; null passes through unchanged rather
		// than throwing.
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
		return facePic;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getSex() {
		return sex;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getLevel() {
		return level;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getRole() {
		return role;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getModel() {
		return model;
	}

	/**
	 * Returns true for a null argument without touching any field. Every key except address sits
	 * in its own try block, so a missing key only prints a stack trace and leaves that field as it
	 * was. The remaining keys keep loading, and the method can still return true.
	 */
	public boolean fromJson(JSONObject json) {
		if (json == null) {
			return true;
		}
		try {
			try {
				setId(json.getString("user_id"));

			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				setAccount(json.getString("account"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				setPassword(json.getString("PASSWORD"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				setPhone(json.getString("phone"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				setLevel(json.getString("LEVEL"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				setUsername(json.getString("name"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				// The mold key is read here into the public mold field and again below into model
				// through setModel, so both hold the same string when the key exists.
				mold = json.getString("mold");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				setIdentity(json.getString("IDENTITY"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				setCallNo(json.getString("callnumber"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				setFacePic(json.getString("FACEPIC"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				setLimitFacePic(json.getString("FACEPIC_LITIMG"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				setSex(json.getString("SEX"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				setRole(json.getString("role"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				setModel(json.getString("mold"));
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// address is read outside any inner try, so a missing address key sends the
			// JSONException to the outer catch and the method returns false. Every field set above
			// keeps its new value.
			setAddress(json.getString("address"));

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
}
