/*
 * Only newInstance is defined, and it returns a fresh task that holds no state.
 */
package com.ed.utils;

/**
 * 获取360用户信息的任务
 */
public class QihooUserInfoTask {

	public static QihooUserInfoTask newInstance() {
		return new QihooUserInfoTask();
	}
}
