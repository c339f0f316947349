/*
 * Links a touch panel to an eight-channel relay device. Buttons 11 to 14 pulse relays 1 to 4.
 * Buttons 15, 16 and 17 each pause the other two timelines and run one of three patterns. The odd
 * pattern pulses relays 1, 3, 5 and 7, the even pattern pulses 2, 4, 6 and 8, and the sequential
 * pattern pulses 1 through 8. Channel changes reported by the relay device are mirrored onto panel
 * channels 100 plus the relay number. The DevChan arrays are indexed by relay number.
 */
package com.master.relays.dr1_0_0;

import com.amx.duet.core.master.netlinx.DPS;
import com.amx.duet.core.master.netlinx.Event;
import com.amx.duet.core.master.netlinx.IButtonListener;
import com.amx.duet.core.master.netlinx.IChannelListener;
import com.amx.duet.da.NetLinxDevice;
import com.amx.duet.devicesdk.Utility;
import com.amx.duet.devicesdk.base.ModuleComponentEvent;
import com.amx.duet.util.Timeline;
import com.amx.duet.util.TimelineListener;

import java.util.Properties;

import org.osgi.framework.BundleContext;

public class MasterRelays extends Utility implements TimelineListener , IButtonListener, IChannelListener {

	NetLinxDevice dvTP = new NetLinxDevice(new DPS(10001, 3, 0), false);
	NetLinxDevice dvRelay = new NetLinxDevice(new DPS(5001,8,0), false);

	DevChan leds[] = new DevChan[9]; // zero = nothing
	DevChan relays[] = new DevChan[9]; // zero = nothing
	
	/**
	 * Eight steps of 1000 each make handleTimelineEvent see sequence values 1 to 8 per cycle.
	 */
	private long[] pollTime = new long[] {1000, 1000, 1000, 1000,1000, 1000, 1000, 1000};
	private Timeline oddTimeline = new Timeline(this, pollTime, true, -1);
	private Timeline evenTimeline = new Timeline(this, pollTime, true, -1);
	private Timeline sequentialTimeline = new Timeline(this, pollTime, true, -1);

	
	public MasterRelays(BundleContext bctxt, NetLinxDevice nd,
			Properties props) {
		super(bctxt, nd, props);
		
		// Index 0 is filled too, so a channel-0 event from the relay device still finds an LED
		// object.
		for (int i = 0; i <= 8; i++) {
			leds[i] = new DevChan(dvTP, 100 + i);
			relays[i] = new DevChan(dvRelay, i);
		}
		
		reinitialize();
	}

	protected void doAddNetLinxDeviceListeners() {
	}

	protected boolean doNetLinxDeviceInitialization() {
		dvTP.addButtonListener(this);
		dvTP.initialize();
		dvRelay.addChannelListener(this);
		dvRelay.initialize();
		
		return false;
	}

	public void refresh() {
		super.refresh();
		// Reports the module online and initialized right away, matching the two getters below
		// that always return true.
		processDeviceOnLineEvent(new ModuleComponentEvent( this, true, 1 ));
		processDataInitializedEvent( new ModuleComponentEvent( this, true, 1 ));
	}

	public boolean isDeviceOnLine() {
		return true;
	}

	public boolean isDataInitialized() {
		return true;
	}

	public void handleButtonEvent(Event b) {
		System.out.println("handleButtonEvent() called");	
			switch (b.getChannelID()) {
				case 11:
				case 12:
				case 13:
				case 14:
					// Only events of type 1 pulse a relay; other event types on these buttons are
					// ignored.
					if (b.type == 1) {
						// For example, button 13 gives r = 3 and pulses relays[3].
						int r = b.getChannelID() - 10;
						this.relays[r].pulse();
					}
					break;
				case 15:
					// The other two patterns are paused first, so only one pattern drives the
					// relays at a time.
					evenTimeline.pause();
					sequentialTimeline.pause();
					if (!oddTimeline.isPaused()) {
						this.oddTimeline.start();
					} else {
						this.oddTimeline.restart();						
					}
					break;
				case 16:
					oddTimeline.pause();
					sequentialTimeline.pause();
					if (!evenTimeline.isPaused()) {
						this.evenTimeline.start();
					} else {
						this.evenTimeline.restart();						
					}
					
					break;
				case 17:
					oddTimeline.pause();
					evenTimeline.pause();
					if (!sequentialTimeline.isPaused()) {
						this.sequentialTimeline.start();
					} else {
						this.sequentialTimeline.restart();						
					}
					
					break;
				default:
					break;
			}
	}

	public void handleChannelEvent(Event c) {
		System.out.println("handleChannelEvent() called");	
		// Only events from the relay device's DPS are mirrored; events from other devices fall
		// through.
		if (c.getDPS().equals(dvRelay.getDPS())) {
			int ch = c.getChannelID();
			// This bound keeps indexes within 0 to 8; for example, relay channel 3 lights leds[3],
			// which is panel channel 103.
			if (ch < this.leds.length) {
				// Type 4 switches the LED on and type 8 switches it off; any other type leaves it
				// unchanged.
				if (c.type == 4) {
					this.leds[ch].on();

				} else if (c.type == 8) {
					this.leds[ch].off();
				}
			}
		}

	}

	public void handleTimelineEvent(Timeline t) {
		if (t.equals(oddTimeline)) {
			// Each step of the eight-step cycle pulses one odd relay, so relays 1, 3, 5 and 7 are
			// each pulsed twice per cycle.
			switch (t.getSequence()) {
			case 1:
			case 5:
				this.relays[1].pulse();
				break;
			case 2:
			case 6:
				this.relays[3].pulse();
				break;
			case 3:
			case 7:
				this.relays[5].pulse();
				break;
			case 4:
			case 8:
				this.relays[7].pulse();
				break;

			default:
				break;
			}
		} else if (t.equals(evenTimeline))  {
				switch (t.getSequence()) {
				case 1:
				case 5:
					this.relays[2].pulse();
					break;
				case 2:
				case 6:
					this.relays[4].pulse();
					break;
				case 3:
				case 7:
					this.relays[6].pulse();
					break;
				case 4:
				case 8:
					this.relays[8].pulse();
					break;

				default:
					break;
			}
		} else if (t.equals(sequentialTimeline)) {
			switch (t.getSequence()) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
					// The sequence number is used directly as the relay index, so steps 1 to 8
					// pulse relays 1 to 8 in order.
					this.relays[t.getSequence()].pulse();
					break;
				default:
					break;
			}

		}
	}

}
