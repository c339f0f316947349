// Stand-in for the master's Duet SDK: a device whose events reach its listeners once initialized.
package com.amx.duet.da;

import com.amx.duet.core.master.Master;
import com.amx.duet.core.master.netlinx.*;

import java.util.*;

public class NetLinxDevice {

	private DPS dps;
	private List buttonListeners = new ArrayList(), channelListeners = new ArrayList();

	public NetLinxDevice(DPS dps, boolean b) {
		this.dps = dps;
	}

	public DPS getDPS() {
		return dps;
	}

	public void on(int ch) {
		Master.setOutput(dps, ch, true);
	}

	public void off(int ch) {
		Master.setOutput(dps, ch, false);
	}

	public void addButtonListener(IButtonListener l) {
		buttonListeners.add(l);
	}

	public void addChannelListener(IChannelListener l) {
		channelListeners.add(l);
	}

	public void initialize() {
		Master.devices.add(this);
	}

	public void deliver(Event e) {
		for (int i = 0; i < buttonListeners.size() && e.type < 4; i++)
			((IButtonListener) buttonListeners.get(i)).handleButtonEvent(e);
		for (int i = 0; i < channelListeners.size() && e.type >= 4; i++)
			((IChannelListener) channelListeners.get(i)).handleChannelEvent(e);
	}
}
