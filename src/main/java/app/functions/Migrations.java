package app.functions;

import s0.a_2;

public abstract class Migrations {
	// Creates the series_latest_episode table
	public static final a_2 SERIES_LATEST_EPISODE;

	static {
		// Kind 0 of SwitchFunction runs this migration's CREATE TABLE.
		SERIES_LATEST_EPISODE = new a_2(new SwitchFunction(0));
	}
}
