/*
 * Supplies the module's bundle activator, inheriting all behavior from ModuleActivator.
 */
package com.master.relays.dr1_0_0;

import com.amx.duet.devicesdk.base.ModuleActivator;

public class Activator extends ModuleActivator {

}
