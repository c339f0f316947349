// Stand-in for the master's Duet SDK: starts the bundle's Module-Class.
package com.amx.duet.devicesdk.base;

import com.amx.duet.core.master.Master;
import com.amx.duet.core.master.netlinx.DPS;
import com.amx.duet.da.NetLinxDevice;

import java.util.Properties;

import org.osgi.framework.*;

public class ModuleActivator implements BundleActivator {

	public void start(BundleContext ctx) throws Exception {
		Bundle b = ctx.getBundle();
		b.loadClass(b.getHeaders().get("Module-Class"))
				.getConstructor(new Class[] { BundleContext.class, NetLinxDevice.class, Properties.class })
				.newInstance(new Object[] { ctx, new NetLinxDevice(new DPS(41001, 1, 0), false), new Properties() });
	}

	public void stop(BundleContext ctx) {
		Master.clear();
	}
}
