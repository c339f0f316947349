// Stand-in for the NetLinx master: loads the module's bundle on Felix, keeps the channel tables,
// delivers all events on one event thread and reads typed button pushes.
package com.amx.duet.core.master;

import com.amx.duet.core.master.netlinx.*;
import com.amx.duet.da.NetLinxDevice;

import java.io.File;
import java.util.*;
import java.util.concurrent.*;

import org.apache.felix.framework.FrameworkFactory;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

public class Master {

	static Set outputs = new HashSet(), inputs = new HashSet();
	public static List devices = new CopyOnWriteArrayList();
	private static ScheduledThreadPoolExecutor events = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r);
			t.setDaemon(true);
			return t;
		}
	});

	public static Framework start() throws Exception {
		Map config = new HashMap();
		config.put(Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, "com.amx.duet.core.master,com.amx.duet.core.master.netlinx,"
				+ "com.amx.duet.da,com.amx.duet.devicesdk,com.amx.duet.devicesdk.base,com.amx.duet.util");
		config.put(Constants.FRAMEWORK_STORAGE, "target/felix-cache");
		config.put(Constants.FRAMEWORK_STORAGE_CLEAN, "onFirstInit");
		Framework framework = new FrameworkFactory().newFramework(config);
		framework.start();
		framework.getBundleContext().installBundle("reference:" + new File("target/classes").toURI()).start();
		return framework;
	}

	public static void main(String[] args) throws Exception {
		Framework framework = start();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
			input(in.nextLine());
		framework.stop();
		framework.waitForStop(5000);
	}

	public static void input(String line) {
		String[] w = line.trim().split("[\\s:]+");
		boolean push = w[0].equals("push");
		try {
			if (w.length != 5 || !push && !w[0].equals("release"))
				throw new IllegalArgumentException();
			DPS dps = new DPS(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
			int ch = Integer.parseInt(w[4]);
			set(inputs, dps, ch, push);
			send(dps, ch, push ? 1 : 2);
		} catch (IllegalArgumentException e) {
			System.out.println("usage: push|release D:P:S CH");
		}
	}

	public static void setOutput(DPS dps, int ch, boolean on) {
		if (set(outputs, dps, ch, on)) {
			System.out.println(dps + " channel " + ch + (on ? " on" : " off"));
			send(dps, ch, on ? 4 : 8);
		}
	}

	// Withdraws all devices and pending timer and timeline steps.
	public static void clear() {
		devices.clear();
		events.getQueue().clear();
	}

	public static ScheduledFuture schedule(Runnable r, long ms) {
		return events.schedule(r, ms, TimeUnit.MILLISECONDS);
	}

	private static synchronized boolean set(Set table, DPS dps, int ch, boolean on) {
		String key = key(dps.getSystem(), dps.getDevice(), dps.getPort(), ch);
		return on ? table.add(key) : table.remove(key);
	}

	static synchronized int status(Set table, int s, int d, int p, int c) {
		return table.contains(key(s, d, p, c)) ? 1 : 0;
	}

	private static String key(int s, int d, int p, int c) {
		return (s == 0 ? SystemConfig.getLocalSystemNum() : s) + ":" + d + ":" + p + ":" + c;
	}

	private static void send(final DPS dps, final int ch, final int type) {
		events.execute(new Runnable() {
			public void run() {
				for (Iterator i = devices.iterator(); i.hasNext();) {
					NetLinxDevice d = (NetLinxDevice) i.next();
					if (d.getDPS().equals(dps))
						d.deliver(new Event(d.getDPS(), ch, type));
				}
			}
		});
	}
}
