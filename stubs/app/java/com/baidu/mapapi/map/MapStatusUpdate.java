// Stand-in for the Baidu map SDK (com.baidu.mapapi): a change of the map's status; the stand-in map draws nothing, so it holds none.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
