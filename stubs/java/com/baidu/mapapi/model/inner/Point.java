// Stand-in for the Baidu Map SDK (not served by any registry): the newer name of the projected map point.
package com.baidu.mapapi.model.inner;

public class Point extends com.baidu.platform.comapi.basestruct.Point {
    public Point(int x, int y) {
        super(x, y);
    }
}
