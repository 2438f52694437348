/*
 * Searches songs on the server and shows them as rows that can be downloaded. search replaces the
 * list with the results. Any song whose "<name>.mp3" already exists in the shared music directory
 * is marked as local. A tap on a local row returns its path through LocalMusicFragment.useMusic;
 * any other row starts download. download sends progress through the adapter's Handler. On success
 * it writes the bytes to that same file name and marks the row as local, so the next tap uses the
 * song.
 */
package com.dranoto.music;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnDownLoadListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.DownLoadFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 网络音乐：按歌名搜索，点击“下载”把歌下载到音乐目录（显示进度），下载完成后点击“使用”把路径交回
 */
public class NetMusicFragment extends BaseFragment {
    @Bind(R.id.edit_search_music)
    EditText searchEdit;
    @Bind(R.id.recyclerView_music)
    RecyclerView recyclerView;

    /**
     * The adapter holds this same list, so changing it and then calling a notify method updates
     * the rows.
     */
    private ArrayList<MusicItem> musicItems = new ArrayList<>();
    private MusicListAdapter adapter;

    public static NetMusicFragment getInstance(int type) {
        NetMusicFragment fragment = new NetMusicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_net_music;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new MusicListAdapter(getActivity(), musicItems);
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                MusicItem item = musicItems.get(position);
                // Type "1" is set either by search (file already on disk) or by a finished
                // download.
                if ("1".equals(item.getType())) {
                    LocalMusicFragment.useMusic(getActivity(), item.getPath());
                } else {
                    download(position);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    //搜索
    @OnClick(R.id.btn_search_music)
    public void search() {
        // The keyword is trimmed, so a blank search only shows a prompt.
        String keyword = searchEdit.getText().toString().trim();
        if ("".equals(keyword)) {
            toast("请输入歌名");
            return;
        }
        JSONObject json = new JSONObject();
        json.put("keyword", keyword);
        Api.searchMusic(getActivity(), json, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject result) {
                // Earlier results are cleared before the new ones are added.
                musicItems.clear();
                JSONArray data = result.getJSONArray("data");
                for (int i = 0; i < data.size(); i++) {
                    JSONObject song = data.getJSONObject(i);
                    MusicItem item = new MusicItem();
                    item.setName(song.getString("name"));
                    item.setSinger(song.getString("singer"));
                    item.setUrl(song.getString("url"));
                    //已下载过的歌可直接使用
                    File file = new File(LocalMusicFragment.musicDir(getActivity()), item.getName() + ".mp3");
                    if (file.exists()) {
                        item.setPath(file.getAbsolutePath());
                        item.setType("1");
                    }
                    musicItems.add(item);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String msg) {
                toast(msg);
            }
        });
    }

    //下载到音乐目录
    private void download(final int position) {
        final MusicItem item = musicItems.get(position);
        // Content types passed to DownLoadFile together with the song URL.
        String[] types = {"audio/mpeg", "application/octet-stream"};
        DownLoadFile.downloadFile(getActivity(), item.getUrl(), types, new OnDownLoadListener() {
            @Override
            public void onProgress(int current) {
                // Progress goes to the adapter's Handler as a Message whose data holds "pos" and
                // "progress".
                Message message = adapter.getHandler().obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putInt("pos", position);
                bundle.putInt("progress", current);
                message.setData(bundle);
                adapter.getHandler().sendMessage(message);
            }

            @Override
            public void OnSuccess(byte[] body) {
                // The same path that search checks, so a later search finds this file.
                File file = new File(LocalMusicFragment.musicDir(getActivity()), item.getName() + ".mp3");
                try {
                    // The whole download is held in memory as one byte array and written in a
                    // single call.
                    OutputStream os = new FileOutputStream(file);
                    os.write(body);
                    os.close();
                    item.setPath(file.getAbsolutePath());
                    item.setType("1");
                    // The row turns local only after the write succeeds. If it fails the type
                    // stays unchanged, so tapping again starts a new download.
                    adapter.notifyItemChanged(position);
                    toast("下载完成");
                } catch (Exception e) {
                    e.printStackTrace();
                    toast("下载失败");
                }
            }

            @Override
            public void onFailure() {
                // The row is left unchanged, so tapping it again retries the download.
                toast("下载失败");
            }
        });
    }
}
