/*
 * Handles a dialog button tied to a figure check: it dismisses the holder fragment's
 * loadingDialog, then opens AddFigureBaseInfoActivity with the id of the figureList entry at the
 * stored position under "figure_id".
 */
package com.ralvevel.attired.ui.stylist.user;

import android.os.Bundle;
import android.view.View;

import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.addfigureinfo.AddFigureBaseInfoActivity;

class AddFigureClickListener implements View.OnClickListener
{
	final FigureUseCheckCallback holder;
	/**
	 * Index into the holder fragment's figureList, fixed at construction; that list must still
	 * hold this index when the click arrives.
	 */
	private final int position;

	AddFigureClickListener(FigureUseCheckCallback holder, int position)
	{
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View view)
	{
		holder.fragment.loadingDialog.dismiss();
		Bundle bundle = new Bundle();
		bundle.putInt("figure_id", holder.fragment.figureList.get(position).getId());
		ActivityJump.BundleJump(holder.fragment.getActivity(),
				AddFigureBaseInfoActivity.class, bundle);
	}
}
