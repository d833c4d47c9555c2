// Stand-in for the Baidu Map SDK (not served by any registry): the result of a reverse geocode search.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
