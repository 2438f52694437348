/*
 * Stand-in for cn.leancloud.chatkit.cache.LCIMProfileCache (the chat kit, which no registry
 * serves). Own code, written from its caller (Hh0002_GetPersonalInfoActivity): the logged-in user's
 * store of chat profiles, kept in a preferences file per user; initDB opens it and deleteData drops
 * one user's profile from it.
 */
package cn.leancloud.chatkit.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class LCIMProfileCache {

    private static LCIMProfileCache instance;

    private SharedPreferences profiles;

    public static synchronized LCIMProfileCache getInstance() {
        if (instance == null) {
            instance = new LCIMProfileCache();
        }
        return instance;
    }

    public synchronized void initDB(Context context, String clientId) {
        profiles = context.getSharedPreferences("LCIMProfileCache_" + clientId, Context.MODE_PRIVATE);
    }

    public synchronized void deleteData(String userId) {
        if (profiles != null) {
            profiles.edit().remove(userId).apply();
        }
    }
}
