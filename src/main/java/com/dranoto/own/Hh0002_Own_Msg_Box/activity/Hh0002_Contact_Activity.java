/*
 * Shows a contact list sorted by the pinyin initial of each name, with a side letter bar for
 * jumping through it. initView wires the bar's callbacks. initData then tags each name with its
 * upper-case initial from getPinYinHeadChar, sorts by that initial and hands the list to the
 * adapter. Touching a letter shows it in an overlay and scrolls to the first contact with that
 * initial, and releasing hides the overlay after a short delay. The bar's callbacks read
 * contactItems, which initData fills during onCreate.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.own.Hh0002_Own_Msg_Box.adapter.Hh0002_Contact_Adapter;
import com.dranoto.own.Hh0002_Own_Msg_Box.intf.OnTouchFirstListener;
import com.dranoto.own.Hh0002_Own_Msg_Box.model.Hh0002_Contact_Item;
import com.dranoto.own.Hh0002_Own_Msg_Box.view.SlidView_View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class Hh0002_Contact_Activity extends AppCompatActivity {

    private ListView friendListView;
    private TextView firstLetterText;
    private SlidView_View sideBarView;

    private ArrayList<Hh0002_Contact_Item> contactItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hh0002_test_activity_main);

        // initView must run first: initData sets the adapter on friendListView, which only
        // initView looks up.
        initView();
        initData();
    }

    private void initView() {
        friendListView = (ListView) findViewById(R.id.friend_listview);
        firstLetterText = (TextView) findViewById(R.id.tv_first);
        sideBarView = (SlidView_View) findViewById(R.id.slidView);

        //监视第一个字母的变化，用于ListView的定位
        sideBarView.setFirstListener(new OnTouchFirstListener() {
            @Override
            public void onTouch(String pyString) {
                firstLetterText.setVisibility(View.VISIBLE);
                firstLetterText.setText(pyString);
                // Because contactItems is sorted by initial, the first match is the top of that
                // letter's group; if no contact has the touched initial, the list keeps its
                // current position.
                for (int i = 0; i < contactItems.size(); i++) {
                    if (pyString.equals(contactItems.get(i).getFirstWord())) {
                        friendListView.setSelection(i);
                        break;
                    }
                }
            }

            @Override
            public void onRelease() {
                // The no-argument Handler posts to the current thread's looper, so the overlay
                // stays visible for 300 ms after the finger lifts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        firstLetterText.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });
    }

    private void initData() {
        contactItems = new ArrayList<>();

        String[] items = new String[]{

        };
        //添加通讯录中的数据
        for (int i = 0; i < items.length; i++) {
            Hh0002_Contact_Item conItem = new Hh0002_Contact_Item();
            conItem.setName(items[i]);
            // Type 2 selects upper case rather than lower case. A blank name gets null here, and
            // a name not starting with a Chinese character gets "".
            conItem.setFirstWord(getPinYinHeadChar(items[i], 2));
            contactItems.add(conItem);
        }
        Collections.sort(contactItems, new Comparator<Hh0002_Contact_Item>() {//对该集合进行排序
            @Override
            public int compare(Hh0002_Contact_Item o1, Hh0002_Contact_Item o2) {
                // Collections.sort is stable, so names that share an initial keep the order they
                // had in items.
                return o1.getFirstWord().compareTo(o2.getFirstWord());
            }
        });
        // The adapter receives the same list instance that the letter bar's callback searches, so
        // list positions and adapter rows match.
        Hh0002_Contact_Adapter adapter = new Hh0002_Contact_Adapter(contactItems, Hh0002_Contact_Activity.this);
        friendListView.setAdapter(adapter);
    }

    /**
     * 取第一个汉字的拼音首字母
     *
     * @param str
     * @param type 1 与其他值选用不同的大小写格式
     * @return
     */
    public static String getPinYinHeadChar(String str, int type) {
        // Trimming first makes a whitespace-only string count as blank too.
        if (str == null || str.trim().equalsIgnoreCase("")) {
            return null;
        }
        String convert = "";
        char[] word = str.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

        // Only type 1 gives lower case; every other value, including the 2 passed by initData,
        // gives upper case.
        if (1 == type) {
            format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        } else {
            format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        }
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes the vowel ü as the letter v in the returned pinyin.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            StringBuffer firstLetter = new StringBuffer();
            // Only the first character is examined, and only if it lies in the 4E00–9FA5 ideograph
            // range. Otherwise firstLetter stays empty and "" is returned, so "Tom" gives "". With
            // type 2, "张三" gives first reading "ZHANG" and so "Z".
            if (String.valueOf(word[0]).matches("[\\u4E00-\\u9FA5]+")) {
                String[] py = PinyinHelper.toHanyuPinyinStringArray(word[0], format);
                // A character with several readings is keyed by its first reading only.
                if (py != null && py[0] != null) {
                    firstLetter.append(py[0].charAt(0));
                }
            }
            convert = firstLetter.toString();
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // On a format error, convert keeps its initial "" and that is returned.
            e.printStackTrace();
        }
        return convert;
    }
}
