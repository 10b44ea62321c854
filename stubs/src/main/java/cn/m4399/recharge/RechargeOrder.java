package cn.m4399.recharge;

/** Stand-in for the 4399 SDK (can't be had here): one recharge, in whole yuan. */
public class RechargeOrder {
	private final int yuan;
	private final String subject;

	public RechargeOrder(int yuan, String subject) {
		this.yuan = yuan;
		this.subject = subject;
	}

	@Override
	public String toString() {
		return subject + " " + yuan + "元";
	}
}
