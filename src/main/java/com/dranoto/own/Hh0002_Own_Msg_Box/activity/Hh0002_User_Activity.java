/*
 * Shows a user list beside a letter side bar; choosing a letter scrolls the list to the first user
 * whose entry starts with that letter. onCreate builds the views, fills and sorts two fixed sample
 * users, then hands the list to the adapter. The activity listens to the side bar and uses the
 * adapter's first-position lookup to scroll.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;

import com.dranoto.R;
import com.dranoto.own.Hh0002_Own_Msg_Box.adapter.Hh0002_User_Adapter;
import com.dranoto.own.Hh0002_Own_Msg_Box.model.Hh0002_User_Item;
import com.dranoto.own.Hh0002_Own_Msg_Box.view.HintSideBar_View;
import com.dranoto.own.Hh0002_Own_Msg_Box.view.SideBar_View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功    能: 带有侧边字母导航栏的侧边浮窗列表View
 * 思路将View分成两个自定义view，一个是侧边字母，另外一个是浮窗。然后将这两个view放进framelayout
 * 之中就可以了
 *
 */
public class Hh0002_User_Activity extends AppCompatActivity implements
		SideBar_View.OnChooseLetterChangedListener
{


	private List<Hh0002_User_Item> userItems;
	private Hh0002_User_Adapter adapter;
	private RecyclerView recyclerView;
	private LinearLayoutManager layoutManager;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		//隐藏标题栏
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hh0002_test_user_main);

		HintSideBar_View hintSideBar = (HintSideBar_View) findViewById(R.id.hintSideBar);
		recyclerView = (RecyclerView) findViewById(R.id.rv_userList);

		//设置监听
		hintSideBar.setOnChooseLetterChangedListener(this);
		//创建一个线性布局管理器
		layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		//设置布局管理器
		recyclerView.setLayoutManager(layoutManager);

		userItems = new ArrayList<>();
		adapter = new Hh0002_User_Adapter(this);
		// initData's notify runs before the adapter has data or is attached; the list reaches the
		// adapter only through setData below.
		initData();
		adapter.setData(userItems);
		recyclerView.setAdapter(adapter);

	}

	//更新选择的字母
	@Override
	public void onChooseLetter(String s)
	{
		// Only the first character of the chosen letter is used; -1 means no user matches, and the
		// list then stays where it is.
		int location = adapter.getFirstPositionByChar(s.charAt(0));
		if (location != -1)
		{
			//将RecyclerView定位到其adapter中第一次出现首字母为s.charAt(0)的地方
			layoutManager.scrollToPositionWithOffset(location, 0);
		}
	}

	/**
	 * Releasing the side bar does nothing.
	 */
	@Override
	public void onNoChooseLetter()
	{

	}

	//初始化数据
	public void initData()
	{

		Hh0002_User_Item user_item = new Hh0002_User_Item("陈", "12345678");
		Hh0002_User_Item user_item1 = new Hh0002_User_Item("赵", "12345678");

		userItems.add(user_item);
		userItems.add(user_item1);

		// Sorted by the item type's own ordering before the adapter gets the list.
		Collections.sort(userItems);
		adapter.notifyDataSetChanged();
	}
}
