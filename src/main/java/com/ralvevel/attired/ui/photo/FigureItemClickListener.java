/*
 * Decides where a tap on the figure grid leads. An entry with id 0 is the placeholder that
 * FigureListCallback appends, and it opens FigureControlActivity. A real figure opens
 * PhotoListActivity with its id under "figure_id", but only when all seven body measurements are
 * nonzero. Otherwise the R.string.photo_figure_no_toast toast is shown.
 */
package com.ralvevel.attired.ui.photo;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.find.FigureList;
import com.ralvevel.attired.common.ActivityJump;
import com.ralvevel.attired.ui.us.FigureControlActivity;

/**
 * 形象列表 的 item点击监听器
 */
class  FigureItemClickListener implements AdapterView.OnItemClickListener {

	final PhotoHomeFragment fragment;

	FigureItemClickListener(PhotoHomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {
		if (fragment.figureList.get(position).getId() != 0) {
			// A single zero field is enough to block the jump; for example, height 170 with waist
			// 0.0 shows the toast.
			if (fragment.figureList.get(position).getAge() != 0
					&& fragment.figureList.get(position).getHeight() != 0
					&& fragment.figureList.get(position).getHip() != 0.0f
					&& fragment.figureList.get(position).getShoulder_width() != 0.0f
					&& fragment.figureList.get(position).getWaist() != 0.0f
					&& fragment.figureList.get(position).getWeight() != 0
					&& fragment.figureList.get(position).getBust() != 0.0f) {
				Bundle bundle = new Bundle();
				bundle.putInt("figure_id", fragment.figureList
						.get(position).getId());
				ActivityJump.BundleJump(fragment.getActivity(),
						PhotoListActivity.class, bundle);
			} else {
				Toast.makeText(fragment.getActivity(),
						fragment.getResources().getString(R.string.photo_figure_no_toast),
						Toast.LENGTH_SHORT).show();;
			}
		} else {
			ActivityJump.NormalJump(fragment.getActivity(),
					FigureControlActivity.class);
		}

	}
}
