/*
 * Static settings: the 480×800 design size, screen scale factors, and the 180-level count that
 * sizes LevelManager's tables.
 */
package com.game.data;

public class GameConfig {
	public static int designWidth = 480;  //原始设计宽度
	public static int designHeight = 800; //原始设计高度
	
	public static float scaleX = 1;     //屏幕横向拉伸系数
	public static float scaleY = 1;     //屏幕纵向拉伸系数
	
	
	public static int levelCount = 180;
}
