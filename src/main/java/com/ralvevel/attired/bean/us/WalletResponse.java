/*
 * Extends BaseResponse with two float amounts, the balance and the accumulated income, each with
 * its own getter and setter.
 */
package com.ralvevel.attired.bean.us;

import com.ralvevel.attired.bean.BaseResponse;

public class WalletResponse extends BaseResponse {
	private float money_rest;  //余额

	
	private float money_all;    //累计收益

	public float getMoney_rest() {
		return money_rest;
	}

	public void setMoney_rest(float money_rest) {
		this.money_rest = money_rest;
	}

	public float getMoney_all() {
		return money_all;
	}

	public void setMoney_all(float money_all) {
		this.money_all = money_all;
	}
	
	

}
