// Stand-in for the master's Duet SDK: a module's base; prints its state.
package com.amx.duet.devicesdk;

import com.amx.duet.da.NetLinxDevice;
import com.amx.duet.devicesdk.base.ModuleComponentEvent;

import java.util.Properties;

import org.osgi.framework.BundleContext;

public abstract class Utility {

	protected BundleContext bundleContext;
	protected NetLinxDevice device;
	protected Properties properties;

	public Utility(BundleContext bctxt, NetLinxDevice nd, Properties props) {
		bundleContext = bctxt;
		device = nd;
		properties = props;
	}

	public void reinitialize() {
		doAddNetLinxDeviceListeners();
		doNetLinxDeviceInitialization();
		refresh();
	}

	protected abstract void doAddNetLinxDeviceListeners();

	protected abstract boolean doNetLinxDeviceInitialization();

	public void refresh() {
		print("refresh");
	}

	public void processDeviceOnLineEvent(ModuleComponentEvent e) {
		print("device on line " + e.getState());
	}

	public void processDataInitializedEvent(ModuleComponentEvent e) {
		print("data initialized " + e.getState());
	}

	private void print(String s) {
		System.out.println(getClass().getSimpleName() + ": " + s);
	}
}
