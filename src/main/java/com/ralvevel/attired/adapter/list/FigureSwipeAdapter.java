/*
 * Backs a swipe-to-delete list of body-figure records. generateView inflates a new row and
 * attaches a swipe listener and a delete-click listener that carries the row position. fillValues
 * writes the record at that position into the row's views. The adapter does not delete anything
 * itself: the click is forwarded through OnDeleteClickListener, and updateFigures replaces the
 * list contents and asks the list to redraw.
 */
package com.ralvevel.attired.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.find.FigureList;
import com.ralvevel.attired.util.ImageLoaderHelper;
import com.ralvevel.attired.views.RoundAngleImageView;
import com.ralvevel.attired.views.TextView;
import com.ralvevel.attired.views.swap.SwipeLayout;
import com.ralvevel.attired.views.swap.adapter.BaseSwipeAdapter;

import java.util.List;

/**
 * 
 * @源文件名：FigureSwipeAdapter.java
 * @包名：com.ralvevel.attired.adapter.list
 * @工程名：attired
 * @描述：体型列表适配器，支持滑动删除
 *
 */
public class FigureSwipeAdapter extends BaseSwipeAdapter{
	
	/**
	 * Package-private so FigureDeleteClickListener can reach it. It stays null until
	 * setOnDeleteClickListener is called.
	 */
	OnDeleteClickListener deleteListener;

	public interface OnDeleteClickListener {  
        public void onDeleteClick(View v, int position);  
    }  
	
	private Context context;
	private List<FigureList> figures;
	
	/**
	 * Copies the new records into the list held since construction instead of swapping the
	 * reference, so that same list object remains the data source. notifyDataSetChanged then
	 * triggers a redraw.
	 */
	public void updateFigures(List<FigureList> figures) {  
        this.figures.clear();  
        this.figures.addAll(figures);  
        super.notifyDataSetChanged();  
    }
	
	public FigureSwipeAdapter(Context context,List<FigureList> figures) {
		this.context=context;
		this.figures=figures;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are shown.
		return figures!=null?figures.size():0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, not the FigureList at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getSwipeViewId(int position) {
		return R.id.swipe;
	}

	@Override
	public View generateView(final int position, ViewGroup parent) {
		// Inflating with a null parent means layout params declared on the row's root view in XML
		// are not applied.
		View view=LayoutInflater.from(context).inflate(R.layout.item_figurecontrol, null);
		
		SwipeLayout swapLayout=(SwipeLayout) view.findViewById(getSwipeViewId(position));
		
		swapLayout.addSwipeListener(new FigureSwipeListener(this));
		
		TextView tv_delete=(TextView) view.findViewById(R.id.btn_detele);
		// The position is fixed into the listener when the row is generated.
		tv_delete.setOnClickListener(new FigureDeleteClickListener(this,swapLayout, position));
		
		return view;
	}

	@Override
	public void fillValues(final int position, View view) {
		RoundAngleImageView iv_photo=(RoundAngleImageView)view.findViewById(R.id.iv_photo);
		TextView tv_name=(TextView) view.findViewById(R.id.tv_name);
		TextView tv_height=(TextView) view.findViewById(R.id.tv_height);
		TextView tv_weight=(TextView) view.findViewById(R.id.tv_weight);
		TextView tv_age=(TextView) view.findViewById(R.id.tv_age);
		TextView tv_bodily=(TextView)view.findViewById(R.id.tv_bodily);
		TextView tv_nobodily=(TextView)view.findViewById(R.id.tv_nobodily);
		
		ImageView btn_change=(ImageView) view.findViewById(R.id.btn_change);
		tv_name.setText(figures.get(position).getNickname());
		tv_height.setText("\u8eab\u9ad8\uff1a"+figures.get(position).getHeight());
		tv_weight.setText("\u4f53\u91cd\uff1a"+figures.get(position).getWeight());
		tv_age.setText("\u5e74\u9f84\uff1a"+figures.get(position).getAge());
		//体型数据全部已填写时显示体型，否则显示未测量
		if (figures.get(position).getAge()!=0 && figures.get(position).getHeight()!=0&&figures.get(position).getHip()!=0.0F
				&& figures.get(position).getShoulder_width()!=0.0F&&figures.get(position).getWaist()!=0.0F&&figures.get(position).getWeight()!=0
				&& figures.get(position).getBust()!=0.0F) {
			// Reached only when all seven measurements are non-zero. A single zero, such as a
			// waist of 0.0, takes the else branch and shows the unmeasured label instead.
			tv_bodily.setText(figures.get(position).getType());
			tv_bodily.setVisibility(View.VISIBLE);
			tv_nobodily.setVisibility(View.GONE);
		} else {
			// Exactly one of the two labels is visible; the other is GONE, so it takes no space.
			tv_bodily.setVisibility(View.GONE);
			tv_nobodily.setVisibility(View.VISIBLE);
		}
		
		ImageLoaderHelper.displayUserIcon(""+figures.get(position).getIcon(), iv_photo);
	}
	
	/**
	 * Must be called before any delete button can be clicked.
	 */
	public void setOnDeleteClickListener(OnDeleteClickListener listener) {  
        this.deleteListener = listener;  
    }  
}
