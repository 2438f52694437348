/*
 * Reads a gift effect's .flajson description from its directory. The constructor reads the whole
 * file and keeps frameRate and the "anims" object. loadFrames then decodes one named animation's
 * image paths, relative to the same directory, into bitmaps in playback order. FlashView relies on
 * the event types and the shared event data declared here.
 */
package com.dranoto.customviews.flashview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 礼物特效动画的数据与事件。
 * <p>
 * 启动页把每个特效的 zip 解压到 flashAnims/&lt;flajson_name&gt;/，其中的描述文件
 * &lt;flajson_name&gt;.flajson 是 JSON：
 * <pre>
 * {"frameRate": 24, "anims": {"&lt;animname&gt;": ["frame_0.png", "frame_1.png", ...]}}
 * </pre>
 * frameRate 为每秒帧数；每个动画是按顺序播放的图片帧，路径相对该目录。
 */
public class FlashDataParser {

    public enum FlashViewEvent {
        /** 开始播放 */
        START,
        /** 播到新的一帧 */
        FRAME,
        /** 播完一遍 */
        ONELOOPEND,
        /** 全部播完（或没有可播的帧） */
        STOP
    }

    public static class FlashViewEventData {
        /** 当前帧下标 */
        public int frameIndex;
        /** 已播完的遍数 */
        public int loopIndex;
    }

    public interface IFlashViewEventCallback {
        void onEvent(FlashViewEvent event, FlashViewEventData data);
    }

    /**
     * Used when frameRate is missing, zero or negative.
     */
    private static final int DEFAULT_FRAME_RATE = 24;

    private final String dirPath;
    private int frameRate = DEFAULT_FRAME_RATE;
    /**
     * Null when the file or the "anims" key is missing, or when reading fails. loadFrames then
     * returns an empty list.
     */
    private JSONObject anims;

    /**
     * 读取 dirPath/fileName.flajson；文件缺失或无法解析时没有任何动画
     */
    public FlashDataParser(String fileName, String dirPath) {
        this.dirPath = dirPath;
        File file = new File(dirPath, fileName + ".flajson");
        try {
            InputStream in = new FileInputStream(file);
            try {
                // The buffer is sized to the file length. The loop is needed because read may
                // return fewer bytes than requested.
                byte[] bytes = new byte[(int) file.length()];
                int read = 0;
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    // If the stream ends early, only the bytes read so far are parsed.
                    if (n < 0)
                        break;
                    read += n;
                }
                JSONObject root = JSON.parseObject(new String(bytes, 0, read, "UTF-8"));
                // getIntValue yields 0 for a missing key, so a missing or non-positive rate leaves
                // the default of 24.
                if (root.getIntValue("frameRate") > 0) {
                    frameRate = root.getIntValue("frameRate");
                }
                anims = root.getJSONObject("anims");
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            anims = null;
        }
    }

    public int getFrameRate() {
        return frameRate;
    }

    /**
     * @return animName 各帧的图片，按播放顺序；没有这个动画时为空
     */
    public ArrayList<Bitmap> loadFrames(String animName) {
        ArrayList<Bitmap> frames = new ArrayList<Bitmap>();
        if (anims == null)
            return frames;
        JSONArray paths = anims.getJSONArray(animName);
        if (paths == null)
            return frames;
        for (int i = 0; i < paths.size(); i++) {
            // Paths are resolved against dirPath. Images that fail to decode are skipped, so the
            // list can be shorter than the JSON list.
            Bitmap bitmap = BitmapFactory.decodeFile(new File(dirPath, paths.getString(i)).getPath());
            if (bitmap != null) {
                frames.add(bitmap);
            }
        }
        return frames;
    }
}
