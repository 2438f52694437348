/*
 * Lists the .mp3 files in the app's music directory as songs ready to use. onViewCreated scans the
 * directory and builds a MusicItem for each file. A tap passes the file's path to useMusic, which
 * sets it as the activity's result and closes the activity. musicDir and useMusic are static, so
 * NetMusicFragment uses the same directory and the same way of returning a path.
 */
package com.dranoto.music;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.code19.library.FileUtils;
import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;

import java.io.File;
import java.util.ArrayList;

/**
 * 本地音乐：列出音乐目录里已下载的歌，点击“使用”把歌的路径（path）交回打开音乐页的页面
 */
public class LocalMusicFragment extends BaseFragment {
    @Bind(R.id.recyclerView_music)
    RecyclerView recyclerView;

    private ArrayList<MusicItem> musicItems = new ArrayList<>();

    /**
     * The "type" argument is stored in the arguments but not read in this class.
     */
    public static LocalMusicFragment getInstance(int type) {
        LocalMusicFragment fragment = new LocalMusicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 音乐目录：网络音乐下载到这里
     */
    public static File musicDir(Activity activity) {
        // Creates the directory if it does not exist yet, so callers can write into it directly.
        File dir = new File(FileUtils.getAppExternalPath(activity) + "/music");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_local_music;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // listFiles returns null if the directory can't be listed. The list then stays empty.
        File[] files = musicDir(getActivity()).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".mp3")) {
                    MusicItem item = new MusicItem();
                    // Strips the four-character ".mp3" suffix, so "song.mp3" shows as "song".
                    // NetMusicFragment builds the same "<name>.mp3" file name to spot downloaded
                    // songs.
                    item.setName(file.getName().substring(0, file.getName().length() - 4));
                    item.setSinger("");
                    item.setPath(file.getAbsolutePath());
                    // "1" marks a local song, so taps use it directly.
                    item.setType("1");
                    musicItems.add(item);
                }
            }
        }
        MusicListAdapter adapter = new MusicListAdapter(getActivity(), musicItems);
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                useMusic(getActivity(), musicItems.get(position).getPath());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 使用这首歌：路径交回打开音乐页的页面
     */
    public static void useMusic(Activity activity, String path) {
        Intent intent = new Intent();
        intent.putExtra("path", path);
        // The result carries only "path". Because the activity finishes, the screen that opened it
        // receives the path as its activity result.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
