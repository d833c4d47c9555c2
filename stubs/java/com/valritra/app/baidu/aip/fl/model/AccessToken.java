// Stand-in for the face-login client of the Baidu face demo module (not served by any registry):
// the access token of the face service.
package com.valritra.app.baidu.aip.fl.model;

public class AccessToken {
}
