// Stand-in for the master's Duet SDK: a button (1 push, 2 release) or channel (4 on, 8 off) event.
package com.amx.duet.core.master.netlinx;

public class Event {

	public int type;
	private DPS dps;
	private int channel;

	public Event(DPS dps, int channel, int type) {
		this.dps = dps;
		this.channel = channel;
		this.type = type;
	}

	public int getChannelID() {
		return channel;
	}

	public DPS getDPS() {
		return dps;
	}
}
