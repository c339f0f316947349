// Stand-in for the master's Duet SDK: a one-shot timer, fired on the master's event thread.
package com.amx.duet.util;

import com.amx.duet.core.master.Master;

import java.util.concurrent.ScheduledFuture;

public class Timer implements Runnable {

	private TimerListener listener;
	private long time;
	private ScheduledFuture pending;

	public Timer(TimerListener listener, long time) {
		this.listener = listener;
		this.time = time;
	}

	public void start() {
		pending = Master.schedule(this, time);
	}

	public void cancel() {
		if (pending != null)
			pending.cancel(false);
	}

	public void run() {
		listener.handleTimerEvent(this);
	}
}
