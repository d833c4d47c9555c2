// Stand-in for the Baidu Map SDK (not served by any registry): a projected (Mercator, metres) map point.
package com.baidu.platform.comapi.basestruct;

public class Point {
    public int x;
    public int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
