// Stand-in for the master's Duet SDK: this master is system 1.
package com.amx.duet.core.master;

public class SystemConfig {

	public static int getLocalSystemNum() {
		return 1;
	}
}
