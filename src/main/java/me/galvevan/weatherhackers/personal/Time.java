/*
 * Named times of day that ptime accepts, each mapped to the value it passes to setPlayerTime.
 */
package me.galvevan.weatherhackers.personal;

enum Time {
	
    afternoon(9000L), day(0L), midnight(18000L), morning(1000L), night(14000L), noon(6000L), dawn(23000L), dusk(0L);

	private final long time;
	
	Time(long time) {
		this.time = time;
	}
	
	protected long time() {
		return time;
	}
}
