// Small working replacement of WorldEdit's selection and region API: only what the plugin and the start call.
package com.sk89q.worldedit;

import com.sk89q.worldedit.session.SessionManager;

public final class WorldEdit {

	private static final WorldEdit instance = new WorldEdit();
	private final SessionManager sessionManager = new SessionManager();

	public static WorldEdit getInstance() {
		return instance;
	}

	public SessionManager getSessionManager() {
		return sessionManager;
	}
}
