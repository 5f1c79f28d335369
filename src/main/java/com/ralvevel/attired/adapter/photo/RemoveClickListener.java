/*
 * Forwards a remove-button tap to the adapter's removeListener, passing the position the
 * ViewHolder holds at the moment of the tap.
 */
package com.ralvevel.attired.adapter.photo;

import android.view.View;

import com.ralvevel.attired.common.ViewHolder;

class RemoveClickListener implements View.OnClickListener {
	
	final ChoosePhotoAdapter adapter;
	private final ViewHolder holder;
	
	RemoveClickListener(ChoosePhotoAdapter adapter,ViewHolder holder) {
		this.adapter = adapter;
		this.holder=holder;
	}

	@Override
	public void onClick(View v) { 
		adapter.removeListener.onRemoveClick(v, holder.getPosition());
	}
}
