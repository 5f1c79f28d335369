/*
 * Tests how a user asks a stylist. One path goes through the clothes photos: up to three device
 * pictures are uploaded, and this first question also asks for face and body photos. The other
 * path skips photos because the figure already has them. Results are read under the state's lock
 * from the stored question, the figure and the stylist's messages.
 */
package com.ralvevel.attired.ui.stylist.photonew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;
import android.widget.TextView;

import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.Pictures;
import com.ralvevel.attired.R;
import com.ralvevel.attired.ui.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import dressup.Server;
import dressup.State;

/** asking a stylist, with photos from the device or without */
public class DressQuestionActivityTest extends AppTest {

	/** the photo list that from opened, with the device's pictures shown after the camera tile */
	private static DressPhotoListActivity photoList(Activity from) {
		DressPhotoListActivity list = waitForNext(from);
		GridView grid = list.findViewById(R.id.gridview);
		// 5 items means the camera tile plus four device pictures, so this helper only works after
		// askWithPhotos has put four pictures on the device.
		waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 5);
		return list;
	}

	/** taps the photo at this grid place (0 is the camera tile): it is uploaded at once */
	private static void tap(DressPhotoListActivity list, int position) {
		((GridView) list.findViewById(R.id.gridview)).performItemClick(null, position, position);
		// Each tap shows a dialog, and the test goes on only once that dialog is closed.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	private static void right(Activity a) {
		a.findViewById(R.id.right).performClick();
	}

	private static String dialogText() {
		// Reads the text of the latest dialog from its tv_content view.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
	}

	/** types the question and taps 下一步: first refused without text, then without a style */
	private static void ask(DressQuestionActivity q, String content, String style) {
		// The order of refusals is checked: text is required first, then a style.
		right(q);
		assertEquals("请输入问题描述", toast());
		((TextView) q.findViewById(R.id.et_compile)).setText(content);
		right(q);
		assertEquals("请选择风格", toast());
		// The style is chosen by its label inside the flow layout.
		click(q.findViewById(R.id.flowlayout_style), style);
		right(q);
	}

	@Test
	public void askWithPhotos() throws IOException {
		Pictures.onDevice("coat.jpg", "skirt.jpg", "shoes.jpg", "me.jpg");
		String phone = newPhone();
		HomeActivity home = stylistTab(phone);
		home.findViewById(R.id.btn_quize).performClick();
		DressCollocationActivity start = next(home);
		start.findViewById(R.id.ll_dressbuttom_btn).performClick();
		DressPhotoListActivity clothes = photoList(start);
		// Going on with no photo is refused by a dialog, which must be dismissed before tapping
		// on.
		right(clothes);
		assertEquals(clothes.getString(R.string.photo_select_msg), dialogText());
		ShadowDialog.getLatestDialog().dismiss();
		// Positions 1 to 3 are the first three device pictures; tapping position 4 goes over the
		// three-photo limit.
		for (int p = 1; p <= 3; p++) tap(clothes, p);
		tap(clothes, 4);
		assertEquals("最多能选择3张照片", toast());
		right(clothes);
		DressQuestionActivity q = next(clothes);
		ask(q, "这件大衣怎么搭？", "欧美");
		// the first question: the figure's face and body photos first
		DressQuestionNextActivity n = waitForNext(q);
		right(n);
		assertEquals("请上传面部照片", toast());
		// After a face photo is picked, the next-step page opens as a new activity, so n is
		// replaced.
		n.findViewById(R.id.iv_facephoto).performClick();
		DressPhotoListActivity faces = photoList(n);
		tap(faces, 2);
		n = next(faces);
		right(n);
		assertEquals("请上传张全身照", toast());
		n.findViewById(R.id.iv_bodyimage_next1).performClick();
		DressPhotoListActivity bodies = photoList(n);
		tap(bodies, 3);
		right(bodies);
		DressQuestionNextActivity last = next(bodies);
		right(last);
		waitForToast("上传成功");
		State s = Server.state();
		synchronized (s) {
			State.Figure f = s.current(s.userByName(phone).id);
			State.Question asked = s.questions.get(s.questions.size() - 1);
			// Expected: the current figure, type 1, the text, and label 2 for the style picked.
			assertEquals(f.id + " 1 这件大衣怎么搭？ 2", asked.figure_id + " " + asked.type + " " + asked.content + " " + asked.label);
			for (String url : new String[] { asked.picture_url_one, asked.picture_url_two, asked.picture_url_three, f.face_pic_url, f.body_pic_url_one })
				assertTrue(url, stored(url)); // uploaded
			// On success the question screens finish while home stays open.
			assertTrue(last.isFinishing() && q.isFinishing() && start.isFinishing() && !home.isFinishing());
			// what the stylist sees: a message about it
			assertTrue(s.stylistMsgs.stream().anyMatch(m -> m.to == 1 && m.q_id == asked.id));
		}
	}

	@Test
	public void askWithoutPhotos() {
		String phone = newPhone();
		State s = Server.state();
		synchronized (s) {
			State.Figure f = s.current(s.userByName(phone).id);
			f.face_pic_url = "icon_mei.png"; // the figure's photos are there already
			f.body_pic_url_one = "c101a.png";
		}
		HomeActivity home = stylistTab(phone);
		home.findViewById(R.id.btn_quize).performClick();
		DressCollocationActivity start = next(home);
		// This button leads straight to the question screen, with no photo step.
		start.findViewById(R.id.ll_dresstop_btn).performClick();
		DressQuestionActivity q = next(start);
		ask(q, "想买一条浅蓝色牛仔裤", "简约");
		waitForToast("上传成功");
		assertTrue(q.isFinishing() && start.isFinishing() && !home.isFinishing());
		synchronized (s) {
			State.Question asked = s.questions.get(s.questions.size() - 1);
			// Type 2, label 14, and an empty first picture url, which is why the expected string
			// ends in a space.
			assertEquals("2 想买一条浅蓝色牛仔裤 14 ", asked.type + " " + asked.content + " " + asked.label + " " + asked.picture_url_one);
		}
	}
}
