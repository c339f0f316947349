/*
 * Checks DevChan against the stub master: switching an output on and off, reading an input after a
 * typed push and release, how setTo and on behave on a channel that is pulsing, and equality by
 * device address and channel.
 */
package com.master.relays.dr1_0_0;

import static org.junit.Assert.*;

import com.amx.duet.core.master.Master;
import com.amx.duet.core.master.netlinx.DPS;
import com.amx.duet.da.NetLinxDevice;
import org.junit.Test;

public class DevChanTest {

	/**
	 * dv is never passed to initialize, so the stub master delivers no events to it.
	 */
	static NetLinxDevice dv = new NetLinxDevice(new DPS(33001, 1, 0), false);

	@Test
	public void outputAndInput() {
		DevChan a = new DevChan(dv, 1);
		a.on();
		assertTrue(a.getOut() && a.getStatus() && a.getFB());
		a.off();
		assertFalse(a.getOut() || a.getFB());
		// Master.input updates the input table before it returns, so getIn can see the push at
		// once.
		Master.input("push 33001:1:0 1");
		assertTrue(a.getIn());
		Master.input("release 33001:1:0 1");
		assertFalse(a.getIn());
	}

	// b's pulse is set last and is not shorter, so it ends last.
	@Test(timeout = 5000)
	public void setToLeavesPulseOnCancelsIt() throws Exception {
		DevChan a = new DevChan(dv, 2), b = new DevChan(dv, 3), c = new DevChan(dv, 4);
		a.setPulseTime(100);
		a.pulse();
		// The test expects a to be off once b ends, so setTo(true) must leave a's pulse running.
		a.setTo(true);
		c.pulse();
		// The test expects c still on at the end, so on must cancel c's pulse.
		c.on();
		b.pulse();
		// If b never turns off, the 5000 ms timeout fails the test.
		while (b.getOut())
			Thread.sleep(10);
		assertFalse(a.getOut());
		assertTrue(c.getOut());
	}

	@Test
	public void equalsOnPortAndSystem() {
		DevChan a = new DevChan(dv, 6);
		assertTrue(a.equals(new DevChan(dv, 6)) && a.equals(dv, 6) && a.equals(dv.getDPS(), 6));
		// Each false case differs from dv's 33001:1:0 channel 6 in one part only: the port, the
		// system or the channel.
		assertFalse(a.equals(new DPS(33001, 2, 0), 6) || a.equals(new DPS(33001, 1, 1), 6) || a.equals(dv, 7));
	}
}
