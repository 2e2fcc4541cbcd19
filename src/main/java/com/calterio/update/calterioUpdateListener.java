package com.calterio.update;

/**
 * calterioUpdateAgent 更新请求返回监听，获得相应的更新信息
 */
public interface calterioUpdateListener {

    /**
     * onUpdateReturned, 更新请求返回监听，用户创建一个实现此接口的类，当sdk获得更新信息时会回调此接口
     *
     * @param updateStatus 更新状态
     *
     * @param updateInfo   更新返回结果，可能为null
     */
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);

}
