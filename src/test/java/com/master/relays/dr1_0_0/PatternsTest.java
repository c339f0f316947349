/*
 * Pushes the pattern buttons 15, 16 and 17 and checks, through MasterBase's log, the order in
 * which relays turn on; next with a positive count keeps only relays 1 to 99 turning on.
 */
package com.master.relays.dr1_0_0;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PatternsTest extends MasterBase {

	// The second push starts it over from step 1.
	static String run(int button, int n) throws InterruptedException {
		push(button);
		push(button);
		return next(n);
	}

	@Test
	public void odd() throws Exception {
		// Five steps show the odd pattern wrapping from 7 back to 1.
		assertEquals("[1, 3, 5, 7, 1]", run(15, 5));
	}

	@Test
	public void even() throws Exception {
		assertEquals("[2, 4, 6, 8]", run(16, 4));
	}

	@Test
	public void sequential() throws Exception {
		assertEquals("[1, 2, 3, 4, 5, 6, 7, 8]", run(17, 8));
	}

	@Test
	public void oddResumesThenStartsOver() throws Exception {
		assertEquals("[1, 3]", run(15, 2));
		// After two odd steps, pushing even and then odd again is expected to resume odd at 5.
		push(16);
		push(15);
		assertEquals("[5]", next(1));
		push(15);
		assertEquals("[1]", next(1));
	}
}
