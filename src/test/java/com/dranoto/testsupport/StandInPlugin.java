package com.dranoto.testsupport;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric calls this before it sets up each test's application, so the stand-in is running
 * and the host and key properties are set before the app's Api class loads; each test starts from
 * the shipped data with no requests recorded, and with ButterKnife's clicks on (its click debouncer
 * turns all bound clicks off until the next frame, so a test that ends on such a click would leave
 * them off for the next test), and with no FileProvider roots kept from an earlier test (the support
 * library keeps them in a static map, and each test has its own folders).
 */
public class StandInPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        StandIn.reset();
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field roots = Class.forName("android.support.v4.content.FileProvider")
                    .getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
