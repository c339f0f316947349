package com.master.relays.dr1_0_0;

import com.amx.duet.core.master.Master;
import com.amx.duet.core.master.netlinx.*;
import com.amx.duet.da.NetLinxDevice;
import java.util.*;
import org.junit.BeforeClass;
import org.osgi.framework.launch.Framework;

// Logs relay and panel channels turned on as n, off as -n; a master (a JVM) a test class.
public class MasterBase implements IChannelListener {

	static Framework framework;
	static List<Integer> log = Collections.synchronizedList(new ArrayList<Integer>());

	@BeforeClass
	public static void start() throws Exception {
		framework = Master.start();
		for (int d = 0; d < 2; d++) {
			NetLinxDevice dv = new NetLinxDevice(d == 0 ? new DPS(5001, 8, 0) : new DPS(10001, 3, 0), false);
			dv.addChannelListener(new MasterBase());
			dv.initialize();
		}
	}

	public void handleChannelEvent(Event e) {
		log.add(e.type == 4 ? e.getChannelID() : -e.getChannelID());
	}

	static void push(int ch) {
		Master.input("push 10001:3:0 " + ch);
	}

	// The next n relays turned on, or for a negative n the next changes.
	static String next(int n) throws InterruptedException {
		List<Integer> got = new ArrayList<Integer>();
		for (long end = System.currentTimeMillis() + 20000; got.size() < Math.abs(n) && System.currentTimeMillis() < end;) {
			if (log.isEmpty())
				Thread.sleep(20);
			else if (n < 0 || log.get(0) > 0 && log.get(0) < 100)
				got.add(log.remove(0));
			else
				log.remove(0);
		}
		return got.toString();
	}
}
