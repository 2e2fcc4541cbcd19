/*
 * Each status is a distinct power of two, so several can be combined in one int with bitwise OR
 * and tested with AND.
 */
package com.welnetia.scence;

/**
 * 游戏元素的当前状态
 */
public class ElementStatus {
    public static final int NORMAL = 1; // 普通状态
    public static final int SWAPING = 2; // "交换"状态中
    public static final int FALLDOWNING = 4; // "掉落"状态中
    public static final int DESTORYING = 8; // "销毁"状态中
    public static final int DESTORYED = 16; // "已销毁"状态
    public static final int NEW = 32; // "被创建"状态
    public static final int DISAPPEARING = 64; // "消失"状态中
    public static final int RISING = 128; // "上升"状态中
}
