// Stand-in for the master's Duet SDK: a device address, device:port:system.
package com.amx.duet.core.master.netlinx;

public class DPS {

	private int device, port, system;

	public DPS(int device, int port, int system) {
		this.device = device;
		this.port = port;
		this.system = system;
	}

	public int getDevice() {
		return device;
	}

	public int getPort() {
		return port;
	}

	public int getSystem() {
		return system;
	}

	public boolean equals(Object o) {
		return o instanceof DPS && o.toString().equals(toString());
	}

	public String toString() {
		return device + ":" + port + ":" + system;
	}
}
