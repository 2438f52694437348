/*
 * Lists users as rows of name and phone, and finds the first row whose head letter matches a given
 * character. The list starts empty; setData swaps in the caller's list, and getItemCount and
 * getFirstPositionByChar read whichever list is held.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.own.Hh0002_Own_Msg_Box.model.Hh0002_User_Item;

import java.util.ArrayList;
import java.util.List;

public class Hh0002_User_Adapter extends RecyclerView.Adapter<Hh0002_User_Adapter.UserHolder> {
	private List<Hh0002_User_Item> users;
	private LayoutInflater inflater;

	public Hh0002_User_Adapter(Context context) {
		inflater = LayoutInflater.from(context);
		users = new ArrayList<>();

	}

	@Override
	public UserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.hh0002_test_user_list_item, parent, false);
		UserHolder holder = new UserHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(UserHolder holder, int position) {
		holder.contactName.setText(users.get(position).getUserName());
		holder.contactTel.setText(users.get(position).getPhone());

	}

	/**
	 * Empties the currently held list before switching to the given one; no notify call is made
	 * here.
	 */
	public void setData(List<Hh0002_User_Item> list) {
		users.clear();
		this.users = list;
	}

	/**
	 * '#' returns 0; other characters scan in order, e.g. head letters [A, A, B] give 2 for 'B'
	 * and -1 for 'C'.
	 */
	public int getFirstPositionByChar(char ch) {
		if (ch == '#') {
			return 0;
		}
		for (int i = 0; i < users.size(); i++) {
			char headLetter = users.get(i).getHeadLetter();
			if (headLetter == ch) {
				return i;
			}
		}
		return -1;//如果没有查到返回-1
	}

	@Override
	public int getItemCount() {
		return users.size()
				;
	}

	class UserHolder extends RecyclerView.ViewHolder {
		public TextView contactName, contactTel;

		public UserHolder(View itemView) {
			super(itemView);
			contactName = (TextView) itemView.findViewById(R.id.contact_name);
			contactTel = (TextView) itemView.findViewById(R.id.contact_tel);
		}
	}
}
