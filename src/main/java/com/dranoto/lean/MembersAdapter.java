/*
 * Turns a list of chat users into RecyclerView rows sorted by the toneless pinyin spelling of
 * their names. setMemberList converts each name to pinyin and sorts the rows with a Simplified
 * Chinese collator. It then rebuilds a map from each lowercase initial letter to the first row
 * starting with it, so sorting must come before that rebuild. Each row is bound through
 * ContactItemHolder.
 */
package com.dranoto.lean;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.leancloud.chatkit.LCChatKitUser;

import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private List<MemberItem> memberItems = new ArrayList<>();
  private Map<Character, Integer> indexMap = new HashMap<>();
  /**
   * Compares pinyin strings under Simplified Chinese collation rules; the comparator below uses
   * it.
   */
  Collator collator = Collator.getInstance(Locale.SIMPLIFIED_CHINESE);

  public static class MemberItem {
    public LCChatKitUser user;
    public String pinyinName;
  }

  public void setMemberList(List<LCChatKitUser> members) {
    memberItems.clear();
    if (members != null) {
      for (LCChatKitUser user : members) {
        MemberItem memberItem = new MemberItem();
        memberItem.user = user;
        // Pinyin without tone marks and with no separator between syllables; rebuildIndexMap later
        // reads its first character, so it must not be empty.
        memberItem.pinyinName = PinyinHelper.convertToPinyinString(user.getUserName(), "", PinyinFormat.WITHOUT_TONE);
        memberItems.add(memberItem);
      }
    }
    // Sorting and rebuilding also run when members is null, on the empty list, so the index map is
    // cleared in that case too.
    Collections.sort(memberItems, new SortChineseName());
    rebuildIndexMap();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ContactItemHolder holder = new ContactItemHolder(parent.getContext(), parent);
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ContactItemHolder contactItemHolder = (ContactItemHolder) holder;
    LCChatKitUser userInfo = memberItems.get(position).user;
    contactItemHolder.bindData(userInfo);
  }

  @Override
  public int getItemViewType(int position) {
    // Every row has the same view type, so one holder kind serves the whole list.
    return 1;
  }

  @Override
  public int getItemCount() {
    return memberItems.size();
  }

  public Map<Character, Integer> getIndexMap() {
    // Returns the map object itself; each rebuild clears and refills this same object, so a held
    // reference sees the new positions.
    return indexMap;
  }

  /**
   * 记录每个拼音首字母第一次出现的位置
   */
  private void rebuildIndexMap() {
    indexMap.clear();
    Character lastIndex = '#';
    for (int i = 0; i < memberItems.size(); i++) {
      // Example: sorted names li, Liu, wang give l at 0 and w at 2, because lowercasing puts Liu
      // in the l group and only a change of letter is recorded.
      Character index = Character.toLowerCase(memberItems.get(i).pinyinName.charAt(0));
      if (!lastIndex.equals(index)) {
        indexMap.put(index, i);
      }
      lastIndex = index;
    }
  }

  public class SortChineseName implements Comparator<MemberItem> {
    @Override
    public int compare(MemberItem lhs, MemberItem rhs) {
      // Returns -1 whenever lhs is null and 1 when only rhs is null; otherwise it gives 1, 0 or -1
      // by the sign of the collator comparison of the pinyin names.
      int flag = -1;
      if (null != lhs) {
        if (null == rhs) {
          flag = 1;
        } else if (collator.compare(lhs.pinyinName, rhs.pinyinName) > 0) {
          flag = 1;
        } else if (collator.compare(lhs.pinyinName, rhs.pinyinName) >= 0) {
          flag = 0;
        }
      }
      return flag;
    }
  }
}
