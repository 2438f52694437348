/*
 * Wraps the ApiStandIn server for the tests. Every method goes through server(), which gets this
 * JVM's server for the data folder; reset, put, requests and lastRequest act on it. awaitRequests
 * pumps Robolectric's paused main looper and polls requestRunning, which reads every thread's
 * stack. It returns once no HTTP request is in flight and no message is due, so a test can assert
 * on replies right after an action.
 */
package com.dranoto.testsupport;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import standin.server.ApiStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' access to the stand-in API server (standin.server.ApiStandIn). StandInPlugin starts it
 * once per JVM, before the app's Api class loads (which sets dranoto.api.host and dranoto.api.key),
 * and before each test gives it back the shipped data (stubs/data) with no requests recorded.
 */
public final class StandIn {
    /**
     * A relative path, so it resolves from the working directory that the tests run in.
     */
    private static final File DATA = new File("stubs/data");
    private static final long TIMEOUT_MILLIS = 10000;

    private StandIn() {
    }

    /** The stand-in of this JVM. */
    public static ApiStandIn server() {
        try {
            // An IOException while starting becomes IllegalStateException, so callers need not
            // declare it.
            return ApiStandIn.startInThisJvm(DATA);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shipped data again, and no requests recorded. */
    public static void reset() {
        ApiStandIn server = server();
        // Clearing before loading drops both the recorded requests and the replies put by the last
        // test; loadDir then reads the folder again.
        server.clear();
        try {
            server.loadDir(DATA);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Replies for this test: {path: reply} or {path: [{"when": {field: value}, "reply": reply}, ...]}. */
    public static void put(String json) {
        server().put(json);
    }

    /** The requests that the app sent in this test, oldest first. */
    public static List<ApiStandIn.Request> requests() {
        return server().requests();
    }

    /** The last request that the app sent to path (as in the data, e.g. "Api/Dranoto/login"). */
    public static ApiStandIn.Request lastRequest(String path) {
        List<ApiStandIn.Request> requests = requests();
        // Searches newest first, so when one path was requested several times the last request
        // wins. Leading slashes are cut from the argument only, so "/Api/Dranoto/login" and
        // "//Api/Dranoto/login" both match "Api/Dranoto/login".
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path.replaceAll("^/+", ""))) {
                return requests.get(i);
            }
        }
        // Fails the test when the path was never requested, and lists every recorded request in
        // the message.
        throw new AssertionError("no request to " + path + "; requests: " + requests);
    }

    /**
     * Runs the main looper until every request that the app has started has been answered and
     * its listener has run, including requests that those listeners start. android-async-http
     * runs each request on a pool thread and posts the result to the main looper, which is paused
     * under Robolectric. Delayed messages stay queued (ShadowLooper.idleFor runs them).
     */
    public static void awaitRequests() {
        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (true) {
            // Each round runs every due message and then checks both conditions. A pool thread may
            // still post its result after idle returned, and a listener that just ran may have
            // started a new request.
            mainLooper.idle();
            if (!requestRunning() && mainLooper.isIdle()) {
                return;
            }
            // A request that never finishes fails the test after 10000 ms instead of hanging it.
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("requests still running after " + TIMEOUT_MILLIS + " ms");
            }
            try {
                // The 1 ms sleep gives the pool threads time to run between rounds.
                Thread.sleep(1);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    // A request runs in com.loopj.android.http.AsyncHttpRequest on a thread of a fresh
    // Executors.newCachedThreadPool ("pool-N-thread-M"); such a thread is busy from its start
    // until it waits in getTask for the next task.
    private static boolean requestRunning() {
        // A thread counts as running if any of its frames is in com.loopj.android.http, or if its
        // name starts with "pool-" and no frame is getTask. The second rule also holds busy
        // threads of any other executor named that way.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            boolean loopj = false;
            boolean waiting = false;
            for (StackTraceElement frame : thread.getValue()) {
                loopj |= frame.getClassName().startsWith("com.loopj.android.http.");
                waiting |= frame.getMethodName().equals("getTask");
            }
            if (loopj || (thread.getKey().getName().startsWith("pool-") && !waiting)) {
                return true;
            }
        }
        return false;
    }
}
