package cn.m4399.operate;

import android.content.Context;

/** Stand-in for the 4399 SDK (can't be had here): the game's settings; nothing here reads them. */
public class OperateCenterConfig {

	public static class Builder {

		public Builder(Context context) {
		}

		public Builder setDebugEnabled(boolean debug) {
			return this;
		}

		public Builder setOrientation(int orientation) {
			return this;
		}

		public Builder setSupportExcess(boolean supportExcess) {
			return this;
		}

		public Builder setGameKey(String key) {
			return this;
		}

		public Builder setGameName(String name) {
			return this;
		}

		public OperateCenterConfig build() {
			return new OperateCenterConfig();
		}
	}
}
