package com.bm.ui.util.player;

import com.bm.callback.PlayCompleteListener;

/**
 * <p>Description:播放器接口</p>
 */
public interface IPlayer {

	/**
	 * 是否正在播放
	 */
	public boolean isPlaying();

	/**
	 * 播放地址
	 * 
	 * @param path 播放地址
	 */
	public void playUrl(String path);

	/**
	 * 设置监听
	 * 
	 * @param listener 播放完成监听
	 */
	public void setOnPlayComplatedListener(PlayCompleteListener listener);

	/**
	 * 释放资源
	 */
	public void onDestroy();

	/**
	 * 判断路径是否能支持该播放器的播放
	 * 
	 * @param fileName 文件名或路径
	 */
	public boolean canPlay(String fileName);
}
