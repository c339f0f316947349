// Stand-in for the master's Duet SDK.
package com.amx.duet.core.master.netlinx;

public interface IChannelListener {
	void handleChannelEvent(Event e);
}
