/*
 * Holds permission names as string constants so code can use them without repeating the literals;
 * two are platform SIP permissions and the other five carry the app's own package prefix for push.
 */
package com.dalmevex;

public final class Manifest {

    /**
     * Nested class named after the manifest's permission section; each field holds a full
     * permission name string.
     */
    public static final class permission {
        public static final String CONFIGURE_SIP = "android.permission.CONFIGURE_SIP";
        public static final String JPUSH_MESSAGE = "com.valritra.app.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.valritra.app.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.valritra.app.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.valritra.app.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.valritra.app.permission.PUSH_WRITE_PROVIDER";
        public static final String USE_SIP = "android.permission.USE_SIP";
    }
}
