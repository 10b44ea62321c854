/*
 * Called when the player confirms leaving; AppActivity then finishes.
 */
package com.renronex.othersdk;

/**
 * 其他sdk退出回调
 */
public interface RenroNexOtherExitCallback {
	public void AlsaTraExit();
}
