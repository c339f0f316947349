package com.master.relays.dr1_0_0;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PatternsTest extends MasterBase {

	@Test
	public void odd() throws Exception {
		push(15);
		push(15);
		assertEquals("[1, 3, 5, 7, 1]", next(5));
	}

	@Test
	public void even() throws Exception {
		push(16);
		push(16);
		assertEquals("[2, 4, 6, 8]", next(4));
	}

	@Test
	public void sequential() throws Exception {
		push(17);
		push(17);
		assertEquals("[1, 2, 3, 4, 5, 6, 7, 8]", next(8));
	}

	@Test
	public void oddResumesThenStartsOver() throws Exception {
		push(15);
		push(15);
		assertEquals("[1, 3]", next(2));
		push(16);
		push(15);
		assertEquals("[5]", next(1));
		push(15);
		assertEquals("[1]", next(1));
	}
}
