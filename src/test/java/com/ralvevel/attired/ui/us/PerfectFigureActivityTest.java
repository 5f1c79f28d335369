/*
 * Drives the figure-completion screen end to end on Robolectric. It opens PerfectFigureActivity
 * with a FigureList extra for a fresh user's figure and checks that the compile button refuses
 * first a missing avatar, then an empty nickname. It then picks an album photo and follows the
 * started RegisterActivity through its body pages to the finish. Finally the server-side
 * State.Figure is checked field by field, and the figure list must show the renamed figure with
 * its body type and measures.
 */
package com.ralvevel.attired.ui.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.Pictures;
import com.ralvevel.attired.R;
import com.ralvevel.attired.bean.find.FigureList;
import com.ralvevel.attired.common.ConnData;
import com.ralvevel.attired.ui.register.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;

import dressup.State;

/** PerfectFigureActivity: nothing opens it; started as its code expects, with a figure of the list */
public class PerfectFigureActivityTest extends AppTest {

	@Test
	public void avatarNicknameAndTheBaseInfoSaveTheFigure() throws IOException {
		// Storage is marked mounted so the album picture below can be written under
		// Environment.getExternalStorageDirectory().
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		State.Figure mine = figure("阿杰", 178, 68, false);
		String phone = userWith(mine);
		logIn(phone);
		ConnData.comPhotoPath = null; // no avatar chosen yet
		// The extra carries mine.id, which is the id the started RegisterActivity must receive and
		// the server figure that is checked at the end.
		FigureList figure = new FigureList(mine.id, "", 68, 178, "阿杰", 24, "");
		PerfectFigureActivity a = open(PerfectFigureActivity.class, new Intent().putExtra("figure", figure));
		EditText nickname = a.findViewById(R.id.et_nickname);
		shadowOf(a).setCurrentFocus(nickname); // as a device's window focuses its first field
		assertEquals("阿杰", nickname.getText().toString());
		a.findViewById(R.id.btn_compile).performClick();
		assertEquals("头像不能为空", toast());
		ImageView avatar = a.findViewById(R.id.iv_photo);
		// The placeholder is kept so that the cropped photo can be told apart by identity rather
		// than by pixels.
		Drawable none = avatar.getDrawable();
		avatar.performClick();
		fromAlbum(a, Pictures.write(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/me.jpg")));
		assertNotSame(none, avatar.getDrawable()); // the cropped photo shows
		nickname.setText("");
		a.findViewById(R.id.btn_compile).performClick();
		assertEquals("昵称不能为空", toast());
		nickname.setText("阿杰新");
		a.findViewById(R.id.btn_compile).performClick();
		Intent next = shadowOf(a).peekNextStartedActivity();
		assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("perfectFigureCom 阿杰新 " + mine.id, next.getStringExtra("key") + " " + next.getStringExtra("nickname") + " "
				+ ((FigureList) next.getSerializableExtra("figure")).getId());

		RegisterActivity reg = next(a); // the base info screen opens
		TextView done = bodyPages(reg);
		done.performClick(); // 完成
		waitFor(() -> "立即体验".equals(done.getText().toString()));
		assertEquals("沙漏型", ((TextView) reg.findViewById(R.id.ll_choose_fouth).findViewById(R.id.tv_type)).getText().toString());
		// The saved figure no longer holds the 178 and 68 given to figure(...): the values
		// submitted by the body pages replace them, the nickname becomes the edited one, and
		// stored(model_icon) must hold.
		assertEquals("阿杰新 2 25 165 50 90 88 65 90 true", mine.nickname + " " + mine.gender + " " + mine.age + " " + mine.height + " "
				+ mine.weight + " " + mine.shoulder_width + " " + mine.bust + " " + mine.waist + " " + mine.hip + " " + stored(mine.model_icon));
		done.performClick();
		assertTrue(reg.isFinishing() && a.isFinishing()); // back two steps

		// The figure list is reopened through FigureControlActivityTest's helper for this phone,
		// and each row's texts are expected joined by newlines.
		ListView list = FigureControlActivityTest.figures(phone).get().findViewById(R.id.listView);
		assertTrue(texts(list).contains("阿杰新\n沙漏型\n身高：165\n体重：50\n年龄：25"));
	}
}
