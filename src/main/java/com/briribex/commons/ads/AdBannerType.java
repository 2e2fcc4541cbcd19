package com.briribex.commons.ads;

/**
 * Six placement positions, each naming a corner or edge to match its inline label.
 */
public enum  AdBannerType {
    LEFT_BOTTOM,	// 左下角
    LEFT_TOP,		// 左上角
    RIGHT_BOTTOM,	// 右下角
    RIGHT_TOP,		// 右上角
    CENTER_TOP,		// 顶部居中
    CENTER_BOTTOM,	// 底部居中
}
