/*
 * Covers the us tab of HomeActivity. It checks a seeded user's profile, with fan and follow counts
 * taken from the server state, and picks a header background from the camera and an avatar from
 * the gallery through the crop step until the server records each. It also checks that a refused
 * upload is reported once through PictureUploader's listener, and edits the signature through
 * SignatureActivity. Camera, gallery and crop are played by hand: the test writes a picture to the
 * file each started intent names and answers with receiveResult. waitForImage requires the bitmap
 * on screen to be one the image loader cached for the expected URL.
 */
package com.ralvevel.attired.ui.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.Pictures;
import com.ralvevel.attired.R;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.ui.details.DetailsActivity;
import com.ralvevel.attired.util.PictureUploader;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import dressup.Server;
import dressup.State;

public class UsHomeFragmentTest extends AppTest {

	/** waits until the image view shows the picture the loader fetched from url */
	private static void waitForImage(ImageView view, String url) {
		// Bitmaps are compared by identity: the drawable's bitmap must be among those the memory
		// cache holds for url, so a placeholder or any other picture does not count.
		waitFor(() -> view.getDrawable() instanceof BitmapDrawable && MemoryCacheUtils.findCachedBitmapsForImageUri(url,
				ImageLoader.getInstance().getMemoryCache()).contains(((BitmapDrawable) view.getDrawable()).getBitmap()));
	}

	/** picks item text of the latest popup, then answers the activity it starts with a picture file */
	private static IntentForResult choose(HomeActivity home, int target, String item) {
		// Clicking the target opens a popup, and clicking the item starts an activity for result,
		// which is returned unanswered for the caller to play.
		home.findViewById(target).performClick();
		click(popup(), item);
		return shadowOf(home).getNextStartedActivityForResult();
	}

	@Test
	public void profileShowsCountsAvatarSignatureAndOutfits() {
		HomeActivity home = usTab("13800000001");
		State s = Server.state();
		// The expected counts are read from the server state under its lock rather than being
		// written into the test.
		synchronized (s) {
			String shown = texts(root(home));
			assertTrue(shown, shown.contains("搭配师Lily\n签名：让每个人都穿出自己的风格\n粉丝：" + s.fans(1).size()
					+ "\n关注：" + s.user(1).follows.size()));
			assertTrue(shown, shown.contains("优雅OL套装，通勤也有气场"));
		}
		waitForImage(home.findViewById(R.id.iv_photo), s.url("icon_lily.png"));
		click(root(home), "优雅OL套装，通勤也有气场");
		Intent details = shadowOf(home).getNextStartedActivity();
		assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
		// The details screen receives the outfit id as a string extra.
		assertEquals("105", details.getStringExtra("id"));
	}

	@Test
	public void headerBackgroundFromCameraIsKeptAndShownAgain() throws Exception {
		State.User u = newUser("13912000001", true);
		HomeActivity home = usTab(u.username);
		IntentForResult camera = choose(home, R.id.iv_header_bg, "拍照");
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The camera is played by writing a picture to the EXTRA_OUTPUT file and answering
		// RESULT_OK with a null data intent, so the screen must read that file rather than the
		// result data.
		Pictures.write(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);
		IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		Pictures.write(new File(((Uri) crop.intent.getParcelableExtra("output")).getPath()));
		shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
		// back_image becomes non-empty once the upload reaches the server; the tab is then
		// reopened to check that the picture loads from the server URL.
		waitFor(() -> {
			synchronized (Server.state()) {
				return !u.back_image.isEmpty();
			}
		});
		HomeActivity again = usTab(u.username);
		waitForImage(again.findViewById(R.id.iv_header_bg), Server.state().url(u.back_image));
	}

	@Test
	public void avatarFromGalleryIsUploadedAndSet() throws Exception {
		State.User u = newUser("13912000002", true);
		HomeActivity home = usTab(u.username);
		IntentForResult pick = choose(home, R.id.ll_photo, "从相册中选取");
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// The gallery result carries the picked file's Uri as data, and the crop intent must pass
		// that Uri on unchanged.
		Uri picked = Uri.fromFile(Pictures.write(new File(home.getCacheDir(), "picked.jpg")));
		shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(picked, crop.intent.getData());
		Pictures.write(new File(((Uri) crop.intent.getParcelableExtra("output")).getPath()));
		shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
		waitFor(() -> {
			synchronized (Server.state()) {
				// icon stays null until the server records the upload, and stored(u.icon) must
				// also hold.
				return u.icon != null && stored(u.icon);
			}
		});
		HomeActivity again = usTab(u.username);
		waitForImage(again.findViewById(R.id.iv_photo), u.icon);
	}

	@Test
	public void uploadTheServerRefusesIsReportedOnce() throws Exception {
		HomeActivity home = usTab("13800000002");
		List<String> replies = new ArrayList<>();
		PictureUploader uploader = new PictureUploader();
		uploader.setListener(replies::add);
		// The server has no such action, so the expected reply is the return code -1.
		uploader.upload(home, Server.base() + "ImageAction_noSuchAction.action", new HashMap<String, String>(),
				new ArrayList<>(Arrays.asList(Pictures.write(new File(home.getCacheDir(), "refused.jpg")).getPath())));
		waitFor(() -> !replies.isEmpty());
		// The sleep and the idle of the main looper give any second reply time to arrive, so the
		// one-element list proves the reply came once.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("{\"return_code\":\"-1\"}"), replies);
	}

	@Test
	public void signatureIsEditedAndShown() {
		State.User u = newUser("13912000003", true);
		HomeActivity home = usTab(u.username);
		click(root(home), "编辑标签");
		IntentForResult edit = shadowOf(home).getNextStartedActivityForResult();
		// The signature screen is opened by hand from the intent home started, which is why its
		// result is handed back by hand below.
		SignatureActivity signature = open(SignatureActivity.class, edit.intent);
		click(root(signature), "保存");
		// Saving with the field empty gives the 请输入签名 toast.
		assertEquals("请输入签名", toast());
		((TextView) signature.findViewById(R.id.et_content)).setText("简约就好");
		click(root(signature), "保存");
		waitForToast("签名修改成功");
		assertEquals("简约就好", u.signature);
		// Passing the signature screen's result code and intent back to home is what makes it show
		// the new signature.
		shadowOf(home).receiveResult(edit.intent, shadowOf(signature).getResultCode(), shadowOf(signature).getResultIntent());
		assertTrue(texts(root(home)).contains("签名：简约就好"));
	}
}
