/*
 * Wraps one channel of a NetLinx device so callers can read and drive it as a single object.
 * Status reads query DeviceMgr using the local system number with this device's device and port.
 * Drive calls go straight to the device. A pulse switches the channel on and arms a one-shot Timer
 * whose event, delivered to handleTimerEvent, switches it off again. The shared pulser field ties
 * these together, and the methods that touch it are synchronized on this object.
 */
package com.master.relays.dr1_0_0;

import com.amx.duet.core.master.DeviceMgr;
import com.amx.duet.core.master.SystemConfig;
import com.amx.duet.core.master.netlinx.DPS;
import com.amx.duet.da.NetLinxDevice;
import com.amx.duet.util.Timer;
import com.amx.duet.util.TimerListener;

public class DevChan implements TimerListener {
	
	private NetLinxDevice dv;
	private int channel;
	/**
	 * Read only when a pulse starts, so changing it affects later pulses, not one already running.
	 */
	private long pulseTime = 500;
	private Timer pulser;
	
	public boolean getStatus() {
		return this.getOut();
	}

	/**
	 * The result is true only when DeviceMgr reports exactly 1; any other value, including error
	 * codes, gives false.
	 */
	public boolean getOut() {
		int d = dv.getDPS().getDevice();
		int p = dv.getDPS().getPort();
		int s = SystemConfig.getLocalSystemNum();
		int c = getChannel();
		if (DeviceMgr.getOutputChannelStatus(s, d, p, c, false) == 1)
			return true;
		else
			return false;
	}
	
	public boolean getFB() {
		int d = dv.getDPS().getDevice();
		int p = dv.getDPS().getPort();
		int s = SystemConfig.getLocalSystemNum();
		int c = getChannel();
		if (DeviceMgr.getFeedbackChannelStatus(s, d, p, c, false) == 1)
			return true;
		else
			return false;		
	}
	public boolean getIn() {
		int d = dv.getDPS().getDevice();
		int p = dv.getDPS().getPort();
		int s = SystemConfig.getLocalSystemNum();
		int c = getChannel();
		if (DeviceMgr.getInputChannelStatus(s, d, p, c) == 1)
			return true;
		else
			return false;		
	}
	
	/**
	 * on() already cancels the old timer; the second cancelPulse runs inside the lock, right
	 * before pulser is replaced.
	 */
	public synchronized void pulse() {
		this.on();
		cancelPulse();
		pulser = new Timer(this, pulseTime);
		pulser.start();
	}
	public synchronized void cancelPulse() {
		if (pulser != null)
			pulser.cancel();		
	}

	/**
	 * Any pending pulse timer is cancelled, so an explicit off is not followed by a late
	 * timer-driven off.
	 */
	public void off() {
		dv.off(channel);
		cancelPulse();
	}
	public void on() {
		dv.on(channel);
		cancelPulse();
	}
	
	/**
	 * Unlike on() and off(), this leaves a pending pulse timer armed, so a running pulse can still
	 * switch the channel off afterwards.
	 */
	public void setTo(boolean b) {
		if (b)
			dv.on(channel);
		else
			dv.off(channel);
	}
	public DevChan(NetLinxDevice dv, int chan) {
		super();
		this.setDv(dv);
		this.setChannel(chan);
	}
	public void setPulseTime(long pt) {
		pulseTime = pt;
	}
	public long getPulseTime() {
		return pulseTime;		
	}
		
	public int getChannel() {
		return channel;
	}
	private void setChannel(int channel) {
		this.channel = channel;
	}

	public NetLinxDevice getDv() {
		return dv;
	}
	private void setDv(NetLinxDevice dv) {
		this.dv = dv;
	}

	/**
	 * These are overloads, not overrides of Object.equals, so hash-based collections and
	 * equals(Object) callers never use them.
	 */
	public boolean equals(DevChan dc) {
		if ((dc.getDv().getDPS().getDevice() == this.dv.getDPS().getDevice()) 
					&& (dc.getDv().getDPS().getPort() == this.dv.getDPS().getPort())
					&& (dc.getDv().getDPS().getSystem() == this.dv.getDPS().getSystem())
					&& (dc.channel == this.channel)) {
				return true; // they are the same device channel
		} else {
			return false; // they are different
		}
	}

	public boolean equals(NetLinxDevice nd, int ch) {
		if (    (nd.getDPS().getDevice() == this.dv.getDPS().getDevice()) 
				&& (nd.getDPS().getPort() == this.dv.getDPS().getPort())
				&& (nd.getDPS().getSystem() == this.dv.getDPS().getSystem())
				&& (ch == this.channel) ) {
			return true; // they are the same device channel
		} else {
			return false; // they are different
		}
	}

	public boolean equals(DPS dps, int ch) {
		if (   (dps.getDevice() == this.dv.getDPS().getDevice()) 
				&& (dps.getPort() == this.dv.getDPS().getPort())
				&& (dps.getSystem() == this.dv.getDPS().getSystem())
				&& (ch == this.channel) ) {
			return true; // they are the same device channel
		} else {
			return false; // they are different
		}
	}
	
	/**
	 * The identity check ignores a timer that pulse() has replaced or cancelled, so only the
	 * latest pulse turns the channel off.
	 */
	public synchronized void handleTimerEvent(Timer timer) {
		if (timer == pulser)
			off();
	}
	
}
