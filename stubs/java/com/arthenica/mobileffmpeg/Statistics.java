// Stand-in for mobile-ffmpeg's Statistics: the progress of a run, as the "time=" that ffmpeg prints.
package com.arthenica.mobileffmpeg;

public class Statistics {
    private final int time;

    public Statistics(int time) {
        this.time = time;
    }

    /** Milliseconds of output written so far. */
    public int getTime() {
        return time;
    }
}
