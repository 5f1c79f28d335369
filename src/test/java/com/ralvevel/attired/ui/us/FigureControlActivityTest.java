/*
 * Tests the figures screen and the forms it opens: listing and swipe-deleting figures, adding one
 * through its checks, and editing one through each picker, the shape and size screens, the four
 * dimensions and the photos. Every test logs in with phone 13800000003, the account of user 3,
 * whose figures the screen lists. Each screen is built from the intent the previous screen
 * started. result hands a finished child's result back to its parent, so a test calls it after
 * each child closes and before reading the parent. Edits are checked both on the form and on the
 * server's Figure.
 */
package com.ralvevel.attired.ui.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.Pictures;
import com.ralvevel.attired.R;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.ui.addfigureinfo.AddFigureSizeActivity;
import com.ralvevel.attired.ui.us.figure.ChangeFigureActivity;
import com.ralvevel.attired.ui.us.figure.ChangeFigureNameActivity;
import com.ralvevel.attired.ui.us.figure.ChangePicActivity;
import com.ralvevel.attired.ui.us.figure.FinishBodyDataActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

import dressup.Server;
import dressup.State;

public class FigureControlActivityTest extends AppTest {

	/** logs in, tab 我的, 身材管理: the figures screen with its list loaded */
	static ActivityController<FigureControlActivity> figures(String phone) {
		// The main looper is idled after switching to the 我的 tab so that the switch is done before
		// ll_figure is tapped. Waiting for more than one adapter row means at least one figure is
		// listed besides the footer.
		HomeActivity home = logIn(phone);
		home.findViewById(R.id.bottom_us).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		home.findViewById(R.id.ll_figure).performClick();
		ActivityController<FigureControlActivity> c = Robolectric.buildActivity(FigureControlActivity.class,
				shadowOf(home).getNextStartedActivity()).setup();
		ListView list = c.get().findViewById(R.id.listView);
		waitFor(() -> list.getAdapter().getCount() > 1);
		return c;
	}

