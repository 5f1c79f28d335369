/*
 * Extends BaseResponse with a users list of FansList entries, exposed through a single getter and
 * setter.
 */
package com.ralvevel.attired.bean.us;

import com.ralvevel.attired.bean.BaseResponse;

import java.util.List;

public class FansResponse extends BaseResponse {
private List<FansList> users;

public List<FansList> getUsers() {
	return users;
}

public void setUsers(List<FansList> users) {
	this.users = users;
}


}
