// Stand-in for the Baidu Map SDK (not served by any registry): the coordinate types.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
