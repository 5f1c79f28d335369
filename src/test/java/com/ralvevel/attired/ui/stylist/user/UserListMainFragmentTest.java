package com.ralvevel.attired.ui.stylist.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.ralvevel.attired.AppTest;
import com.ralvevel.attired.R;
import com.ralvevel.attired.ui.HomeActivity;
import com.ralvevel.attired.ui.addfigureinfo.FigureInfoTest;

import org.junit.Test;

import dressup.Server;
import dressup.State;

/** issue 14: the stylist tab on the user side */
public class UserListMainFragmentTest extends AppTest {

	/** a new user whose current figure is complete, on the stylist tab */
	static HomeActivity stylistTab(String phone) {
		HomeActivity home = logIn(phone);
		System.out.println("DBGa " + System.currentTimeMillis());
		home.findViewById(R.id.bottom_shop).performClick();
		waitFor(() -> home.findViewById(R.id.select_listView) != null);
		System.out.println("DBGb " + System.currentTimeMillis());
		return home;
	}

	static State.User user(String phone) {
		synchronized (Server.state()) {
			return Server.state().userByName(phone);
		}
	}

	/** a pick of the seed's stylist sent to this user */
	static State.Recommend pick(int userId, String content) {
		State s = Server.state();
		synchronized (s) {
			State.Recommend rec = new State.Recommend();
			rec.id = s.newId();
			rec.stylist_id = 1;
			rec.type = 3;
			rec.num_iid = "5200003";
			rec.title = "碎花连衣裙 女 夏";
			rec.r_content = content;
			rec.r_labels = "1,8";
			rec.date = State.now();
			rec.users.add(userId);
			s.recommends.add(rec);
			return rec;
		}
	}

	@Test
	public void picksForMe() {
		String phone = FigureInfoTest.userWith(FigureInfoTest.figure("挑选", 165, 52, true));
		int me = user(phone).id;
		for (int i = 1; i <= 21; i++) pick(me, "推荐" + i);
		System.out.println("DBG0 " + System.currentTimeMillis());
		HomeActivity home = stylistTab(phone);
		ListView list = home.findViewById(R.id.select_listView);
		waitFor(() -> list.getAdapter().getCount() == 22); // the pull header and 20 rows and the footer
		assertTrue(texts(list).contains("推荐21"));
		System.out.println("DBG1 " + System.currentTimeMillis());
		click(list.getAdapter().getView(list.getCount() - 1, null, list), "加载更多"); // the list's footer
		waitFor(() -> list.getAdapter().getCount() == 23);
		System.out.println("DBG2 " + System.currentTimeMillis());
		click(list, "推荐21");
		UserDetailsActivity details = next(home);
		waitFor(() -> "推荐21".equals(details.reasonText.getText().toString()));
		System.out.println("DBG3 " + System.currentTimeMillis());
	}
}
