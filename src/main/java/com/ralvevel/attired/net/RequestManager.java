/*
 * Lazily creates one shared RequestManager whose queue comes from l.a with a poolSize of 1. Each
 * enqueue call passes its request id, request and listener straight to that queue.
 */
package com.ralvevel.attired.net;

import android.content.Context;

import com.c.a.l;
import com.c.a.m;
import com.c.a.n;
import com.c.a.q;

/**
 * 网络请求的基础类
 * 
 */
public class RequestManager {

	private static RequestManager instance;
	private q requestQueue;
	private int poolSize = 1;

	public static RequestManager getInstance() {
		if (instance == null)
			instance = new RequestManager();
		return instance;
	}

	private RequestManager() {
		requestQueue = l.a(poolSize);
	}

	public <T> void enqueue(Context context, int request_id,
			n<T> request, m<T> responseListerer) {
		requestQueue.a(request_id, request, responseListerer);
	}

}
