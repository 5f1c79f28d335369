package com.ralvevel.attired.ui.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;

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

/** PerfectFigureActivity: nothing opens it; started as its code expects, with a figure of the list */
public class PerfectFigureActivityTest extends AppTest {

	@Test
	public void avatarAndNicknameGoOnToTheBaseInfo() throws IOException {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ConnData.comPhotoPath = null; // no avatar chosen yet
		FigureList figure = new FigureList(31, "", 68, 178, "阿杰", 26, "直筒型");
		PerfectFigureActivity a = open(PerfectFigureActivity.class, new Intent().putExtra("figure", figure));
		EditText nickname = a.findViewById(R.id.et_nickname);
		shadowOf(a).setCurrentFocus(nickname); // as a device's window focuses its first field
		assertEquals("阿杰", nickname.getText().toString());
		a.findViewById(R.id.btn_compile).performClick();
		assertEquals("头像不能为空", toast());
		ImageView avatar = a.findViewById(R.id.iv_photo);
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
		assertEquals("perfectFigureCom 阿杰新 31", next.getStringExtra("key") + " " + next.getStringExtra("nickname") + " "
				+ ((FigureList) next.getSerializableExtra("figure")).getId());
		next(a); // the base info screen opens
	}
}