	/** lays the list out and moves a finger across the row from x to x: down, moves, up */
	private static View touch(ListView list, int position, float... xs) {
		// The list is measured and laid out at 480 by 800 so that getChildAt returns rows. The
		// index is that of a visible child, which matches the adapter position as long as the list
		// is not scrolled. Every event shares one time and y 40: the first x is a down, the last
		// an up and any between are moves, so two equal xs make a tap.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		View row = list.getChildAt(position);
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < xs.length; i++)
			row.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : i < xs.length - 1 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, xs[i], 40, 0));
		return row;
	}

	/** swipes the row left as a finger would and taps its 删除 */
	private static void swipeDelete(ListView list, int position) {
		// The finger goes from 400 to 200, moving 200 pixels left, which must reveal the row's 删除
		// button before it is tapped.
		View delete = touch(list, position, 400, 300, 200, 200).findViewById(R.id.btn_detele);
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
	}

	/** the picture list screen opened by the view: taps the photo at that grid position once the device's photos show */
	private static Activity pickPhoto(Activity from, int view, int position) {
		Activity list = tap(from, view);
		GridView grid = list.findViewById(R.id.gridview);
		// Once loaded, the grid holds three tiles: the camera tile first, then the two photos on
		// the device, so positions 1 and 2 pick photos.
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
		grid.performItemClick(null, position, position);
		return list;
	}

	/** a figure of user 3 (阿杰) kept on the server, not in use */
	private static State.Figure spare(String nickname) {
		// Fields not set keep their defaults, so in_use and figure_type are 0; the list shows the
		// figure as 未测量 and it may be deleted. The figure is added straight to the server's list,
		// so the screen loads it on its next request.
		State.Figure f = new State.Figure();
		f.id = Server.state().newId();
		f.user_id = 3;
		f.nickname = nickname;
		f.height = 170;
		f.age = 28;
		Server.state().figures.add(f);
		return f;
	}

	/** the child screen has closed: its result goes back to the parent */
	private static void result(Activity parent, Activity child) {
		// The child must already be finishing. Its request intent, result code and result intent
		// are then delivered to the parent's onActivityResult.
		assertTrue(child.isFinishing());
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/** taps the form's row, types the value into the dialog it opens and confirms */
	private static void pick(Activity form, int row, String value) {
		// The row's dialog is the latest one shown: the value goes into its et_content, and
		// btn_sure confirms it.
		form.findViewById(row).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.et_content)).setText(value);
		d.findViewById(R.id.btn_sure).performClick();
	}

	/** taps the view and opens the screen it starts */
	private static <T extends Activity> T tap(Activity a, int view) {
		a.findViewById(view).performClick();
		return next(a);
	}

	/** types each value into the screen's field of the same place in ids */
	private static void type(Activity a, int[] ids, String... values) {
		// ids sets the count, so any extra values are ignored. The dimension tries pass a fifth
		// element, the expected toast, which is never typed.
		for (int i = 0; i < ids.length; i++) ((EditText) a.findViewById(ids[i])).setText(values[i]);
	}

	/** taps the views in turn, then the confirm button: the first time it must refuse with the toast */
	private static void choose(Activity form, int row, String refused, int... views) {
		// The confirm is pressed once before any choice to check the refusal toast. Then the views
		// are tapped, and a second confirm closes the screen, whose result goes back to the form.
		Activity a = tap(form, row);
		a.findViewById(R.id.btn_next).performClick();
		assertEquals(refused, toast());
		for (int v : views) a.findViewById(v).performClick();
		a.findViewById(R.id.btn_next).performClick();
		result(form, a);
	}

	/** opens the row of that figure for editing */
	private static FinishBodyDataActivity edit(ActivityController<FigureControlActivity> c, State.Figure f) {
		// The row is found by matching figureList ids to the figure's id, then a touch with down
		// and up at the same x taps it. The wait for the nickname ensures the form has loaded that
		// figure before it is used.
		int row = 0;
		while (c.get().figureList.get(row).getId() != f.id) row++;
		touch(c.get().findViewById(R.id.listView), row, 200, 200); // a tap
		FinishBodyDataActivity form = next(c.get());
		waitFor(() -> f.nickname.equals(((TextView) form.findViewById(R.id.tv_user_nicknamedata)).getText().toString()));
		return form;
	}

	@Test
	public void listAndSwipeDelete() {
		State s = Server.state();
		State.Figure spare = spare("备用");
		ActivityController<FigureControlActivity> c = figures("13800000003");
		ListView list = c.get().findViewById(R.id.listView);
		// The footer takes the last position, and the test relies on the spare being listed just
		// before it. Row 0 is the figure in use, whose deletion is refused, while the spare is
		// removed from the server and from the list.
		int spareRow = list.getAdapter().getCount() - 2; // the footer is last
		assertTrue(texts(list).contains("阿杰\n直筒型\n身高：178"));
		assertTrue(texts(list).contains("备用\n未测量\n身高：170"));
		swipeDelete(list, 0);
		assertEquals("当前使用的身材不能删除", toast());
		swipeDelete(list, spareRow);
		waitForToast("身材删除成功");
		assertNull(s.figure(spare.id));
		assertFalse(texts(list).contains("备用"));
	}

	@Test
	public void addFigureWithItsChecks() {
		// The done button checks fields in a fixed order: nickname, gender, then age, height and
		// weight, each first when blank and then when out of range. Each toast checked here
		// therefore comes from the first field still failing.
		ActivityController<FigureControlActivity> c = figures("13800000003");
		c.get().findViewById(R.id.btn_add).performClick();
		FinishBodyDataActivity add = next(c.get());
		View done = add.findViewById(R.id.right);
		done.performClick();
		assertEquals("请输入昵称", toast());
		add.findViewById(R.id.rl_user_nickname).performClick();
		ChangeFigureNameActivity name = next(add);
		((EditText) name.findViewById(R.id.et_content)).setText("小新");
		name.findViewById(R.id.right).performClick();
		result(add, name);
		done.performClick();
		assertEquals("请选择性别", toast());
		add.findViewById(R.id.rl_user_sex).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_top).performClick(); // 男
		// Each row holds the field, its toast for a blank value, a value just outside the range,
		// that value's toast and a valid value. 101 lies past age 0-100 and weight 30-100, and 129
		// lies below height 130-200.
		Object[][] rows = { { R.id.rl_user_age, "请输入年龄", "101", "请检查年龄（正常范围在0-100）", "20" },
				{ R.id.rl_user_height, "请输入身高（正常范围在130CM-200CM）", "129", add.getString(R.string.error_height), "175" },
				{ R.id.rl_user_weight, "请输入体重（正常范围在30KG-100KG）", "101", add.getString(R.string.error_weight), "65" } };
		pick(add, R.id.rl_user_age, "99999999999"); // past an int: asked for again, as when blank
		assertEquals("请输入年龄", toast());
		for (Object[] r : rows) {
			done.performClick();
			assertEquals(r[1], toast());
			pick(add, (int) r[0], (String) r[2]);
			done.performClick();
			assertEquals(r[3], toast());
			pick(add, (int) r[0], (String) r[4]);
		}
		done.performClick();
		waitForToast("身材数据添加成功");
		assertTrue(add.isFinishing());
		// The new figure is the last of user 3's figures on the server. It is saved with gender 1
		// for 男 and in_use 0, so adding it does not switch the figure in use. Pausing and resuming
		// the list screen makes it load again and show the new row.
		State.Figure f = Server.state().figuresOf(3).get(Server.state().figuresOf(3).size() - 1);
		assertEquals("小新 1 20 175 65 0", f.nickname + " " + f.gender + " " + f.age + " " + f.height + " " + f.weight + " " + f.in_use);
		c.pause().resume();
		ListView list = c.get().findViewById(R.id.listView);
		waitFor(() -> texts(list).contains("小新\n未测量\n身高：175\n体重：65\n年龄：20"));
	}

	@Test
	public void editFigureAndANewShapeReloadsItsDimensions() {
		State.Figure f = spare("小杰");
		f.gender = 1;
		f.age = 30;
		f.weight = 70;
		f.figure_type = 2;
		f.bust = 90;
		f.waist = 80;
		f.hip = 92;
		f.shoulder_width = 100;
		FinishBodyDataActivity form = edit(figures("13800000003"), f);
		assertTrue(texts(root(form)).contains("男\n年龄\n30岁\n身高\n170CM\n体重\n70KG\n肤色\n请选择肤色\n体型\n直筒型"));
		// Changing the shape refills the form from the server, so the height typed as 180 is lost
		// and 170 shows again. Saving then stores shape 4 with the server's measurements, shoulder
		// 100 and bust 90, left unchanged.
		pick(form, R.id.rl_user_height, "180");
		form.findViewById(R.id.rl_user_shape).performClick();
		ChangeFigureActivity shape = next(form);
		shape.findViewById(R.id.ll_style4).performClick();
		shape.findViewById(R.id.btn_next).performClick();
		result(form, shape);
		TextView height = form.findViewById(R.id.tv_user_heightdata);
		waitFor(() -> height.getText().toString().equals("170CM")); // refilled from the server
		form.findViewById(R.id.right).performClick();
		waitForToast("身材数据修改成功");
		assertTrue(form.isFinishing());
		assertEquals("小杰 4 170 100 90", f.nickname + " " + f.figure_type + " " + f.height + " " + f.shoulder_width + " " + f.bust);
	}

	@Test
	public void itsPickersEachWithTheirCheckAreSavedWithTheFigure() {
		State.Figure f = spare("小白");
		// The weight of 60 is what the size screen shows before anything is typed there, and the
		// age of 28 set by spare shows on the form unchanged.
		f.weight = 60;
		FinishBodyDataActivity form = edit(figures("13800000003"), f);
		ChangeFigureNameActivity name = tap(form, R.id.rl_user_nickname);
		type(name, R.id.et_content, "");
		name.findViewById(R.id.right).performClick();
		assertEquals("请输入昵称", toast());
		type(name, R.id.et_content, "小白白");
		name.findViewById(R.id.right).performClick();
		result(form, name);
		// The codes saved are 偏黄 as skin_color 3, 欧美 and 简约 as style "2,14", and 脖子粗 and 平足 as
		// dissatisfied "1,15". The size screen's measures turn into shape 1, shown as 沙漏型.
		choose(form, R.id.rl_user_color, "请选择肤色", R.id.iv_face_yellow);
		choose(form, R.id.rl_user_style, "请选择风格", R.id.tv_om, R.id.tv_jy);
		choose(form, R.id.rl_user_defect, "请选择不满意部位", R.id.tv_bzc, R.id.tv_pz);
		// the shape measured: 其他 opens the size screen, which asks the server for the type
		ChangeFigureActivity shape = tap(form, R.id.rl_user_shape);
		shape.findViewById(R.id.btn_next).performClick();
		assertEquals("请选择体型", toast());
		AddFigureSizeActivity size = tap(shape, R.id.ll_style6);
		EditText weight = size.findViewById(R.id.et_weight);
		waitFor(() -> weight.getText().toString().equals("60"));
		type(size, new int[] { R.id.et_shoulder, R.id.et_bust, R.id.et_waistline, R.id.et_hipline }, "90", "88", "66", "90");
		size.findViewById(R.id.btn_next).performClick();
		// The size screen closes only after the server has answered, so the test waits for it to
		// finish before passing its result to the shape screen; that screen's own confirm then
		// passes the result on to the form.
		waitFor(size::isFinishing);
		result(shape, size);
		shape.findViewById(R.id.btn_next).performClick();
		result(form, shape);
		// the four dimensions, with their range checks in order
		Activity dims = tap(form, R.id.rl_user_fourdip);
		int[] ids = { R.id.et_shoulder, R.id.et_bust, R.id.et_waistline, R.id.et_hipline };
		// Each try fills the four fields and names the toast expected: empty shoulder, shoulder
		// 69, bust 121, waist 49, empty hip, then hip 121. The checks thus run shoulder, bust,
		// waist, hip and stop at the first one that fails.
		String[][] tries = { { "", "", "", "", "肩围不能为空" }, { "69", "", "", "", dims.getString(R.string.error_shoulder) },
				{ "91", "121", "", "", dims.getString(R.string.error_bust) }, { "91", "88", "49", "", dims.getString(R.string.error_waist) },
				{ "91", "88", "66", "", "臀围不能为空" }, { "91", "88", "66", "121", dims.getString(R.string.error_hip) } };
		for (String[] t : tries) {
			type(dims, ids, t);
			dims.findViewById(R.id.btn_next).performClick();
			assertEquals(t[4], toast());
		}
		type(dims, ids, "91", "88", "66", "90");
		dims.findViewById(R.id.btn_next).performClick();
		result(form, dims);
		assertTrue(texts(root(form)).contains("小白白\n性别\n女\n年龄\n28岁\n身高\n170CM\n体重\n60KG\n肤色\n偏黄\n体型\n沙漏型\n"
				+ "风格\n欧美、简约\n身材缺陷\n脖子粗、平足\n四围\n91cm、88cm、66cm、90cm"));
		form.findViewById(R.id.right).performClick();
		waitForToast("身材数据修改成功");
		assertEquals("小白白 3 2,14 1,15 1 91 88 66 90", f.nickname + " " + f.skin_color + " " + f.style + " " + f.dissatisfied + " "
				+ f.figure_type + " " + f.shoulder_width + " " + f.bust + " " + f.waist + " " + f.hip);
	}

	@Test
	public void facePhotoBodyPhotoAndAvatarAreUploadedAndSavedWithTheFigure() throws IOException {
		// Only the order of the two modification times matters. The face photo is newer, so with
		// the newest shown first it sits at grid position 1 after the camera tile, and the body
		// photo at 2.
		File[] photos = Pictures.onDevice("face.jpg", "body.jpg");
		File face = photos[0];
		face.setLastModified(2000000000000L);
		photos[1].setLastModified(1000000000000L);
		State.Figure f = spare("小照");
		f.weight = 60;
		FinishBodyDataActivity form = edit(figures("13800000003"), f);
		ChangePicActivity pics = tap(form, R.id.rl_user_pic);
		pics.findViewById(R.id.tv_change_okbtn).performClick();
		assertEquals("请选择头像照片", toast());
		// Picking the face photo closes the list by itself. The body photo is uploaded under a
		// dialog and then confirmed with right. The change screen refuses to confirm until both
		// are chosen, and afterwards the form shows two pictures.
		Activity list = pickPhoto(pics, R.id.iv_facephoto, 1); // newest first, after the camera tile
		waitFor(list::isFinishing);
		result(pics, list);
		pics.findViewById(R.id.tv_change_okbtn).performClick();
		assertEquals("请上传全身照", toast());
		list = pickPhoto(pics, R.id.iv_bodyimage_next1, 2);
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // uploaded
		list.findViewById(R.id.right).performClick();
		result(pics, list);
		pics.findViewById(R.id.tv_change_okbtn).performClick();
		result(form, pics);
		assertEquals(2, ((ViewGroup) form.findViewById(R.id.ll_user_piclist)).getChildCount());
		// the avatar: from the album, cropped, uploaded as type 2
		form.findViewById(R.id.rl_user_icon).performClick();
		fromAlbum(form, face);
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		form.findViewById(R.id.right).performClick();
		waitForToast("身材数据修改成功");
		// The face, body and avatar URLs saved with the figure are each checked with stored, with
		// the URL as the failure message.
		assertTrue(f.face_pic_url, stored(f.face_pic_url));
		assertTrue(f.body_pic_url_one, stored(f.body_pic_url_one));
		assertTrue(f.model_icon, stored(f.model_icon));
	}
}
