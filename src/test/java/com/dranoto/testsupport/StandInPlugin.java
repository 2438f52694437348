/*
 * onSetupApplicationState resets all shared state between tests. It first resets the ApiStandIn
 * server through StandIn.reset, then static fields of library and app classes through three
 * reflection helpers. field looks up a static field by class name; set overwrites it; clear
 * empties, in place, the map or collection it holds. Any failure to find or access a field fails
 * the test with AssertionError at setup.
 */
package com.dranoto.testsupport;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

/**
 * Robolectric calls this before it sets up each test's application, so the stand-in is running
 * and the host and key properties are set before the app's Api class loads; each test starts from
 * the shipped data with no requests recorded, and with ButterKnife's clicks on (its click debouncer
 * turns all bound clicks off until the next frame, so a test that ends on such a click would leave
 * them off for the next test), and with no FileProvider roots kept from an earlier test (the support
 * library keeps them in a static map, and each test has its own folders). The stand-ins in stubs/java
 * that keep state in static fields start empty again, as in a new process: the chat service (its
 * clients and conversations), the chat kit (its open client, its conversation cache with the unread
 * counts, its profile cache, its tagged conversations), the billing stand-in's answer, the push
 * service, the LeanCloud context and the dialog library's front activity.
 */
public class StandInPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // StandIn.reset goes through StandIn.server(), so the server runs before any field below
        // is touched.
        StandIn.reset();
        set("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        clear("android.support.v4.content.FileProvider", "sCache");
        clear("com.avos.avoscloud.im.v2.AVIMClient", "CLIENTS");
        clear("com.avos.avoscloud.im.v2.AVIMClient", "RECORDS");
        set("com.avos.avoscloud.im.v2.AVIMClient", "onMessageListener", null);
        set("cn.leancloud.chatkit.LCChatKit", "instance", null);
        set("cn.leancloud.chatkit.cache.LCIMConversationItemCache", "instance", null);
        set("cn.leancloud.chatkit.cache.LCIMProfileCache", "instance", null);
        clear("cn.leancloud.chatkit.utils.LCIMNotificationUtils", "TAGS");
        set("com.dranoto.pay.alipay.Alipay", "nextPaid", false);
        set("com.avos.avoscloud.PushService", "defaultPushCallback", null);
        set("com.avos.avoscloud.AVOSCloud", "applicationContext", null);
        set("com.hss01248.dialog.StyledDialog", "frontActivity", new WeakReference<>(null));
    }

    private static Field field(String className, String name) {
        try {
            // Class.forName initializes the class, so its static initializer runs here if it had
            // not run yet; setAccessible opens private fields.
            Field field = Class.forName(className).getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void set(String className, String name, Object value) {
        try {
            // The null receiver sets the static field. A value of the wrong type throws
            // IllegalArgumentException, which is not caught here.
            field(className, name).set(null, value);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** Empties a static map or collection, under the lock of its class (which its class's static methods take). */
    private static void clear(String className, String name) {
        Field field = field(className, name);
        synchronized (field.getDeclaringClass()) {
            try {
                Object value = field.get(null);
                // The map or collection is emptied in place, not replaced, so every reference to
                // it sees it empty. A field holding null or any other type throws here.
                if (value instanceof Map) {
                    ((Map<?, ?>) value).clear();
                } else {
                    ((Collection<?>) value).clear();
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }
}
