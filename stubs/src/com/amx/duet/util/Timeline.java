// Stand-in for the master's Duet SDK: steps through a list of times on the master's event thread.
package com.amx.duet.util;

import com.amx.duet.core.master.Master;

import java.util.concurrent.ScheduledFuture;

public class Timeline implements Runnable {

	private TimelineListener listener;
	private long[] times;
	private boolean relative;
	private int repeat, runs, sequence;
	private boolean paused = true;
	private ScheduledFuture pending;

	// relative: each time is the wait after the previous step; repeat -1: for ever
	public Timeline(TimelineListener listener, long[] times, boolean relative, int repeat) {
		this.listener = listener;
		this.times = times;
		this.relative = relative;
		this.repeat = repeat;
	}

	public void start() {
		sequence = runs = 0;
		restart();
	}

	public void restart() {
		pause();
		paused = false;
		next();
	}

	public void pause() {
		paused = true;
		if (pending != null)
			pending.cancel(false);
	}

	public boolean isPaused() {
		return paused;
	}

	public int getSequence() {
		return sequence;
	}

	private void next() {
		int i = sequence % times.length;
		pending = Master.schedule(this, relative || i == 0 ? times[i] : times[i] - times[i - 1]);
	}

	public void run() {
		sequence = sequence % times.length + 1;
		listener.handleTimelineEvent(this);
		if (sequence == times.length && repeat >= 0 && runs++ >= repeat)
			paused = true;
		else if (!paused)
			next();
	}
}
