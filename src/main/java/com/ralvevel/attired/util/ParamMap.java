/*
 * Wraps a String-to-String map in a Serializable object. Serializing works only if the stored
 * map's own class is serializable.
 */
package com.ralvevel.attired.util;

import java.io.Serializable;
import java.util.Map;

@SuppressWarnings("serial")
public class ParamMap implements Serializable{
	private Map<String,String> values;

	public Map<String, String> getValues() {
		return values;
	}

	public void setValues(Map<String, String> values) {
		this.values = values;
	}
	
	
}
