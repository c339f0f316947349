// Stand-in for the master's Duet SDK: answers 1 or 0 from the master's channel tables.
package com.amx.duet.core.master;

public class DeviceMgr {

	public static int getOutputChannelStatus(int s, int d, int p, int c, boolean b) {
		return Master.status(Master.outputs, s, d, p, c);
	}

	// A stand-in device follows its output at once.
	public static int getFeedbackChannelStatus(int s, int d, int p, int c, boolean b) {
		return getOutputChannelStatus(s, d, p, c, b);
	}

	public static int getInputChannelStatus(int s, int d, int p, int c) {
		return Master.status(Master.inputs, s, d, p, c);
	}
}
