/*
 * Swaps only the data source of the shared question list: the parent keeps its listing, refresh
 * and paging, and this override sends the request to getMyAnswerList.
 */
package com.dranoto.square.fragment;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.utils.Api;

/**
 * 航运问答 › 我的回答: the questions the user has answered (getMyAnswerList), listed, refreshed, paged
 * and opened as all the questions are.
 */
public class Hh31019_MyAnswerQuestFragment extends Hh31019_QuestionAndAnswerFragment {

    /**
     * Stores position under "pos" in the arguments Bundle, which Android keeps when it recreates
     * the fragment; a constructor argument would be lost then.
     */
    public static Hh31019_MyAnswerQuestFragment getInstance(int position) {
        Hh31019_MyAnswerQuestFragment fragment = new Hh31019_MyAnswerQuestFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void requestQuestions(String token, JSONObject params, OnRequestDataListener listener) {
        // Writes the token into the caller's own params object, so that object carries the token
        // after this returns.
        params.put("token", token);
        Api.getMyAnswerList(getActivity(), params, listener);
    }
}
