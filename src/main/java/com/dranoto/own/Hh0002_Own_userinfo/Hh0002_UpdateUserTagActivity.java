/*
 * Lets the user pick tags from the full server list and hands the picks back to the caller.
 * onCreate splits the caller's comma-separated tags, asks the server for every tag, shows them as
 * multi-select labels and preselects the labels whose text matches a caller tag. A listener keeps
 * selectedTagNames and selectedTagIndexes in step with selections, and save joins the names into
 * the result.
 */
package com.dranoto.own.Hh0002_Own_userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.donkingliang.labels.LabelsView;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.utils.Api;

import java.util.ArrayList;

/**
 * 修改标签页面
 */
public class Hh0002_UpdateUserTagActivity extends BaseActivity {
    @Bind(R.id.text_top_title) TextView title;
    @Bind(R.id.labels) LabelsView labelsView;
    /**
     * This list and selectedTagIndexes hold the selected labels, in the order they were selected: a
     * label goes in when it is selected and out when it is unselected.
     */
    ArrayList<String> selectedTagNames = new ArrayList<String>();//选中的名字
    ArrayList<Integer> selectedTagIndexes= new ArrayList<Integer>();//选中的位置
    ArrayList<String> tagList = new ArrayList<String>();

    /**
     * Starts empty; when saving, each selected name is appended to it followed by a comma.
     */
    String tagsResult = "";//最终结果

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        final ArrayList<String> tagNames = new ArrayList<>();
        title.setText("个人信息");


        String person_tag = extras.getString("text_user_tag");
        // Splitting "a,b," gives ["a","b"], since split drops trailing empty strings.
        final String[] tags = person_tag.split(",");
        for (int i = 0; i <tags.length ; i++) {
              tags[i].toString();
        }

        Api.getAllUserTag(this, new JSONObject(), new OnRequestDataListener() {
            @Override
            public void requestSuccess(int status, JSONObject result) {
                // Labels are added in the order of data, so label position i is data item i.
                JSONArray data = result.getJSONArray("data");
                for (int i = 0; i < data.size(); i++) {
                    String tag_name_now = data.getJSONObject(i).getString("tag_name");
                    tagNames.add(tag_name_now);
                }
                labelsView.setLabels(tagNames);

                //遍历全部标签，找出已经设置的标签
                ArrayList<Integer> integers = new ArrayList<Integer>();
                // The break adds each label's position at most once, even when a caller tag
                // repeats, and caller tags not in the server list are dropped. With labels
                // ["a","b","c"] and tags ["b","x"], positions is [1].
                for (int i = 0; i <tagNames.size() ; i++) {
                    for (int j=0; j <tags.length ; j++) {
                        if (tags[j].equals(tagNames.get(i))) {
                            integers.add(i);
                            break;
                        }
                    }
                }
                // setSelects makes the given positions the whole selection, so they go in one call.
                int[] positions = new int[integers.size()];
                for (int i = 0; i < integers.size(); i++) {
                    positions[i] = integers.get(i);
                }
                labelsView.setSelects(positions);
            }

            @Override
            public void requestFailure(int status, String failureMsg) {
                toast(failureMsg);
                // A 504 status sends the user to the relogin screen and closes this one; other
                // failures only show the message.
                if (504 == status) {
                    openActivity(Hh000_ReloginActivity.class);
                    finish();
                }
            }
        });





        labelsView.setSelectType(LabelsView.SelectType.MULTI);
        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(View label, String labelText, boolean isSelect, int position) {
                String position_str=String.valueOf(position);
                if (isSelect) {
                    selectedTagIndexes.add(position);
                    selectedTagNames.add(labelText);
                } else {
                    // Integer.valueOf makes this remove the matching position value; passing the
                    // int would remove by list index instead.
                    selectedTagIndexes.remove(Integer.valueOf(position));
                    selectedTagNames.remove(labelText);
                }
            }
        });
    }

    @OnClick(R.id.conservation) public void conservation(View v) {
        Intent intent = new Intent();
        for (int i = 0; i <selectedTagNames.size() ; i++) {
            String tagName = selectedTagNames.get(i);
            tagsResult = tagsResult+tagName+",";
        }
        // With selectedTagNames ["a","b"] this returns "a,b,", and an empty selection returns "".
        // The key is taglist, not the text_user_tag key read on open.
        intent.putExtra("taglist",tagsResult);
        setResult(RESULT_OK,intent);
        finish();
    }

    @OnClick(R.id.image_back)
    public void back(View v) {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh0002_activity_my_data_user_tag;
    }


}
