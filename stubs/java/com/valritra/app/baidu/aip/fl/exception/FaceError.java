// Stand-in for the face-login client of the Baidu face demo module (not served by any registry):
// the error of a face service call.
package com.valritra.app.baidu.aip.fl.exception;

public class FaceError extends Exception {
    public FaceError(String message) {
        super(message);
    }
}
