/*
 * Holds one purchasable item's settings as raw strings: a name, several prices and two pay codes,
 * plus an optional otherPrice. Comtants.putMap builds one per pay id from the app settings and
 * keys OurMap by that id. The protected constructors and accessors keep creation and access within
 * this package and subclasses. No value is parsed or checked here.
 */
package com.alsatra.gusdk;

/**
 * 实体类
 */
public class AlsaTraEntity {
	private String goodNames;
	private String guPrices;
	private String ydPaycode;
	private String ltPaycode;
	private String admPrices;
	private String umengPrices;
	private String ues;
	/**
	 * Stays null unless the eight-argument constructor or setOtherPrice sets it; putMap uses that
	 * constructor only when AlsaTra.otherSdkKong is true.
	 */
	private String otherPrice;

	/**
	 * Leaves every field null until its setter is called.
	 */
	protected AlsaTraEntity() {
		super();
	}

	protected AlsaTraEntity(String goodNames, String guPrices, String ydPaycode,
			String ltPaycode, String admPrices, String umengPrices, String ues) {
		super();
		this.goodNames = goodNames;
		this.guPrices = guPrices;
		this.ydPaycode = ydPaycode;
		this.ltPaycode = ltPaycode;
		this.admPrices = admPrices;
		this.umengPrices = umengPrices;
		this.ues = ues;
	}

	protected AlsaTraEntity(String goodNames, String guPrices, String ydPaycode,
			String ltPaycode, String admPrices, String umengPrices, String ues,
			String otherPrice) {
		super();
		this.goodNames = goodNames;
		this.guPrices = guPrices;
		this.ydPaycode = ydPaycode;
		this.ltPaycode = ltPaycode;
		this.admPrices = admPrices;
		this.umengPrices = umengPrices;
		this.ues = ues;
		this.otherPrice = otherPrice;
	}

	protected String getGoodNames() {
		return goodNames;
	}

	protected void setGoodNames(String goodNames) {
		this.goodNames = goodNames;
	}

	protected String getGuPrices() {
		return guPrices;
	}

	protected void setGuPrices(String guPrices) {
		this.guPrices = guPrices;
	}

	protected String getYdPaycode() {
		return ydPaycode;
	}

	protected void setYdPaycode(String ydPaycode) {
		this.ydPaycode = ydPaycode;
	}

	protected String getLtPaycode() {
		return ltPaycode;
	}

	protected void setLtPaycode(String ltPaycode) {
		this.ltPaycode = ltPaycode;
	}

	protected String getAdmPrices() {
		return admPrices;
	}

	protected void setAdmPrices(String admPrices) {
		this.admPrices = admPrices;
	}

	protected String getUmengPrices() {
		return umengPrices;
	}

	protected void setUmengPrices(String umengPrices) {
		this.umengPrices = umengPrices;
	}

	protected String getUes() {
		return ues;
	}

	protected void setUes(String ues) {
		this.ues = ues;
	}

	protected String getOtherPrice() {
		return otherPrice;
	}

	protected void setOtherPrice(String otherPrice) {
		this.otherPrice = otherPrice;
	}

}
