// Stand-in for the Baidu Map SDK (not served by any registry): where the map logo sits.
package com.baidu.mapapi.map;

public enum LogoPosition {
    logoPostionleftBottom, logoPostionCenterBottom
}
