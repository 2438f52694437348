/*
 * Stand-in for the KSY (Kingsoft Cloud) streamer SDK's StatsLogReport, which no registry serves:
 * only the listener type that the project's streamer presenters implement.
 */
package com.ksyun.media.streamer.logstats;

public class StatsLogReport {
    public interface OnLogEventListener {
        void onLogEvent(StringBuilder singleLogContent);
    }
}
