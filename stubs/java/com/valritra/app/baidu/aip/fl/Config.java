// Stand-in for the face-login client of the Baidu face demo module (not served by any registry):
// its settings, left as empty placeholders (no keys or licence are issued here).
package com.valritra.app.baidu.aip.fl;

public class Config {
    public static final String apiKey = "";
    public static final String secretKey = "";
    public static final String groupID = "";
    public static final String licenseID = "";
    public static final String licenseFileName = "";
}
