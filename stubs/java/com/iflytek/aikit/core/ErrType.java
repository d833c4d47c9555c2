// Stand-in for the iFlytek AIKit SDK (not served by any registry): the kinds of SDK state reports.
package com.iflytek.aikit.core;

public enum ErrType {
    AUTH, HTTP, UNKNOWN
}
