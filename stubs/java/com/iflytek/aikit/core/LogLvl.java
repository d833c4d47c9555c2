// Stand-in for the iFlytek AIKit SDK (not served by any registry): the log levels.
package com.iflytek.aikit.core;

public enum LogLvl {
    VERBOSE, DEBUG, INFO, WARN, ERROR, OFF
}
