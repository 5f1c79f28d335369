/*
 * One income record: a float money amount, in_time text and a description, all read-only.
 */
package com.ralvevel.attired.bean.us;

public class IncomeList {
	private float money;
	private String in_time;
	private String content;

	public float getMoney() {
		return money;
	}

	public String getIn_time() {
		return in_time;
	}

	public String getContent() {
		return content;
	}
}
