package com.dranoto.testsupport;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric calls this before it sets up each test's application, so the stand-in is running
 * and the host and key properties are set before the app's Api class loads; each test starts from
 * the shipped data with no requests recorded.
 */
public class StandInPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        StandIn.reset();
    }
}
