/*
 * Stand-in for the Baidu map SDK: what can be drawn on the map.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
