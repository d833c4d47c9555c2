// Stand-in for the Baidu Map SDK (not served by any registry): a point of interest of the base map.
package com.baidu.mapapi.map;

public class MapPoi {
}
