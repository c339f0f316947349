// Stand-in for the master's Duet SDK.
package com.amx.duet.util;

public interface TimerListener {
	void handleTimerEvent(Timer t);
}
