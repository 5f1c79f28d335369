/*
 * Applies a figure picked from the title-bar menu. It closes the menu, sets ClassityListActivity's
 * figureId, resets paging and reloads the collocations for that figure. It reaches the activity
 * through the ClassityTitleBarListener that created it.
 */
package com.ralvevel.attired.ui.find;

import android.view.View;
import android.widget.AdapterView;

class FigureItemClickListener implements AdapterView.OnItemClickListener {
	final ClassityTitleBarListener listener;

	FigureItemClickListener(ClassityTitleBarListener listener) {
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			final int position, long id) {
		listener.activity.menuWindow.dismiss();
		// Row 0 selects all figures
		if (position == 0) {
			listener.activity.figureId = 0;
		} else {
			// Row 0 is the "all" entry, so menu position 2 picks figures.get(1).
			listener.activity.figureId = listener.activity.figures.get(
					position - 1).getId();
		}
		// Offset and page return to the start, so CollocationsListCallback treats the reply as
		// page 1 and replaces the list instead of appending to it.
		listener.activity.offset = 0;
		listener.activity.page = 1;
		listener.activity.loadCollocations(
				listener.activity.figureId, true);
	}
}
