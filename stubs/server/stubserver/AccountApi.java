// Part of the stand-in for the app's server (stubs/server, see StubServer).
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.Store.str;

/**
 * Login and what the start chain asks next: the map-home switch, the app version, the IM token.
 */
public class AccountApi {

    static void register(StubServer s) {
        s.on("appuser/appLogin", AccountApi::login);
        s.on("api/wxmap/getAppOpen", AccountApi::appOpen);
        s.on("api/appVersion/getNewVersion", AccountApi::version);
        s.on("api/im/getImToken", AccountApi::imToken);
    }

    /** APP_LOGIN [F] USERNAME, PASSWORD: LoginBean, code 200 with token, userType, userSig, data. */
    static Object login(Req r, Store store) {
        JsonObject user = store.find("users", "ACCOUNT", r.get("USERNAME"));
        if (user == null || !str(user, "PASSWORD").equals(r.get("PASSWORD"))) {
            return Api.code(500, "账号或密码错误", null);
        }
        JsonObject data = user.deepCopy();
        data.remove("PASSWORD");
        JsonObject answer = Api.code(200, "登录成功", data);
        answer.addProperty("token", store.issueToken(user));
        answer.addProperty("userType", "nurse".equals(str(user, "USERTYPE")) ? "systemUsers" : "elderUser");
        answer.addProperty("userSig", "sig-" + str(user, "ID"));
        return answer;
    }

    /** getAppOpen: data true sends every login to the map home (setting appOpen, default false). */
    static Object appOpen(Req r, Store store) {
        return Api.ok(store.settings().has("appOpen") && store.settings().get("appOpen").getAsBoolean());
    }

    /** APP_VERSION: APPVersionBean, code 200 with data {versionCode, name, description, url}. */
    static Object version(Req r, Store store) {
        return Api.code(200, "success", store.settings().get("version"));
    }

    /** GET_RONGYUN_TOKEN [ok] userId, name: RongYunBean, data.token "rc-<userId>". */
    static Object imToken(Req r, Store store) {
        JsonObject user = store.find("users", "ID", r.get("userId"));
        if (user == null) {
            return Api.fail("用户不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", 200);
        data.addProperty("userId", str(user, "ID"));
        data.addProperty("token", "rc-" + str(user, "ID"));
        return Api.ok(data);
    }
}
