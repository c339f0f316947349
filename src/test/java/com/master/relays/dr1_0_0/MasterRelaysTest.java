/*
 * Tests the module as a bundle in the Felix framework that MasterBase starts, through typed button
 * pushes and the channel changes it logs.
 */
package com.master.relays.dr1_0_0;

import static org.junit.Assert.assertEquals;

import com.amx.duet.core.master.Master;
import org.junit.Test;
import org.osgi.framework.Bundle;

public class MasterRelaysTest extends MasterBase {

	@Test
	public void loadsThroughFelix() {
		// Index 1 is the module's bundle, installed after the framework's system bundle.
		assertEquals(Bundle.ACTIVE, framework.getBundleContext().getBundles()[1].getState());
	}

	@Test
	public void pushPulsesRelayAndPanelFollows() throws Exception {
		Master.input("release 10001:3:0 11");
		push(18);
		push(13);
		// A negative count takes every logged change in order, including panel channels of 100 and
		// over and turn-offs.
		assertEquals("[3, 103, -3, -103]", next(-4));
	}
}
