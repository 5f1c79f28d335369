/*
 * Robolectric tests of the outfit-photo flow: choosing a figure, picking device pictures, writing
 * a description, then sharing the result or adding item details, and trimming chosen photos. Each
 * test drives the activities by clicks and reads results back from Server.state(), changing that
 * state only while holding its lock. Each screen is reached from the one before it, so the steps
 * must run in the order written.
 */
package com.ralvevel.attired.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.Pictures;
import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.find.FigureList;
import com.ralvevel.attired.bean.photo.ChoosePhotoResponse;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.ui.details.DetailsActivity;
import com.ralvevel.attired.ui.details.PerfectDetailsActivity;
import com.ralvevel.attired.ui.details.SearchBrandActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import dressup.Server;
import dressup.State;

public class PhotoTest extends AppTest {

	/** the position of the figure with this id in the figure strip, or -1 */
	private static int at(GridView figures, int id) {
		// Scans the adapter item by item, so the caller must first wait for a non-null adapter.
		for (int i = 0; i < figures.getAdapter().getCount(); i++)
			if (((FigureList) figures.getAdapter().getItem(i)).getId() == id) return i;
		// Returning -1 lets publishOutfit wait until the figure has loaded, through at(...) >= 0.
		return -1;
	}

	@Test
	public void publishOutfit() throws Exception {
		// These two pictures are why the photo grid below must hold exactly 2 items.
		Pictures.onDevice("p.png", "p.jpg"); // a PNG and a JPEG
		// A figure with only id, owner and nickname set, so tapping it in the strip is refused
		// with a toast.
		State.Figure unmeasured = new State.Figure();
		// The figure is added before logging in, so the strip loaded after login includes it.
		synchronized (Server.state()) {
			unmeasured.id = Server.state().newId();
			unmeasured.user_id = 3;
			unmeasured.nickname = "未量";
			Server.state().figures.add(unmeasured);
		}
		HomeActivity home = logIn("13800000003");
		home.findViewById(R.id.bottom_photo).performClick();
		waitFor(() -> home.findViewById(R.id.gridView) != null);
		GridView figures = (GridView) home.findViewById(R.id.gridView);
		// Waits for both the adapter and this figure's row.
		waitFor(() -> figures.getAdapter() != null && at(figures, unmeasured.id) >= 0);
		figures.performItemClick(null, at(figures, unmeasured.id), 0);
		assertEquals(home.getString(R.string.photo_figure_no_toast), toast());
		// Once its refusal is checked the figure is dropped from the state, and figure 31, which
		// must exist in the seeded state, is tapped instead.
		synchronized (Server.state()) {
			Server.state().figures.remove(unmeasured);
		}
		figures.performItemClick(null, at(figures, 31), 0);

		PhotoListActivity list = next(home);
		GridView photos = (GridView) list.findViewById(R.id.gridview);
		waitFor(() -> photos.getAdapter() != null);
		assertEquals(2, photos.getAdapter().getCount());
		photos.performItemClick(null, 0, 0);
		list.findViewById(R.id.right).performClick(); // 下一步 with one picture
		// With one picture selected, going on is refused by a dialog carrying photo_select_msg
		// rather than by opening the text screen.
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(list.getString(R.string.photo_select_msg)));
		photos.performItemClick(null, 1, 1);
		list.findViewById(R.id.right).performClick();

		PhotoTextCompileActivity text = next(list);
		text.findViewById(R.id.right).performClick(); // 发布 without a text
		// An empty description is refused by a toast before anything is sent.
		assertEquals("请输入描述内容", toast());
		((TextView) text.findViewById(R.id.et_compile)).setText("周末的通勤搭配");
		text.findViewById(R.id.right).performClick();

