/*
 * Extends BaseResponse with a float total amount and a messages list of IncomeList entries.
 */
package com.ralvevel.attired.bean.us;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class IncomeResponse extends BaseResponse {
/**
 * Stored as a float, so decimal amounts may not be held exactly.
 */
private float money_all;
private List<IncomeList> messages;
public float getMoney_all() {
	return money_all;
}
public void setMoney_all(float money_all) {
	this.money_all = money_all;
}
public List<IncomeList> getMessages() {
	return messages;
}
public void setMessages(List<IncomeList> messages) {
	this.messages = messages;
}
}
