// Stand-in for the master's Duet SDK: a module's state change.
package com.amx.duet.devicesdk.base;

public class ModuleComponentEvent {

	private boolean state;

	public ModuleComponentEvent(Object source, boolean state, int id) {
		this.state = state;
	}

	public boolean getState() {
		return state;
	}
}