		// The success screen is awaited rather than taken at once, because the publish goes
		// through the server first.
		PhotoUpdataSucceedActivity done = waitForNext(text);
		// The outfit is looked up by the id extra the success screen received; 0 is used if that
		// extra is missing.
		State.Colloc c = Server.state().colloc(done.getIntent().getIntExtra("id", 0));
		assertEquals("周末的通勤搭配", c.content);
		assertEquals(31, c.figure_id);
		assertEquals(2, c.pictures.size());
		assertEquals(3, c.user_id);
		for (String p : c.pictures) {
			byte[] b = Server.state().pictures.get(p);
			// Each stored upload, whether it came from the PNG or the JPEG, must decode as an
			// image 60 pixels wide.
			assertEquals(60, BitmapFactory.decodeByteArray(b, 0, b.length).getWidth());
		}
	}

	@Test
	public void shareOrAddItems() {
		HomeActivity home = logIn("13800000003");
		// The outfit is put straight into the state for user 3 with figure 31, without publishing
		// it through the UI.
		State.Colloc c = new State.Colloc();
		synchronized (Server.state()) {
			c.id = Server.state().newId();
			c.user_id = 3;
			c.figure_id = 31;
			c.content = "刚发布的搭配";
			c.time = State.now();
			c.pictures.add("c101a.png"); // the server keeps no outfit without pictures
			Server.state().collocs.add(c);
		}
		// The success screen is opened directly with the outfit id as its extra.
		PhotoUpdataSucceedActivity done = open(PhotoUpdataSucceedActivity.class,
				new Intent(home, PhotoUpdataSucceedActivity.class).putExtra("id", c.id));
		done.findViewById(R.id.shared_wechat).performClick();
		// OnekeyShare.lastShared lets the test check the share's platform and text.
		assertEquals(Wechat.NAME, OnekeyShare.lastShared.platform);
		assertEquals(done.getString(R.string.shared_content), OnekeyShare.lastShared.text);

		done.findViewById(R.id.btn_wanshan_details).performClick();
		PerfectDetailsActivity perfect = next(done);
		perfect.findViewById(R.id.tv_brand).performClick();
		// The pending intent is peeked, not consumed, so it can serve as the request when the
		// brand result is handed back.
		Intent pick = shadowOf(perfect).peekNextStartedActivity();
		SearchBrandActivity brands = next(perfect);
		ListView rows = (ListView) brands.findViewById(R.id.brand_listView);
		waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
		rows.performItemClick(null, 0, 0);
		// The brand picker's result is delivered to the details screen by hand, with RESULT_OK.
		shadowOf(perfect).receiveResult(pick, Activity.RESULT_OK, shadowOf(brands).getResultIntent());
		// The brand is read back from the screen because it depends on whichever row comes first
		// in the list.
		String brand = ((TextView) perfect.findViewById(R.id.tv_brand)).getText().toString();
		((TextView) perfect.findViewById(R.id.et_price)).setText("199");
		((TextView) perfect.findViewById(R.id.et_size)).setText("M");
		perfect.findViewById(R.id.ll_select).performClick(); // no buy link
		perfect.findViewById(R.id.btn_post).performClick();
		// Waits on the outfit object itself until the post has added a dress to it.
		waitFor(() -> !c.dresses.isEmpty());
		assertEquals(brand, c.dresses.get(0).dress_brand);
		DetailsActivity details = waitForNext(perfect);
		waitFor(() -> texts(root(details)).contains(brand));
		assertTrue(texts(root(details)).contains("刚发布的搭配"));
	}

	@Test
	public void disposePhotos() {
		// Three chosen photos, p0 to p2, are passed as the list extra together with figure 31.
		ArrayList<ChoosePhotoResponse> chosen = new ArrayList<>();
		for (int i = 0; i < 3; i++) chosen.add(new ChoosePhotoResponse(true, "file:///sdcard/DCIM/p" + i + ".jpg"));
		PhotoDisposeActivity dispose = open(PhotoDisposeActivity.class, new Intent().putExtra("list", chosen).putExtra("figure_id", 31));
		GridView top = (GridView) dispose.findViewById(R.id.gridview_top);
		assertEquals(4, top.getAdapter().getCount()); // 3 photos and the add tile
		// Removing the first photo leaves p1 and p2 plus the add tile.
		top.getAdapter().getView(0, null, top).findViewById(R.id.btn_remove).performClick();
		assertEquals(3, top.getAdapter().getCount());
		dispose.findViewById(R.id.right).performClick();
		// getNextStartedActivity consumes the intent, so the second tap below is checked on a new
		// one.
		Intent next = shadowOf(dispose).getNextStartedActivity();
		assertEquals(PhotoTextCompileActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(31, next.getIntExtra("figure_id", 0));
		List<?> sent = (List<?>) next.getSerializableExtra("list");
		// Order survives the removal: p1 is now first.
		assertEquals("file:///sdcard/DCIM/p1.jpg", ((ChoosePhotoResponse) sent.get(0)).getPhoto());
		assertEquals(2, sent.size());
		assertEquals(3, top.getAdapter().getCount()); // the add tile stays on this screen
		dispose.findViewById(R.id.right).performClick(); // back from the text screen, 下一步 again
		// A second tap still sends only the two photos, never the add tile.
		assertEquals(2, ((List<?>) shadowOf(dispose).getNextStartedActivity().getSerializableExtra("list")).size());
	}
}
